// The host's part that the Xiaomi push SDK (not served) plays for the com.xiaomi.connection debugger: it
// creates the debugger with a connection, talks through the streams the debugger returns and hands it
// each parsed packet. Run once with debugEnabled off and once on.
package com.xiaomi.smack.example;

import com.xiaomi.channel.commonutils.logger.ChannelLogger;
import com.xiaomi.connection.SmackConnection;
import com.xiaomi.smack.XmppConnection;
import com.xiaomi.smack.packet.Packet;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

public final class ConnectionDebuggerExample {

    public static void main(String[] args) throws IOException {
        exchange(false);
        exchange(true);
    }

    static void exchange(boolean debugEnabled) throws IOException {
        ChannelLogger.log("debugEnabled = " + debugEnabled);
        SmackConnection.debugEnabled = debugEnabled;
        XmppConnection connection = new XmppConnection(
                new StringReader("<message from='server'><body>hello</body></message>"), new StringWriter());
        SmackConnection debugger = new SmackConnection(connection, connection.getWriter(), connection.getReader());

        Writer writer = debugger.getWriter();
        writer.write("<presence from='client'/>");
        writer.flush();

        Reader reader = debugger.getReader();
        StringBuilder received = new StringBuilder();
        char[] buffer = new char[256];
        for (int count = reader.read(buffer); count > 0; count = reader.read(buffer)) {
            received.append(buffer, 0, count);
        }
        debugger.getReaderListener().processPacket(new Packet(received.toString()));
    }
}
