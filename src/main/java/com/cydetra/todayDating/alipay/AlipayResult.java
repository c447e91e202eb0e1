/*
 * Parses Alipay's result string by key into its status, memo and result. A key that is not present
 * yields an empty string.
 */
package com.cydetra.todayDating.alipay;

/**
 * Alipay's result string, resultStatus={..};memo={..};result={..}, split into its parts.
 */
public final class AlipayResult {
	public final int resultStatus;
	public final String result;
	public final String memo;

	AlipayResult(String raw) {
		// A missing or non-numeric resultStatus makes parseInt throw NumberFormatException.
		this.resultStatus = Integer.parseInt(valueOf(raw, "resultStatus"));
		this.result = valueOf(raw, "result");
		this.memo = valueOf(raw, "memo");
	}

	private static String valueOf(String raw, String key) {
		int start = raw.indexOf(key + "={");
		if (start < 0) {
			return "";
		}
		// Moves past the key and the two characters '={' to the first character of the value.
		start += key.length() + 2;
		return raw.substring(start, raw.indexOf('}', start));
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
