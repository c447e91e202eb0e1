package com.cydetra.todayDating.adapter;

import android.content.Context;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.rely.spinnerwheel.adapters.ListWheelAdapter;

import java.util.Arrays;

/**
 * Wheel rows of whole numbers, each written with a format string resource such as "%1$s cm".
 */
public final class IntegerAdapter extends ListWheelAdapter<Integer> {

    /**
     * The format needs one placeholder for the value.
     */
    protected final int formatResId;
    /**
     * The value shown as "unlimited" instead of a number; null when every row is a number.
     */
    protected final Integer unlimitedValue;

    public IntegerAdapter(Context context, Integer[] items, int formatResId) {
        this(context, items, null, formatResId);
    }

    public IntegerAdapter(Context context, Integer[] items, Integer unlimitedValue, int formatResId) {
        // Arrays.asList wraps the array: later writes to it show in the wheel, and rows cannot be
        // added or removed.
        super(context, Arrays.asList(items));
        this.formatResId = formatResId;
        this.unlimitedValue = unlimitedValue;
    }

    @Override
    public final CharSequence getItemText(int index) {
        Integer value = this.items.get(index);
        // Compared by value. A null unlimitedValue never matches, and a null item throws here.
        if (value.equals(unlimitedValue)) {
            return context.getString(R.string.public_status_unlimited);
        }
        // Example: 170 with "%1$s cm" gives "170 cm".
        return context.getString(formatResId, value);
    }
}
