/*
 * Feeds a spinner wheel with regions: each row shows the name of the entry at that index in the
 * list passed to the base adapter.
 */
package com.cydetra.todayDating.adapter;

import android.content.Context;

import com.cydetra.todayDating.model.Chinese;
import com.cydetra.todayDating.rely.spinnerwheel.adapters.ListWheelAdapter;

import java.util.List;

/**
 * Wheel rows of regions (provinces or their cities) by name.
 */
public final class ChineseAdapter extends ListWheelAdapter<Chinese> {

    public ChineseAdapter(Context context, List<Chinese> items) {
        super(context, items);
    }

    @Override
    public final CharSequence getItemText(int index) {
        return this.items.get(index).name;
    }
}
