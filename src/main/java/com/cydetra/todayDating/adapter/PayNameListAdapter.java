/*
 * Adapter that shows a name list as an endless loop. It reports Integer.MAX_VALUE rows and maps
 * each position back onto the list by taking the remainder. All create and bind entry points go
 * through createHolder and bindHolder.
 */
package com.cydetra.todayDating.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.PayNameListHolder;

import java.util.List;

/**
 * 动态名字列表适配器
 */
public final class PayNameListAdapter extends BaseRecyclerAdapter {

    protected List<String> items;

    /**
     * Holds a reference to the caller's list.
     */
    public PayNameListAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PayNameListHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        bindHolder((PayNameListHolder) viewHolder, position);
    }

    @Override
    public final BaseHolder createTypedHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }


    // 名字循环显示, 列表视为无限长
    @Override
    public final int getItemCount() {
        return this.items == null || this.items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    private PayNameListHolder createHolder(ViewGroup parent) {
        return (PayNameListHolder) super.injectChildHolder(PayNameListHolder.class, parent);
    }

    private void bindHolder(PayNameListHolder holder, int position) {
        // Sets the row's position tag before the holder binds.
        super.onBindViewHolder(holder, position);

        // With 3 names, position 7 shows the name at index 7 % 3 = 1.
        holder.onBind(GlSysApp.getInstance(), position, items == null ? null : items.get(position % items.size()), null, null);
    }

}
