/*
 * Binds a user profile header: avatar with a corner image, name, percent text, a member-center
 * entry, a horizontal album strip and five verification badges. The constructor sets up the album
 * RecyclerView once, with a horizontal LinearLayoutManager and an ItemTouchHandler that reports
 * taps to onItemClick. onBind wires the click listeners and chooses the avatar and corner from
 * user.avatar, user.photo and user.vipStatus. It also gives the strip a new ImageListAdapter on
 * every bind. onBindUserVerify sets the badges and the corner's selected state separately. Header
 * and album taps all go to one UserMasterListener when it is set.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.ImageListAdapter;
import com.cydetra.todayDating.adapter.HeaderHolder;
import com.cydetra.todayDating.listener.ItemClickCallback;
import com.cydetra.todayDating.listener.ItemTouchHandler;
import com.cydetra.todayDating.listener.UserMasterListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.model.UserVerify;
import com.cydetra.todayDating.util.image.ImageLoader;

@HolderLayout(holderResource = R.layout.holder_user_master_header)
public class UserMasterHeaderHolder extends HeaderHolder<UserInfo> implements ItemClickCallback {

    @ViewId(value = R.id.header_avatar)
    protected SimpleDraweeView headerAvatar;

    @ViewId(value = R.id.header_corner)
    protected ImageView headerCorner;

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

    @ViewId(value = R.id.header_image)
    protected SimpleDraweeView headerImage;

    @ViewId(value = R.id.header_member_center)
    protected TextView headerMemberCenter;

    @ViewId(value = R.id.header_album_container)
    protected RecyclerView headerAlbumContainer;

    @ViewId(value = R.id.header_percent)
    protected TextView headerPercent;

    @ViewId(value = R.id.header_avatar_check)
    protected TextView headerAvatarCheck;

    /**
     * Shared by the avatar, member-center and percent taps and by album item taps. When it is
     * null, all of these are ignored.
     */
    protected UserMasterListener listener;

    public UserMasterHeaderHolder(View itemView) {
        super(itemView);

        // Album taps are detected by ItemTouchHandler, with this holder as the callback, so they
        // reach onItemClick and onItemLongPress rather than per-item click listeners.
        headerAlbumContainer.addOnItemTouchListener(new ItemTouchHandler(GlSysApp.getInstance(), this));

        headerAlbumContainer.setLayoutManager(
                new LinearLayoutManager(GlSysApp.getInstance(), LinearLayoutManager.HORIZONTAL, false));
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
        if (listener == null)
            return;

        // getAdapterPosition is the header's own position in the outer list, not an index into the
        // album.
        switch (view.getId()) {
            case R.id.header_avatar:
                listener.onHeaderAvatarClick(view, getAdapterPosition());
                break;
            case R.id.header_member_center:
                listener.onHeaderMemberClick(view, getAdapterPosition());
                break;
            case R.id.header_percent:
                listener.onHeaderPercentClick(view, getAdapterPosition());
                break;
        }
    }

    @Override
    public void onBind(Context context, int position, UserInfo user, UserInfo last, UserInfo next) {
        headerAvatar.setOnClickListener(this);

        headerMemberCenter.setOnClickListener(this);

        headerPercent.setOnClickListener(this);

        // user.percent is the only format argument for td_userMasterPercent.
        headerPercent.setText(context.getString(R.string.td_userMasterPercent, user.percent));

        headerUserName.setText(user.name);

        // There are three avatar cases. With no avatar and no photo, the gender default image and
        // the normal corner are shown. With no avatar but a photo, the photo is shown, with the
        // VIP corner when vipStatus is 1 and a transparent corner otherwise. When avatar is set,
        // its url is shown, the check label is visible and the corner is cleared.
        if (user.avatar == null) {
            headerAvatarCheck.setVisibility(View.GONE);

            if (TextUtils.isEmpty(user.photo)) {
                ImageLoader.loadResource(UserInfo.avatar(user.gender), headerAvatar);
                headerCorner.setImageResource(R.drawable.ic_master_corner_normal);
            } else {
                ImageLoader.loadUri(user.photo, headerAvatar);
                if (user.vipStatus == 1)
                    headerCorner.setImageResource(R.drawable.ic_master_corner_vip);
                else
                    headerCorner.setImageResource(android.R.color.transparent);
            }
        } else {
            ImageLoader.loadUri(user.avatar.url, headerAvatar);
            headerAvatarCheck.setVisibility(View.VISIBLE);

            // Setting android.R.color.transparent as the image clears the corner while the view
            // keeps its place in the layout.
            headerCorner.setImageResource(android.R.color.transparent);
        }

        // A new adapter on each bind replaces the previous user's images. The layout manager and
        // touch listener from the constructor stay in place.
        headerAlbumContainer.setAdapter(new ImageListAdapter(user.imageList));
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (listener != null) {
            // Here position is the index inside the album strip. The child ViewHolder is looked up
            // from the tapped view so the listener gets the album item's holder.
            listener.onHeaderAlbumClick(headerAlbumContainer.getChildViewHolder(itemView), position);
        }
    }

    @Override
    public void onItemLongPress(View itemView, int position) {

    }

    /**
     * 展示用户真实认证信息。
     *
     * @param verify the {@link UserVerify}
     */
    public void onBindUserVerify(UserVerify verify) {

        // The corner's image comes from onBind and its selected state from verify.vip, so both
        // calls together decide how the corner looks.
        headerVerifyMobile.setSelected(verify.mobile);

        headerVerifyIdentity.setSelected(verify.identity);

        headerVerifyAvatar.setSelected(verify.avatar);

        headerVerifyInfo.setSelected(verify.info);

        headerVerifyPhoto.setSelected(verify.album);

        headerCorner.setSelected(verify.vip);
    }

}
