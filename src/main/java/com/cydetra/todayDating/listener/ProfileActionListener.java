package com.cydetra.todayDating.listener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.dialog.BaseDialogFragment;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.model.PropertyOption;

/**
 * Callbacks from profile views; bindAvatar lets the host load the image for the avatar at a
 * position.
 */
public interface ProfileActionListener extends com.cydetra.todayDating.view.ViewCallback {

    void onRefresh();

    void onPositionSelected(int position);

    void bindAvatar(SimpleDraweeView avatarView, int position);

    void onOptionSelected(PropertyOption option);

    /**
     * The host shows the given dialog fragment for the given message.
     */
    void showMessageDialog(BaseDialogFragment fragment, Message message);
}
