/*
 * Shows one name in a payment list row by passing it as the argument of the pay_share_message
 * format string.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BaseHolder;

@HolderLayout(holderResource = R.layout.holder_pay_name_list)
public class PayNameListHolder extends BaseHolder<String> {
    protected TextView bodyUserName;

    /**
     * Basic constructor
     *
     * @param itemView the item view
     */
    public PayNameListHolder(View itemView) {
        super(itemView);
        // The cast requires the layout's root view to be a TextView itself.
        bodyUserName = (TextView) itemView;
    }

    @Override
    public void onBind(Context context, int position, String bean, String prefix, String suffix) {
        bodyUserName.setText(context.getString(R.string.pay_share_message, bean));
    }

}
