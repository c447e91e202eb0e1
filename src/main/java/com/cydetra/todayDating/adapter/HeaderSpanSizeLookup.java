/*
 * Makes header rows of a SectionHeaderAdapter fill a whole grid row while every other row takes a
 * single span.
 */
package com.cydetra.todayDating.adapter;

import android.support.v7.widget.GridLayoutManager;

/**
 * 页头的Span扩展类
 */
 final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SectionHeaderAdapter owner;
    final GridLayoutManager layoutManager;

    HeaderSpanSizeLookup(SectionHeaderAdapter adapter, GridLayoutManager manager) {
        super();
        owner = adapter;
        layoutManager = manager;
    }

    @Override
    final public int getSpanSize(int position) {
        // With a span count of 3, a header takes 3 spans and an item takes 1.
        return owner.isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
    }
}
