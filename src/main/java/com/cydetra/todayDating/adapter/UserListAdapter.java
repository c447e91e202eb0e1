/*
 * ListView adapter that keeps its own list of UserInfo and shows each user as a photo. getView
 * reuses or inflates item_user_list, whose root is used as a SimpleDraweeView, and loads the
 * user's photo URL or a gender-based default. setUsers copies a list in, removeFirstUser drops the
 * head, and getGreetUserIds collects the ids of users whose greetStatus is false.
 */
package com.cydetra.todayDating.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseAdapter {
    protected List<UserInfo> users = new ArrayList<>();

    /**
     * Copies the items into the adapter's own list, so later changes to the argument are not seen,
     * and empty input leaves the adapter empty. No change notification is sent here.
     */
    public final void setUsers(List<UserInfo> users) {
        this.users.clear();
        if (!ArrayUtil.isEmpty(users)) {
            this.users.addAll(users);
        }
    }

    public final ArrayList<String> getGreetUserIds() {
        ArrayList<String> userIds = new ArrayList<>();
        // Walks positions in order: for users A with greetStatus true and B with false, the result
        // is [B.id].
        for (int i = 0, count = getCount(); i < count; i++) {
            UserInfo user = getUser(i);
            if (user != null) {
                if (!user.greetStatus) {
                    userIds.add(user.id);
                }
            }
        }
        return userIds;
    }

    public final boolean removeFirstUser() {
        // Returns true when the removed head element was non-null.
        return this.users != null && this.users.remove(0) != null;
    }

    @Override
    public int getCount() {
        return this.users == null ? 0 : this.users.size();
    }

    public final UserInfo getUser(int position) {
        return this.users == null ? null : this.users.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates from the application context, not from the parent's context.
            final LayoutInflater layoutInflater = LayoutInflater.from(GlSysApp.getInstance());
            convertView = layoutInflater.inflate(R.layout.item_user_list, parent, false);
            assert convertView != null;
        }
        final UserInfo user = getUser(position);
        // A recycled row whose user is null keeps whatever image it showed before.
        if (user != null) {
            // The row's root view itself is cast, so the layout's top-level view must be a
            // SimpleDraweeView.
            final SimpleDraweeView photoView = (SimpleDraweeView) convertView;
            if (TextUtils.isEmpty(user.photo)) {
                // With no photo URL, the resource picked by UserInfo.avatar(gender) is loaded
                // through a resource request URI.
                photoView.setImageURI(ImageRequestBuilder.newBuilderWithResourceId(UserInfo.avatar(user.gender)).build().getSourceUri());
            } else {
                ImageLoader.loadUri(user.photo, photoView);
            }
        }
        return convertView;
    }

}
