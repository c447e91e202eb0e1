/*
 * Abstract adapter for lists that may have one header row first and one footer row last.
 * getItemViewType returns 0 for the header, 2 for the footer and 1 for body rows.
 * createTypedHolder dispatches on that type to the subclass factories. Subclasses must make
 * getItemCount include the footer row, because footer detection compares position + 1 with that
 * count.
 */
package com.cydetra.todayDating.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 支持分节、跟随、结尾等扩展属性的列表适配器
 */
public abstract class SectionedAdapter<Header extends HeaderHolder, Body extends BodyHolder> extends BaseRecyclerAdapter {

    /**
     * Set only by enableHeader; nothing here clears it.
     */
    protected boolean hasHeader;
    protected boolean hasFooter;


    protected abstract Header createHeaderHolder(ViewGroup parent);

    protected abstract Body createBodyHolder(ViewGroup parent, int viewType);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder the factories create is a BaseHolder.
        this.onBindViewHolder((BaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createTypedHolder(parent, viewType);
    }

    @Override
    public BaseHolder createTypedHolder(ViewGroup parent, int viewType) {
        BaseHolder plainHolder;

        // 0 页头, 2 页尾, 其余为正文
        switch (viewType) {
            case 0:
                plainHolder = this.createHeaderHolder(parent);
                break;

            case 2:
                plainHolder = this.createFooterHolder(parent);
                break;

            default:
                // Body factories receive the raw view type, so subclasses can override
                // getItemViewType to pick a holder class per row.
                plainHolder = this.createBodyHolder(parent, viewType);
                break;
        }

        return plainHolder;
    }

    @Override
    public void onBindViewHolder(BaseHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
    }


    @Override
    public int getItemViewType(int position) {
        int itemViewType = 1;

        if (this.hasHeader) {
            // When the header and footer are both enabled and the list has one row, that row is
            // the header.
            if (position == 0) {
                itemViewType = 0;
            } else if (this.hasFooter && position + 1 == this.getItemCount()) {
                itemViewType = 2;
            }
        } else {
            // Depends on getItemCount already counting the footer row; if it does not, the last
            // body row is treated as the footer.
            if (this.hasFooter && position + 1 == this.getItemCount()) {
                itemViewType = 2;
            }
        }

        return itemViewType;
    }


    /**
     * 是否启用页尾
     */
    public final void setFooterEnabled(boolean footerEnabled) {
        this.hasFooter = footerEnabled;
    }

    protected BaseHolder createFooterHolder(ViewGroup parent) {
        // Subclasses that enable the footer must override this, or view type 2 gets a null holder.
        return null;
    }

    public final void enableHeader() {
        this.hasHeader = true;
    }
}
