package com.cydetra.todayDating.listener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.dialog.BaseDialogFragment;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.model.PropertyOption;

/**
 * Callbacks from the rows of a conversation; playVoice lets the host play the voice clip of the
 * message at a position in the given player view.
 */
public interface MessageConverseListener extends com.cydetra.todayDating.view.ViewCallback {

    void onAvatarClick();

    void onPositionSelected(int position);

    void playVoice(SimpleDraweeView playerView, int position);

    /**
     * Receives the tapped choice of a question. Its answerDesc is the text sent as the reply.
     */
    void onOptionSelected(PropertyOption option);

    /**
     * The host opens the red message and then closes the given dialog fragment.
     */
    void openRedMessage(BaseDialogFragment fragment, Message message);
}
