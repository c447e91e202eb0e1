/*
 * Sends the app's debug and error lines to Timber, either with a format and arguments or with an
 * explicit tag.
 */
package com.cydetra.todayDating.util;

import timber.log.Timber;

/**
 * The app's own log lines, written through Timber.
 */
public final class Logger {

	/**
	 * Only static methods are offered, so no instance is ever made.
	 */
	private Logger() {
	}

	public static void log(String format, Object... args) {
		Timber.d(format, args);
	}

	public static void error(String format, Object... args) {
		Timber.e(format, args);
	}

	public static void error(String tag, String message) {
		Timber.tag(tag).e(message);
	}
}
