package com.cydetra.todayDating.rely.spinnerwheel.adapters;

import android.content.Context;

import java.util.List;

/**
 * A wheel adapter over a list of items; a null list gives an empty wheel.
 */
public abstract class ListWheelAdapter<T> extends AbstractWheelTextAdapter {
    protected List<T> items;

    public ListWheelAdapter(Context context, List<T> items) {
        super(context);
        // The caller's list is held, not copied.
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        // The index must lie within 0 to getItemsCount() - 1.
        return items.get(index);
    }
}
