/*
 * Holds the tag options of all sections in one flat list and shows each as a chip through
 * UserTagsHolder. setItems replaces the whole list with a copy of the given options. A null or
 * empty argument leaves the list empty.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.UserTagsHolder;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag chips of all sections in one flat list, wrapped by SectionHeaderAdapter.
 */
public final class PropertyTagAdapter extends BaseRecyclerAdapter {

    protected List<PropertyOption> options = new ArrayList<PropertyOption>();

    public final void setItems(List<PropertyOption> items) {
        // Clearing before the copy makes this a replacement. The adapter is not notified here, so
        // the caller must do it.
        options.clear();
        if (!ArrayUtil.isEmpty(items)) {
            options.addAll(items);
        }
    }

    @Override
    public final int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public final BaseHolder createTypedHolder(ViewGroup parent, int viewType) {
        return (UserTagsHolder) super.injectChildHolder(UserTagsHolder.class, parent);
    }

    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ((UserTagsHolder) viewHolder).onBind(GlSysApp.getInstance(), position, options.get(position), null, null);
    }
}
