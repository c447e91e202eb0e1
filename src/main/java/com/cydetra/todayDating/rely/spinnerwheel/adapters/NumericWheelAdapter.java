/*
 * Gives the wheel the numbers 1 to count as text, written with a String.format pattern in the
 * default locale.
 */
package com.cydetra.todayDating.rely.spinnerwheel.adapters;

import android.content.Context;

/**
 * The numbers 1 to count, each written with the format, e.g. "%02d" gives "01".
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int count;
    private final String format;

    public NumericWheelAdapter(Context context, int count, String format) {
        super(context);
        this.count = count;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return count;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Rows are 1-based: with "%02d", index 8 shows "09".
        return String.format(format, index + 1);
    }
}
