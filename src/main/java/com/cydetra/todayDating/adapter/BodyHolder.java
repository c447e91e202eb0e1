/*
 * Holder base type for body rows of a SectionedAdapter.
 */
package com.cydetra.todayDating.adapter;

import android.view.View;

/**
 * 正文卡片
 */
public class BodyHolder<T> extends BaseHolder<T> {
    public BodyHolder(View parent) {
        super(parent);
    }
}
