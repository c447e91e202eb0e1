/*
 * Row holder for a second-level security item with its own layout. onBind tags the row view with
 * the bound ClientSecurity, so getTag on the row returns it, and it writes the item's name into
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
 * BodyHolder: 客户端-安全-二级-主体-Holder
 */
@HolderLayout(holderResource = R.layout.holder_client_security_secondary_body)
public class ClientSecuritySecondaryBodyHolder extends BaseHolder<ClientSecurity> {

    @ViewId(id = R.id.item_body_title)
    protected TextView bodyTitle;

    public ClientSecuritySecondaryBodyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, ClientSecurity body, ClientSecurity previous, ClientSecurity next) {
        itemView.setTag(body);
        bodyTitle.setText(body.name);
    }

}
