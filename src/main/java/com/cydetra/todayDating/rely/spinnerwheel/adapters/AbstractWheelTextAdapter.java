package com.cydetra.todayDating.rely.spinnerwheel.adapters;

import android.content.Context;

/**
 * Supplies the rows of a wheel as text.
 */
public abstract class AbstractWheelTextAdapter {
    protected final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows are indexed from 0 to this count minus 1; 0 gives an empty wheel.
     */
    public abstract int getItemsCount();

    /**
     * The text shown for the row; null shows an empty row.
     */
    public abstract CharSequence getItemText(int index);
}
