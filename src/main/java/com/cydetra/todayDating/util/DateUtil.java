package com.cydetra.todayDating.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them, in the device's time zone.
 */
public final class DateUtil {
	public static Date now() {
		return new Date();
	}

	public static Date toDate(long millis) {
		return new Date(millis);
	}

	public static Calendar getCalendar() {
		return Calendar.getInstance();
	}

	public static String format(Date date, String pattern) {
		// A new formatter is made per call because SimpleDateFormat is not thread-safe; month and
		// day names follow the default locale.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}
}
