/*
 * Shows the header of a registration question: its title text and an avatar loaded from
 * question.photo. When that string is null or empty, the avatar falls back to the bundled
 * ic_register_question_avatar drawable.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.HeaderHolder;
import com.cydetra.todayDating.model.UserQuestion;
import com.cydetra.todayDating.util.image.ImageLoader;

@HolderLayout(holderResource = R.layout.holder_user_register_question_header)
public class UserRegisterQuestionHeaderHolder extends HeaderHolder<UserQuestion> {

    @ViewId(value = R.id.header_avatar)
    protected SimpleDraweeView headerAvatar;

    @ViewId(value = R.id.header_title)
    protected TextView headerTitle;


    public UserRegisterQuestionHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, UserQuestion question, UserQuestion last, UserQuestion next) {
        headerTitle.setText(question.title);

        // TextUtils.isEmpty treats null and "" alike, and either one selects the local drawable
        // through ImageLoader.loadResource instead of a URI load.
        if (TextUtils.isEmpty(question.photo)) {
            ImageLoader.loadResource(R.drawable.ic_register_question_avatar, headerAvatar);
        } else {
            ImageLoader.loadUri(question.photo, headerAvatar);
        }
    }


}
