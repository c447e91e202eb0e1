/*
 * Debugger for an XmppConnection that logs its traffic. The reader and writer passed in are
 * wrapped in observable versions, and their listeners log every read and write. Parsed packets go
 * to a packet listener that logs them only when debugEnabled is set. The logger classes read
 * timeFormat and connection from this object. When the connection replaces its streams,
 * newConnectionReader and newConnectionWriter move the same listeners onto wrappers of the new
 * streams.
 */
package com.xiaomi.connection;

import com.xiaomi.smack.ConnectionListener;
import com.xiaomi.smack.PacketListener;
import com.xiaomi.smack.XmppConnection;
import com.xiaomi.smack.debugger.ConnectionDebugger;
import com.xiaomi.smack.util.ObservableReader;
import com.xiaomi.smack.util.ObservableWriter;
import com.xiaomi.smack.util.ReaderListener;
import com.xiaomi.smack.util.WriterListener;

import java.io.Reader;
import java.io.Writer;
import java.text.SimpleDateFormat;

public final class SmackConnection implements ConnectionDebugger {
	public static boolean debugEnabled = false;
	/**
	 * All three loggers share this format, which gives 12-hour times with a marker, such as
	 * 03:07:45 PM.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss aaa");
	private Reader reader;
	private ReaderListener readerListener;
	private WriterListener writerListener;
	private Writer writer;
	XmppConnection connection = null;
	private PacketListener packetListener = null;
	private ConnectionListener connectionListener = null;

	public SmackConnection(XmppConnection connection,
			Writer writer, Reader reader) {
		super();
		this.connection = connection;
		this.writer = writer;
		this.reader = reader;
		// wrap reader and writer so that all traffic gets logged
		ObservableReader observableReader = new ObservableReader(this.reader);
		this.readerListener = new ReceiveLogger(this);
		observableReader.addReaderListener(this.readerListener);
		ObservableWriter observableWriter = new ObservableWriter(this.writer);
		this.writerListener = new SendLogger(this);
		observableWriter.addWriterListener(this.writerListener);
		this.reader = observableReader;
		this.writer = observableWriter;
		this.packetListener = new PacketLogger(this);
		this.connectionListener = new ConnectionLogger(this);
	}

	@Override
	public final Reader getReader() {
		return this.reader;
	}

	@Override
	public final Reader newConnectionReader(Reader reader) {
		((ObservableReader) this.reader).removeReaderListener(this.readerListener);
		ObservableReader observableReader = new ObservableReader(reader);
		observableReader.addReaderListener(this.readerListener);
		this.reader = observableReader;
		return this.reader;
	}

	@Override
	public final Writer newConnectionWriter(Writer writer) {
		((ObservableWriter) this.writer).removeWriterListener(this.writerListener);
		ObservableWriter observableWriter = new ObservableWriter(writer);
		observableWriter.addWriterListener(this.writerListener);
		this.writer = observableWriter;
		return this.writer;
	}

	@Override
	public final Writer getWriter() {
		return this.writer;
	}

	@Override
	public final PacketListener getReaderListener() {
		return this.packetListener;
	}
}
