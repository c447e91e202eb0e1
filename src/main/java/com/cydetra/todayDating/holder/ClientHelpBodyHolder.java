/*
 * Row holder for one help item. HolderLayout names its layout and the title view is marked with
 * ViewId. onBind writes only the item's title; the previous and next items are not read.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BaseHolder;
import com.cydetra.todayDating.model.ClientHelp;

/**
 * BodyHolder: 客户端-帮助-主体-Holder
 */
@HolderLayout(holderResource = R.layout.holder_client_help_body)
public class ClientHelpBodyHolder extends BaseHolder<ClientHelp> {

    @ViewId(id = R.id.item_body_title)
    protected TextView bodyTitle;

    public ClientHelpBodyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, ClientHelp body, ClientHelp previous, ClientHelp next) {
        bodyTitle.setText(body.title);
    }

}
