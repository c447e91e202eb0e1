/*
 * Shows one help entry. The ClientHelp arrives in the intent extra "help", which startFromActivity
 * writes, and its id is posted to the help-detail endpoint behind state masker 1.
 * ClientHelpDetailObserver receives the result and ClientHelpDetailErrorAction receives errors.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.ClientHelp;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;

public class ClientHelpDetailActivity extends BaseActivity {
    @Injector.ViewId(R.id.tvTitle)
    protected TextView titleView;
    @Injector.ViewId(R.id.tvContent)
    protected TextView contentView;

    protected ClientHelp help;

    public static void startFromActivity(BaseActivity activity, ClientHelp help) {
        final Intent intent = new Intent(activity, ClientHelpDetailActivity.class);
        // Stored under "help", the key that onCreate reads back through getSerializableArg.
        intent.putExtra("help", help);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra there is nothing to load, so the activity finishes before any layout
        // is set, and the return keeps the rest of onCreate from using a null help.
        help = getSerializableArg("help");
        if (help == null) {
            super.finish();
            return;
        }
        super.setContentWithSwipeBack(R.layout.activity_client_help_detail, null);
        super.setToolbarTitle(getString(R.string.td_ucSettingHelp));

        super.pShowStateMasker(1);
        ApiClient.getClientService().postClientHelpDetail(help.id).compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ClientHelpDetailObserver(this), new ClientHelpDetailErrorAction(this));
    }


}
