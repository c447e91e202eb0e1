/*
 * Dialog that shows up to four users' photos with a single greet button. initContent takes users
 * off the front of the supplied list, fills the photo views and builds a comma-separated id
 * string. The greet click dismisses the dialog and sends that string in a batch greeting request.
 * An empty list dismisses the dialog at once.
 */
package com.cydetra.todayDating.dialog;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.callback.ErrorCallback;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.util.image.ImageLoader;

import java.util.List;

public class UserFirstVisibleFragment extends ClientDialogFragment {

    @ViewId(R.id.photo1) protected SimpleDraweeView photo1;
    @ViewId(R.id.photo2) protected SimpleDraweeView photo2;
    @ViewId(R.id.photo3) protected SimpleDraweeView photo3;
    @ViewId(R.id.photo4) protected SimpleDraweeView photo4;
    @ViewId(R.id.photo5) protected SimpleDraweeView photo5;
    @ViewId(R.id.greet) protected TextView greetButton;
    /**
     * Holds the supplied list itself, and initContent removes the users it shows from it.
     */
    protected List<UserInfo> users;
    /**
     * Built in initContent and read by the greet click, which is wired only after the string
     * exists.
     */
    protected StringBuilder userIds;

    public final void setUsers(List<UserInfo> users) {
        this.users = users;
    }

    @Override public final int getLayoutId() {
        return R.layout.user_first_visible;
    }

    @Override public final String getTitle() {
        return null;
    }

    @Override public final boolean showPositiveButton() {
        return false;
    }

    @Override public final boolean showNegativeButton() {
        return false;
    }

    @Override public final boolean showCloseButton() {
        return true;
    }

    @Override public final void initContent() {
        if (ArrayUtil.isEmpty(users)) {
            dismiss();
            return;
        }

        userIds = new StringBuilder();

        // The first user fills two views: photo1 through the cached loader and photo2 through the
        // plain one.
        UserInfo user = users.remove(0);
        if (user != null) {
            userIds.append(user.id).append(",");
            ImageLoader.loadUriWithCache(user.photo, photo1);
            ImageLoader.loadUri(user.photo, photo2);
        }

        // Each later slot takes the next user only if one is left; a null entry fills no view and
        // adds no id.
        user = users.isEmpty() ? null : users.remove(0);
        if (user != null) {
            userIds.append(user.id).append(",");
            ImageLoader.loadUri(user.photo, photo3);
        }

        user = users.isEmpty() ? null : users.remove(0);
        if (user != null) {
            userIds.append(user.id).append(",");
            ImageLoader.loadUri(user.photo, photo4);
        }

        user = users.isEmpty() ? null : users.remove(0);
        if (user != null) {
            // Only the fourth id has no trailing comma, so fewer users leave one at the end: ids 7
            // and 9 give "7,9,".
            userIds.append(user.id);
            ImageLoader.loadUri(user.photo, photo5);
        }

        greetButton.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.greet:
                // The request runs after dismissal; results go to BatchGreetCallback and errors to
                // ErrorCallback, through RxSchedulers.ioMainTransformer.
                dismiss();
                ApiClient.getUserService().postUserBatchGreet(userIds.toString(), "FIRST_VISIBLE")
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new BatchGreetCallback(this), new ErrorCallback());
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
