package com.cydetra.todayDating.manage;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;

/**
 * Writes a {min, max} search range for the screen, the way the range wheels show their values:
 * 0 is "unlimited" at either end, and a range with no limit at all is one "unlimited".
 */
public final class RangeFormatter {

    private RangeFormatter() {

    }

    public static String formatAgeRange(int[] range) {
        return formatRange(range, R.string.public_age_format);
    }

    public static String formatHeightRange(int[] range) {
        return formatRange(range, R.string.public_centimetre);
    }

    private static String formatRange(int[] range, int formatResId) {
        // {0, 0} gives one "unlimited". {18, 0} gives the age text for 18, " - ", then
        // "unlimited".
        if (range == null || range.length < 2 || (range[0] == 0 && range[1] == 0)) {
            return GlSysApp.getAppString(R.string.public_status_unlimited);
        }
        // Only the first two values are read.
        return formatEnd(range[0], formatResId) + " - " + formatEnd(range[1], formatResId);
    }

    private static String formatEnd(int value, int formatResId) {
        return value == 0 ? GlSysApp.getAppString(R.string.public_status_unlimited)
                : GlSysApp.getAppString(formatResId, value);
    }
}
