/*
 * Checks that SmackConnection, wrapped around an XmppConnection over an in-memory reader and
 * writer, passes traffic through unchanged and logs each write and read. It logs delivered packets
 * only while debugEnabled is set. System.out is swapped for a buffer before each test and restored
 * after, and debugEnabled is reset so the flag does not leak into later tests.
 */
package com.xiaomi.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.smack.XmppConnection;
import com.xiaomi.smack.packet.Packet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

public class SmackConnectionTest {
	private final ByteArrayOutputStream logged = new ByteArrayOutputStream();
	private PrintStream systemOut;

	// ChannelLogger writes its lines to System.out.
	@Before
	public void captureLog() {
		systemOut = System.out;
		// Autoflush sends each printed line to the buffer at once, so the split below sees every
		// line.
		System.setOut(new PrintStream(logged, true));
	}

	@After
	public void restoreLog() {
		System.setOut(systemOut);
		SmackConnection.debugEnabled = false;
	}

	@Test
	public void logsTrafficAlwaysAndPacketsOnlyWhenDebugEnabled() throws Exception {
		StringWriter sent = new StringWriter();
		XmppConnection connection = new XmppConnection(new StringReader("<message/>"), sent);
		SmackConnection debugger = new SmackConnection(connection, connection.getWriter(), connection.getReader());

		debugger.getWriter().write("<presence/>");
		Reader reader = debugger.getReader();
		char[] buffer = new char[64];
		int count = reader.read(buffer);
		debugger.getReaderListener().processPacket(new Packet("<message/>"));
		SmackConnection.debugEnabled = true;
		debugger.getReaderListener().processPacket(new Packet("<iq/>"));

		assertEquals("<presence/>", sent.toString());
		assertEquals("<message/>", new String(buffer, 0, count));
		// Each line carries a clock time and one token after it, then the tag, then the wrapped
		// connection's hashCode in parentheses.
		String time = "\\d\\d:\\d\\d:\\d\\d \\S+";
		String hash = "\\(" + connection.hashCode() + "\\)";
		String[] lines = logged.toString().split("\\r?\\n");
		// The packet delivered while debugEnabled was off left no line.
		assertEquals(3, lines.length);
		assertTrue(lines[0], lines[0].matches("SMACK " + time + " SENT " + hash + ": <presence/>"));
		assertTrue(lines[1], lines[1].matches("SMACK " + time + " RCV  " + hash + ": <message/>"));
		assertTrue(lines[2], lines[2].matches("SMACK " + time + " RCV PKT " + hash + ": <iq/>"));
	}
}
