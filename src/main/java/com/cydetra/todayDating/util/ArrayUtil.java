/*
 * Checks whether an array or list is null or empty; each overload treats null and zero length
 * alike as empty.
 */
package com.cydetra.todayDating.util;

import java.util.List;

/**
 * Null-or-empty tests for arrays and lists.
 */
public final class ArrayUtil {
	/**
	 * Object[] does not accept primitive arrays, which is why byte[] has its own overload below.
	 */
	public static boolean isEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isEmpty(byte[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}
}
