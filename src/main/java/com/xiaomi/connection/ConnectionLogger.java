package com.xiaomi.connection;

import com.xiaomi.smack.ConnectionListener;

/**
 * The connection listener SmackConnection keeps. It is not handed to the connection, so there are
 * no connection events to log.
 */
final class ConnectionLogger implements ConnectionListener {
	/**
	 * Fixed at construction; the listener belongs to one connection.
	 */
	final SmackConnection owner;

	ConnectionLogger(SmackConnection debugger) {
		owner = debugger;
	}
}
