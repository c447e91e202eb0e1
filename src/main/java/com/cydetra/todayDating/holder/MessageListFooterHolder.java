/*
 * Shows a list of users as a horizontal strip inside one row of an outer list. The holder's own
 * item view is a RecyclerView. The constructor gives it a FooterUserAdapter, a touch handler that
 * reports taps back to this holder, and a horizontal linear layout. onBind hands the row's
 * List<UserInfo> to the inner adapter and refreshes it, and each inner FooterUserHolder draws one
 * user's photo and greeting state. Taps on an inner item are passed by position to the listener
 * set through setOnMessageListClickListener.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BaseRecyclerAdapter;
import com.cydetra.todayDating.adapter.BaseHolder;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.listener.IntSelectListener;
import com.cydetra.todayDating.listener.ItemClickCallback;
import com.cydetra.todayDating.listener.ItemTouchHandler;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.util.image.ImageLoader;

import java.util.List;

@HolderLayout(holderResource = R.layout.holder_message_list_footer)
public class MessageListFooterHolder extends BodyHolder<List<UserInfo>> implements ItemClickCallback {
    protected RecyclerView footerUserContainer;
    protected FooterUserAdapter footerUserAdapter;
    protected IntSelectListener onMessageListClickListener;

    /**
     * Basic constructor
     *
     * @param itemView the item view
     */
    public MessageListFooterHolder(View itemView) {
        super(itemView);
        // The cast requires the root view of this layout to be a RecyclerView itself; any other
        // root throws ClassCastException here.
        footerUserContainer = (RecyclerView) itemView;
        footerUserContainer.setAdapter(footerUserAdapter = new FooterUserAdapter());
        // ItemTouchHandler gets this holder as its ItemClickCallback, so taps on inner items
        // arrive in onItemClick with their inner adapter position.
        footerUserContainer.addOnItemTouchListener(new ItemTouchHandler(GlSysApp.getInstance(), this));
        footerUserContainer.setLayoutManager(new LinearLayoutManager(GlSysApp.getInstance(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setOnMessageListClickListener(IntSelectListener onMessageListClickListener) {
        this.onMessageListClickListener = onMessageListClickListener;
    }

    @Override
    public void onBind(Context context, int position, List<UserInfo> bean, List<UserInfo> prefix, List<UserInfo> suffix) {
        // The adapter stores the list reference it is given, so the notifyDataSetChanged call
        // below is what makes the strip redraw. A null list shows zero items.
        footerUserAdapter.setUserList(bean);
        footerUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int position) {
        // With no listener set, taps are dropped. The position passed on is the index within the
        // inner user list, not the outer row position.
        if (onMessageListClickListener != null) {
            onMessageListClickListener.onFooterUserClick(position);
        }
    }

    @Override
    public void onItemLongPress(View v, int position) {

    }

    /**
     * Inner adapter that serves the strip from a list set by the outer holder. userList may be
     * null, which getItemCount and get both treat as empty.
     */
    public static class FooterUserAdapter extends BaseRecyclerAdapter<FooterUserHolder> {
        protected List<UserInfo> userList;

        public void setUserList(List<UserInfo> userList) {
            this.userList = userList;
        }

        public UserInfo get(int position) {
            // Returns null when no list is set; otherwise it goes straight to List.get with the
            // given position.
            return userList == null ? null : userList.get(position);
        }

        @Override
        public int getItemCount() {
            return userList == null ? 0 : userList.size();
        }

        @Override
        public FooterUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The holder is built by the base adapter's injectChildHolder from the
            // FooterUserHolder class and the parent view.
            return super.injectChildHolder(FooterUserHolder.class, parent);
        }

        @Override
        public void onBindViewHolder(FooterUserHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The application instance serves as the context, and no neighbouring items are
            // passed, so prefix and suffix are always null for FooterUserHolder.
            holder.onBind(GlSysApp.getInstance(), position, get(position), null, null);
        }

    }

    @HolderLayout(holderResource = R.layout.holder_footer_user)
    public static class FooterUserHolder extends BaseHolder<UserInfo> {
        @ViewId(value = R.id.body_avatar)
        protected SimpleDraweeView bodyAvatar;
        @ViewId(value = R.id.body_greet)
        protected TextView bodyGreet;

        /**
         * Basic constructor
         *
         * @param itemView the item view
         */
        public FooterUserHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Context context, int position, UserInfo bean, UserInfo prefix, UserInfo suffix) {
        	ImageLoader.loadUri(bean.photo, bodyAvatar);
        	// The greeting view is enabled only while greetStatus is false, so a user who has
        	// already been greeted shows it disabled.
        	bodyGreet.setEnabled(!bean.greetStatus);
        }

    }

}
