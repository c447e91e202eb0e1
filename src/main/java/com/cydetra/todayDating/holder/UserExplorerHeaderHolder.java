/*
 * Binds a user's large photo and name into a list header, and separately shows five verification
 * badges from a UserVerify. The adapter's onBind fills in the photo and name and makes this holder
 * the photo's click listener. onBindUserVerify is a separate entry point, so the badges keep
 * whatever selected state they had until it is called. A tap on the photo goes to the
 * UserMasterListener with the holder's adapter position, and is ignored when no listener has been
 * set.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.HeaderHolder;
import com.cydetra.todayDating.listener.UserMasterListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.model.UserVerify;
import com.cydetra.todayDating.util.image.ImageLoader;

@HolderLayout(holderResource = R.layout.holder_user_explorer_header)
public class UserExplorerHeaderHolder extends HeaderHolder<UserInfo> {

    @ViewId(value = R.id.header_image)
    protected SimpleDraweeView headerImage;

    @ViewId(value = R.id.header_user_name)
    protected TextView headerUserName;

    @ViewId(value = R.id.header_verify_mobile)
    protected ImageView headerVerifyMobile;

    @ViewId(value = R.id.header_verify_identity)
    protected ImageView headerVerifyIdentity;

    @ViewId(value = R.id.header_verify_avatar)
    protected ImageView headerVerifyAvatar;

    @ViewId(value = R.id.header_verify_info)
    protected ImageView headerVerifyInfo;

    @ViewId(value = R.id.header_verify_photo)
    protected ImageView headerVerifyPhoto;

    /**
     * Receives photo taps; it may stay null, in which case onClick does nothing.
     */
    protected UserMasterListener listener;


    public UserExplorerHeaderHolder(View itemView) {
        super(itemView);
    }

    /**
     * 设置用户模板点击回调接口。
     *
     * @param listener the listener.
     */
    public void setOnUserTemplateClickListener(UserMasterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_image:
                // getAdapterPosition reports the row's position at click time, not the position
                // passed to onBind, so it is still correct after items above have moved.
                if (listener != null)
                    listener.onHeaderAvatarClick(view, getAdapterPosition());
                break;
        }
    }

    @Override
    public void onBind(Context context, int position, UserInfo user, UserInfo last, UserInfo next) {
        // 展示大图。
        ImageLoader.loadUri(user.photo, headerImage);

        // The click listener is attached on every bind. onClick reacts only to the header_image
        // id.
        headerImage.setOnClickListener(this);

        // 用户名称。
        headerUserName.setText(user.name);
    }

    /**
     * 展示用户真实认证信息。
     *
     * @param verify the {@link UserVerify}
     */
    public void onBindUserVerify(UserVerify verify) {
        // Each badge shows its state through View selection, so the badge's state-dependent
        // drawable decides how verified and unverified look. The photo badge reads verify.album.
        headerVerifyMobile.setSelected(verify.mobile);

        headerVerifyIdentity.setSelected(verify.identity);

        headerVerifyAvatar.setSelected(verify.avatar);

        headerVerifyInfo.setSelected(verify.info);

        headerVerifyPhoto.setSelected(verify.album);
    }

}
