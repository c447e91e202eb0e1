/*
 * Binds one row of the nearby-users list: the avatar (or a gender default), name, age, distance
 * and height text, and a greet button. The greet button is enabled only while user.greetStatus is
 * false. onClick forwards greet taps to the ItemViewClickListener with the adapter position, but
 * only when the view is not selected. All text is formatted from string resources read through the
 * context passed to onBind.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.conf.SearchRanges;
import com.cydetra.todayDating.listener.ItemViewClickListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.util.image.ImageLoader;

import java.text.MessageFormat;

@HolderLayout(holderResource = R.layout.holder_user_list_near)
public class UserListNearHolder extends BodyHolder<UserInfo> {

    @ViewId(value = R.id.body_avatar)
    protected SimpleDraweeView bodyAvatar;

    @ViewId(value = R.id.body_user_name)
    protected TextView bodyUserName;

    @ViewId(value = R.id.body_user_age)
    protected TextView bodyUserAge;

    @ViewId(value = R.id.body_distance)
    protected TextView bodyDistance;

    @ViewId(value = R.id.body_height)
    protected TextView bodyHeight;

    @ViewId(value = R.id.body_greet)
    protected TextView bodyGreet;

    protected ItemViewClickListener listener;


    public UserListNearHolder(View itemView) {
        super(itemView);
    }

    /**
     * 设置条目点击回调接口。
     *
     * @param listener the listener.
     */
    public void setOnNearClickListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener == null)
            return;

        switch (view.getId()) {
            case R.id.body_greet:
                // A disabled view does not deliver clicks from touch, so rows with greetStatus
                // true do not normally get here. The selected check is a second gate.
                if (view.isSelected() == false)
                    listener.onViewClick(view, getAdapterPosition());
                break;
        }
    }

    @Override
    public void onBind(Context context, int position, UserInfo user, UserInfo last, UserInfo next) {

        // A null or empty photo falls back to the gender-specific drawable, given to the
        // SimpleDraweeView as a resource URI.
        if (TextUtils.isEmpty(user.photo)) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(UserInfo.avatar(user.gender)).build();
            bodyAvatar.setImageURI(imageRequest.getSourceUri());
        } else {
            ImageLoader.loadUri(user.photo, bodyAvatar);
        }

        bodyUserName.setText(user.name);

        bodyUserAge.setText(context.getString(R.string.td_ucInfoAgeFormat, user.age));

        bodyDistance.setText(context.getString(R.string.td_ucInfoDistanceFormat, user.distance));

        // The height pattern is applied with java.text.MessageFormat, which uses {0}-style
        // placeholders. If formatting throws, the row shows the first entry of
        // SearchRanges.heightRange in the same pattern instead.
        try {
            bodyHeight.setText(MessageFormat.format(context.getString(R.string.td_ucInfoHeightFormat3), user.height));
        } catch (Exception e) {
            bodyHeight.setText(MessageFormat.format(context.getString(R.string.td_ucInfoHeightFormat3), SearchRanges.heightRange[0]));
        }

        // A greeted user gets a disabled button, which the button's state styling can show and
        // which ignores taps.
        bodyGreet.setEnabled(!user.greetStatus);

        bodyGreet.setOnClickListener(this);
    }

}
