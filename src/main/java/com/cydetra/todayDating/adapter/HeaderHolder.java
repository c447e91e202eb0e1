/*
 * Holder base type for header rows of a SectionedAdapter.
 */
package com.cydetra.todayDating.adapter;

import android.view.View;

/**
 * 页头卡片
 */
public class HeaderHolder<T> extends BaseHolder<T> {
    public HeaderHolder(View parent) {
        super(parent);
    }
}
