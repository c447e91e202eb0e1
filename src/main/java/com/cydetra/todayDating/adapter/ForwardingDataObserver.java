/*
 * Registered by SectionHeaderAdapter on its wrapped adapter. Each change event first recomputes
 * the owner's hasItems from the wrapped count. It then reissues the event on the owner, with the
 * start moved from wrapped to flat positions.
 */
package com.cydetra.todayDating.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * 封装的事件监听器
 */
final class ForwardingDataObserver extends RecyclerView.AdapterDataObserver {
    final SectionHeaderAdapter owner;

    ForwardingDataObserver(SectionHeaderAdapter adapter) {
        super();
        owner = adapter;
    }


    @Override
    public void onChanged() {
        // hasItems is set before notifying so that getItemCount on the owner already returns 0
        // when the wrapped adapter has become empty.
        owner.hasItems = owner.wrappedAdapter.getItemCount() > 0;
        owner.notifyDataSetChanged();
    }

    /**
     * Ranges are forwarded from their flat start, past the headers before it.
     */
    @Override
    public void onItemRangeChanged(int start, int count) {
        owner.hasItems = owner.wrappedAdapter.getItemCount() > 0;
        owner.notifyItemRangeChanged(owner.toFlatPosition(start), count);
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        owner.hasItems = owner.wrappedAdapter.getItemCount() > 0;
        // Inserted ranges start after every header whose order is at or before the start, e.g.
        // headers at orders 0 and 3 put wrapped 3 at flat 5.
        owner.notifyItemRangeInserted(owner.toFlatPosition(start), count);
    }

    @Override
    public void onItemRangeRemoved(int start, int count) {
        owner.hasItems = owner.wrappedAdapter.getItemCount() > 0;
        owner.notifyItemRangeRemoved(owner.toFlatPosition(start), count);
    }
}
