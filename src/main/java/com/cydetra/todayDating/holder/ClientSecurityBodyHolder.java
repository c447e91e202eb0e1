/*
 * Row holder for one security item. onBind stores the item as the row view's tag, so code holding
 * the row view can get the bound ClientSecurity back with getTag, and it shows the item's name in
 * the title view.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BaseHolder;
import com.cydetra.todayDating.model.ClientSecurity;

/**
 * BodyHolder: 客户端-安全-主体-Holder
 */
@HolderLayout(holderResource = R.layout.holder_client_security_body)
public class ClientSecurityBodyHolder extends BaseHolder<ClientSecurity> {

    @ViewId(id = R.id.item_body_title)
    protected TextView bodyTitle;

    public ClientSecurityBodyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, ClientSecurity body, ClientSecurity previous, ClientSecurity next) {
        itemView.setTag(body);
        bodyTitle.setText(body.name);
    }

}
