// Stands in for com.xiaomi.smack.debugger.ConnectionDebugger of the Xiaomi push SDK (not served): the
// connection reads and writes through the debugger's streams and hands it each parsed packet.
package com.xiaomi.smack.debugger;

import com.xiaomi.smack.PacketListener;

import java.io.Reader;
import java.io.Writer;

public interface ConnectionDebugger {
    Reader getReader();

    Writer getWriter();

    Reader newConnectionReader(Reader reader);

    Writer newConnectionWriter(Writer writer);

    PacketListener getReaderListener();
}
