/*
 * Shows one security entry passed in the intent under "security", and finishes at once when it is
 * missing. loadSecurityDetail shows state masker 1 and posts the entry's id.
 * ClientSecurityDetailObserver and ClientSecurityDetailErrorAction receive the outcome. onCreate
 * makes the first call once the layout and title are set.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.ClientSecurity;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;

public class ClientSecurityDetailActivity extends BaseActivity {
    @Injector.ViewId(R.id.tvTitle)
    protected TextView titleView;
    @Injector.ViewId(R.id.tvContent)
    protected TextView contentView;

    protected ClientSecurity security;

    public static void startFromActivity(BaseActivity activity, ClientSecurity security) {
        final Intent intent = new Intent(activity, ClientSecurityDetailActivity.class);
        // Stored under "security", the key onCreate reads back.
        intent.putExtra("security", security);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.security = getSerializableArg("security");
        if (this.security == null) {
            super.finish();
            return;
        }
        super.setContentWithSwipeBack(R.layout.activity_client_security_detail, null);
        super.setToolbarTitle(getString(R.string.td_ucSettingSecurity));
        loadSecurityDetail();
    }

    @Override
    public final void onBackClick() {
        loadSecurityDetail();
    }

    /**
     * Uses security.id, so it relies on onCreate having already rejected a null entry.
     */
    private void loadSecurityDetail() {
        super.pShowStateMasker(1);
        ApiClient.getClientService().postClientSecurityDetail(security.id).compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ClientSecurityDetailObserver(this), new ClientSecurityDetailErrorAction(this));
    }


}
