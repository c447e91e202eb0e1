/*
 * Wheel adapter that gives the label for each PropertyOption. The label is the option's value,
 * either as it is or passed through an app string lookup.
 */
package com.cydetra.todayDating.adapter;

import android.content.Context;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.rely.spinnerwheel.adapters.ListWheelAdapter;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.List;

/**
 * 用户属性适配器
 */
public final class PropertyOptionAdapter extends ListWheelAdapter<PropertyOption> {

    /**
     * Zero shows option.value directly; any other value is passed as the first argument of
     * GlSysApp.getAppString.
     */
    protected int displayMode = 0;

    public PropertyOptionAdapter(Context context, List<PropertyOption> items) {
        super(context, items);
    }

    /**
     * Returns null for an empty list or an unavailable option. A nonzero displayMode is passed to
     * GlSysApp.getAppString together with the value.
     */
    @Override
    public final CharSequence getItemText(int position) {
        String _text = null;

        if (!ArrayUtil.isEmpty(this.items)) {
            PropertyOption option = this.items.get(position);
            if (PropertyOption.available(option)) {
                _text = (displayMode == 0 ? option.value : GlSysApp.getAppString(displayMode, option.value));
            }
        }

        return _text;
    }

    public final PropertyOption getOption(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return this.items == null ? null : this.items.get(position);
    }
}
