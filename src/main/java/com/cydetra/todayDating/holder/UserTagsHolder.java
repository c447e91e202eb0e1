/*
 * Shows one selectable tag option: its value as the title text and its selected flag as the title
 * view's selected state.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.BaseHolder;
import com.cydetra.todayDating.model.PropertyOption;

@HolderLayout(holderResource = R.layout.holder_user_tags)
public class UserTagsHolder extends BaseHolder<PropertyOption> {

    @ViewId(value = R.id.body_title)
    protected TextView bodyTitle;


    public UserTagsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, PropertyOption option, PropertyOption last, PropertyOption next) {
        bodyTitle.setText(option.value);

        // Selection is set on every bind, so a recycled view shows the current option's flag
        // rather than an earlier one.
        bodyTitle.setSelected(option.selected);
    }

}
