/*
 * Wraps another adapter and inserts title header rows between its items, at the places given by
 * sections. Flat positions are converted to wrapped positions for binding, view types and ids.
 * Wrapped view types are shifted up by one so that 0 marks a header. Changes in the wrapped
 * adapter come back through ForwardingDataObserver, and header rows span a full grid row through
 * HeaderSpanSizeLookup.
 */
package com.cydetra.todayDating.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetra.todayDating.R;

import java.util.Arrays;

/**
 * 分节列表适配器
 */
public final class SectionHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Keyed by each header's flat position.
     */
    private SparseArray<Section> headers = new SparseArray<Section>();
    RecyclerView.Adapter wrappedAdapter;
    private RecyclerView recyclerView;
    private int headerTextResId;
    private int headerLayoutRes;
    private LayoutInflater inflater;

    /**
     * When false, the list reports 0 rows, so headers are hidden along with an empty wrapped
     * adapter.
     */
    boolean hasItems = true;


    public SectionHeaderAdapter(Context context, int headerLayoutRes, RecyclerView recyclerView, RecyclerView.Adapter wrappedAdapter) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.headerLayoutRes = headerLayoutRes;
        this.headerTextResId = R.id.header_text;

        this.wrappedAdapter = wrappedAdapter;
        this.context = context;
        this.recyclerView = recyclerView;

        // Registered once, at construction, so the wrapped adapter's changes are forwarded for as
        // long as it exists.
        this.wrappedAdapter.registerAdapterDataObserver(new ForwardingDataObserver(this));

        // The RecyclerView must already have a GridLayoutManager; any other manager throws
        // ClassCastException here.
        final GridLayoutManager layoutManager = (GridLayoutManager) this.recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, layoutManager));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == 0) {
            View headerView = LayoutInflater.from(context).inflate(headerLayoutRes, parent, false);
            holder = new HeaderViewHolder(headerView, headerTextResId);
        } else {
            // Removes the +1 shift added in getItemViewType before calling the wrapped adapter.
            holder = wrappedAdapter.onCreateViewHolder(parent, viewType - 1);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleView.setText(headers.get(position).title);

        } else {
            int adjPosition = toWrappedPosition(position);
            wrappedAdapter.onBindViewHolder(holder, adjPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;

        if (isHeaderPosition(position)) {
            type = 0;
        } else {
            int adjPosition = toWrappedPosition(position);
            type = wrappedAdapter.getItemViewType(adjPosition);
            // A wrapped footer type 2 becomes 3 here, which keeps 0 free for headers.
            type += 1;
        }

        return type;
    }


    public void setSections(Section[] sections) {
        headers.clear();

        // Sorts the caller's array in place.
        Arrays.sort(sections, new SectionComparator(this));

        int offset = 0;

        for (Section section : sections) {
            // Each earlier header pushes this one down a row: orders 0 and 3 give flat positions 0
            // and 4. Two sections with the same order get consecutive positions.
            section.position = section.order + offset;
            headers.append(section.position, section);
            ++offset;
        }

        notifyDataSetChanged();
    }


    private int toWrappedPosition(int flatPosition) {
        int position = 0;

        if (isHeaderPosition(flatPosition)) {
            position = -1;
        } else {
            int offset = 0;
            // Header keys are appended in ascending order, so the loop subtracts one for each
            // header at or before the flat position. With headers at 0 and 4, flat 5 becomes 5 - 2
            // = 3.
            for (int i = 0; i < headers.size(); i++) {
                if (headers.valueAt(i).position > flatPosition) {
                    break;
                }
                --offset;
            }
            position = flatPosition + offset;
        }

        return position;
    }

    /**
     * Adds one for each header that sits before the wrapped item. For example, with headers at
     * orders 0 and 3, wrapped 3 maps to flat 5.
     */
    int toFlatPosition(int wrappedPosition) {
        int position = wrappedPosition;
        for (int i = 0; i < headers.size() && headers.valueAt(i).order <= wrappedPosition; i++) {
            ++position;
        }
        return position;
    }

    public final boolean isHeaderPosition(int position) {
        return headers.get(position) != null;
    }



    @Override
    public long getItemId(int position) {

        long adjId;

        if (isHeaderPosition(position)) {
            // Header ids count down from Integer.MAX_VALUE by header index, e.g. MAX_VALUE and
            // MAX_VALUE - 1 for the first two headers.
            adjId = Integer.MAX_VALUE - headers.indexOfKey(position);
        } else {
            int adjPosition = toWrappedPosition(position);
            adjId = wrappedAdapter.getItemId(adjPosition);
        }

        return adjId;
    }


    @Override
    public int getItemCount() {

        int count = 0;

        if (hasItems) {
            count = wrappedAdapter.getItemCount() + headers.size();
         }

        return count;
    }

}
