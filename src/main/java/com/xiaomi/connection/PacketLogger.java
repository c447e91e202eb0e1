/*
 * Logs each parsed packet received on the owner's connection as XML, with the time and the
 * connection's hash code, but only while SmackConnection.debugEnabled is true.
 */
package com.xiaomi.connection;

import com.xiaomi.channel.commonutils.logger.ChannelLogger;
import com.xiaomi.smack.PacketListener;
import com.xiaomi.smack.packet.Packet;

import java.util.Date;

final class PacketLogger implements PacketListener {
	final SmackConnection owner;

	PacketLogger(SmackConnection debugger) {
		owner = debugger;
	}

	@Override
	public final void processPacket(Packet packet) {
		if (SmackConnection.debugEnabled) {
			ChannelLogger.log("SMACK " + owner.timeFormat.format(new Date())
					+ " RCV PKT (" + owner.connection.hashCode() + "): "
					+ packet.toXml());
		}
	}
}
