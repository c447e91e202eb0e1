/*
 * Binds one user card in the fate list: the avatar, name, age text, gender badge, up to two tags,
 * and a heart button whose selected state mirrors user.greetStatus. The constructor sets the
 * avatar's focus point once, and every later bind reuses it. A tap on the heart reaches the
 * ItemViewClickListener, with the adapter position, only while the heart is unselected. Because of
 * that, a user already marked as greeted triggers no callback from this view.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.listener.ItemViewClickListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.util.image.ImageLoader;

@HolderLayout(holderResource = R.layout.holder_user_list_fate_body)
public class UserListFateBodyHolder extends BodyHolder<UserInfo> {

    @ViewId(value = R.id.body_avatar)
    protected SimpleDraweeView bodyAvatar;

    @ViewId(value = R.id.body_gender)
    protected ImageView bodyGender;

    @ViewId(value = R.id.body_heart)
    protected ImageView bodyHeart;

    @ViewId(value = R.id.body_tag_first)
    protected TextView bodyTagFirst;

    @ViewId(value = R.id.body_tag_second)
    protected TextView bodyTagSecond;

    @ViewId(value = R.id.body_user_name)
    protected TextView bodyUserName;

    @ViewId(value = R.id.body_age)
    protected TextView bodyAge;

    /**
     * When this is null, every heart tap is dropped before the id is checked.
     */
    protected ItemViewClickListener listener;


    public UserListFateBodyHolder(View itemView) {
        super(itemView);

        // Fresco focus points use relative 0..1 coordinates, so (0, 0) is the top-left corner.
        // When the avatar is drawn with focus-crop scaling, that corner stays in view.
        PointF point = new PointF(0, 0);
        bodyAvatar.getHierarchy().setActualImageFocusPoint(point);
    }

    /**
     * 设置条目点击回调接口。
     *
     * @param listener the listener.
     */
    public void setOnFateClickListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener == null)
            return;

        switch (view.getId()) {
            case R.id.body_heart:
                // The heart is selected exactly when greetStatus was true at bind time. This
                // method does not change the selection itself.
                if (view.isSelected() == false)
                    listener.onViewClick(view, getAdapterPosition());
                break;
        }
    }

    @Override
    public void onBind(Context context, int position, UserInfo user, UserInfo last, UserInfo next) {
        // TextUtils.isEmpty covers both null and "". In that case UserInfo.avatar(gender) picks a
        // drawable, and ImageRequestBuilder turns it into a resource URI, so the same
        // SimpleDraweeView shows it.
        if (TextUtils.isEmpty(user.photo)) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(UserInfo.avatar(user.gender)).build();
            bodyAvatar.setImageURI(imageRequest.getSourceUri());
        } else {
            ImageLoader.loadUri(user.photo, bodyAvatar);
        }

        bodyHeart.setSelected(user.greetStatus);

        bodyHeart.setOnClickListener(this);

        bodyUserName.setText(user.name);

        // The age is formatted through GlSysApp's application-wide string lookup rather than the
        // context passed to onBind.
        bodyAge.setText(GlSysApp.getAppString(R.string.td_ucInfoAgeFormat, user.age));

        // Gender 1 gets the male icon and background, and 2 the female ones. Any other value
        // leaves the badge's image and background as they were.
        switch (user.gender) {
            case 1:
                bodyGender.setImageResource(R.drawable.ic_gender_male);
                bodyGender.setBackgroundResource(R.drawable.bg_gender_male);
                break;

            case 2:
                bodyGender.setImageResource(R.drawable.ic_gender_female);
                bodyGender.setBackgroundResource(R.drawable.bg_gender_female);
                break;
        }

        // At most two tags are shown. For example, a tags array of length 3 binds tags[0] and
        // tags[1] and shows both, while length 1 shows only the first. Unused slots become
        // INVISIBLE rather than GONE, so they keep their layout space.
        if (ArrayUtil.isEmpty(user.tags)) {
            bodyTagFirst.setVisibility(View.INVISIBLE);
            bodyTagSecond.setVisibility(View.INVISIBLE);
        } else if (user.tags.length == 1) {
            onBindUserTag(bodyTagFirst, user.tags[0]);
            bodyTagFirst.setVisibility(View.VISIBLE);
            bodyTagSecond.setVisibility(View.INVISIBLE);
        } else {
            onBindUserTag(bodyTagFirst, user.tags[0]);
            onBindUserTag(bodyTagSecond, user.tags[1]);
            bodyTagFirst.setVisibility(View.VISIBLE);
            bodyTagSecond.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置用户 tag 。
     *
     * @param view the view.
     * @param tag  the tag.
     */
    protected void onBindUserTag(TextView view, UserInfo.TAG tag) {
        // Maps each of the four tag values to a background drawable and a label string. Any other
        // value leaves the view's previous background and text.
        switch (tag) {
            case RECOMMEND:
                view.setBackgroundResource(R.drawable.bg_tag_recommend);
                view.setText(R.string.td_userBaseTagRecommend);
                break;

            case HOT:
                view.setBackgroundResource(R.drawable.bg_tag_hot);
                view.setText(R.string.td_userBaseTagHot);
                break;

            case NEW:
                view.setBackgroundResource(R.drawable.bg_tag_new);
                view.setText(R.string.td_userBaseTagNew);
                break;

            case VIP:
                view.setBackgroundResource(R.drawable.bg_tag_vip);
                view.setText(R.string.td_userBaseTagVip);
                break;
        }
    }

}
