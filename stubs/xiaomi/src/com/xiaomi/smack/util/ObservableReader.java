// Stands in for com.xiaomi.smack.util.ObservableReader of the Xiaomi push SDK (not served): a reader that
// hands each piece of text it reads to its listeners.
package com.xiaomi.smack.util;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObservableReader extends Reader {
    private final Reader reader;
    private final List<ReaderListener> listeners = new CopyOnWriteArrayList<ReaderListener>();

    public ObservableReader(Reader reader) {
        this.reader = reader;
    }

    public void addReaderListener(ReaderListener listener) {
        listeners.add(listener);
    }

    public void removeReaderListener(ReaderListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        int count = reader.read(buffer, offset, length);
        if (count > 0) {
            String text = new String(buffer, offset, count);
            for (ReaderListener listener : listeners) {
                listener.read(text);
            }
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
