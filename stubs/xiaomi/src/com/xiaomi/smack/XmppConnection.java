// Stands in for com.xiaomi.smack.XmppConnection of the Xiaomi push SDK (not served): a connection with
// the reader and writer of its stream.
package com.xiaomi.smack;

import java.io.Reader;
import java.io.Writer;

public class XmppConnection {
    private final Reader reader;
    private final Writer writer;

    public XmppConnection(Reader reader, Writer writer) {
        this.reader = reader;
        this.writer = writer;
    }

    public Reader getReader() {
        return reader;
    }

    public Writer getWriter() {
        return writer;
    }
}
