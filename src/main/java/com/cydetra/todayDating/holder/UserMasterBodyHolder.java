/*
 * Renders one entry of a user page as a title with a leading drawable, both given as resource ids
 * by UserMasterBodyData. onBind stores the data object in the title view's tag, and onClick reads
 * it back to pass it to the listener. So the callback gets the item bound at click time and needs
 * no adapter position. Taps are dropped until setOnUserExplorerClickListener has supplied a
 * listener.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.listener.UserMasterListener;

@HolderLayout(holderResource = R.layout.holder_user_master_body)
public class UserMasterBodyHolder extends BodyHolder<UserMasterBodyHolder.UserMasterBodyData> {

    @ViewId(value = R.id.body_title)
    protected TextView bodyTitle;

    protected UserMasterListener onUserExplorerClickListener;


    public UserMasterBodyHolder(View view) {
        super(view);
    }

    /**
     * 设置探索页面中，条目点击的回调接口。
     *
     * @param listener the listener.
     */
    public void setOnUserExplorerClickListener(UserMasterListener listener) {
        onUserExplorerClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (onUserExplorerClickListener == null)
            return;

        switch (v.getId()) {
            case R.id.body_title:
                // The tag is always a UserMasterBodyData here, because onBind sets it on
                // body_title before attaching the click listener.
                UserMasterBodyData data = (UserMasterBodyData) v.getTag();
                onUserExplorerClickListener.onBodyClick(data);
                break;
        }
    }

    @Override
    public void onBind(Context context, int position, UserMasterBodyData data, UserMasterBodyData last, UserMasterBodyData next) {
        bodyTitle.setText(data.titleResource);
        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom ids. The zeros
        // mean no drawable on the top, right or bottom sides.
        bodyTitle.setCompoundDrawablesWithIntrinsicBounds(data.drawableResource, 0, 0, 0);
        bodyTitle.setTag(data);
        bodyTitle.setOnClickListener(this);
    }

    /**
     * A plain pair of resource ids with public mutable fields. The first constructor argument is
     * the drawable and the second is the title string, so swapping them shows the wrong resources.
     */
    public static class UserMasterBodyData {

        public int drawableResource;

        public int titleResource;


        public UserMasterBodyData(int drawableRes, int titleRes) {
            drawableResource = drawableRes;

            titleResource = titleRes;
        }
    }

}
