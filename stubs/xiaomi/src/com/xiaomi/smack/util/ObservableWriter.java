// Stands in for com.xiaomi.smack.util.ObservableWriter of the Xiaomi push SDK (not served): a writer that
// hands each piece of text it writes to its listeners.
package com.xiaomi.smack.util;

import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableWriter extends Writer {
    private final Writer writer;
    private final List<WriterListener> listeners = new CopyOnWriteArrayList<WriterListener>();

    public ObservableWriter(Writer writer) {
        this.writer = writer;
    }

    public void addWriterListener(WriterListener listener) {
        listeners.add(listener);
    }

    public void removeWriterListener(WriterListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void write(char[] buffer, int offset, int length) throws IOException {
        writer.write(buffer, offset, length);
        String text = new String(buffer, offset, length);
        for (WriterListener listener : listeners) {
            listener.write(text);
        }
    }

    @Override
    public void flush() throws IOException {
        writer.flush();
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }
}
