/*
 * Logs raw text written to the connection with a timestamp and the connection's hash code,
 * whatever debugEnabled is set to.
 */
package com.xiaomi.connection;

import com.xiaomi.channel.commonutils.logger.ChannelLogger;
import com.xiaomi.smack.util.WriterListener;

import java.util.Date;

final class SendLogger implements WriterListener {
	final SmackConnection owner;

	SendLogger(SmackConnection debugger) {
		owner = debugger;
	}

	@Override
	public final void write(String text) {
		ChannelLogger.log("SMACK " + owner.timeFormat.format(new Date()) + " SENT ("
				+ owner.connection.hashCode() + "): " + text);
	}
}
