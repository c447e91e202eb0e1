/*
 * Logs raw text read from the connection with a timestamp and the connection's hash code. Unlike
 * PacketLogger, it ignores debugEnabled.
 */
package com.xiaomi.connection;

import com.xiaomi.channel.commonutils.logger.ChannelLogger;
import com.xiaomi.smack.util.ReaderListener;

import java.util.Date;

final class ReceiveLogger implements ReaderListener {
	final SmackConnection owner;

	ReceiveLogger(SmackConnection debugger) {
		owner = debugger;
	}

	@Override
	public final void read(String text) {
		ChannelLogger.log("SMACK " + owner.timeFormat.format(new Date()) + " RCV  ("
				+ owner.connection.hashCode() + "): " + text);
	}
}
