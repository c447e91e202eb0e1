/*
 * Shows one answer option of a registration question as an index label and the option's value
 * text.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.model.PropertyOption;

@HolderLayout(holderResource = R.layout.holder_user_register_question_body)
public class UserRegisterQuestionBodyHolder extends BodyHolder<PropertyOption> {

    @ViewId(value = R.id.body_index)
    protected TextView bodyIndex;

    @ViewId(value = R.id.body_title)
    protected TextView bodyTitle;


    public UserRegisterQuestionBodyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, PropertyOption option, PropertyOption last, PropertyOption next) {
        // The label is the position argument exactly as given to onBind. For example, position 3
        // shows "3".
        bodyIndex.setText(String.valueOf(position));

        bodyTitle.setText(option.value);
    }


}
