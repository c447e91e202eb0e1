/*
 * Settings menu that routes each tapped row to its screen: the security list, help, feedback or
 * about. Each screen is opened through a static helper on the target activity, called with this
 * activity so the new screen stacks on top of it.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;

public class ClientSettingActivity extends BaseActivity {

    /* UI Component */
    @ViewId(id = R.id.item_security)
    protected ViewGroup itemSecurity;
    @ViewId(id = R.id.item_help)
    protected ViewGroup itemHelp;
    @ViewId(id = R.id.item_feedback)
    protected ViewGroup itemFeedback;
    @ViewId(id = R.id.item_about)
    protected ViewGroup itemAbout;
    @ViewId(id = R.id.item_version)
    protected TextView itemVersion;

    public static void start(BaseActivity activity) {
        // Plain launch with no extras.
        activity.startActivity(new Intent(activity, ClientSettingActivity.class));
    }

    /* Lifecycle */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithSwipeBack(R.layout.activity_setting, null);
        setToolbarTitle(getString(R.string.text_client_settings));

        // All five rows share this activity as their click listener, and onClick tells them apart
        // by view id.
        itemSecurity.setOnClickListener(this);
        itemHelp.setOnClickListener(this);
        itemFeedback.setOnClickListener(this);
        itemAbout.setOnClickListener(this);
        itemVersion.setOnClickListener(this);
    }

    /* Callback */
    @Override
    public void onClick(View view) {
        // item_version is registered above but has no case here, so tapping it opens nothing.
        switch (view.getId()) {
            case R.id.item_security:
                ClientSecurityListActivity.start(this);
                break;
            case R.id.item_help:
                ClientHelpListActivity.startFromActivity(this);
                break;
            case R.id.item_feedback:
                ClientFeedbackActivity.startFromActivity(this);
                break;
            case R.id.item_about:
                ClientAboutUsActivity.startFromActivity(this);
                break;
        }
    }
}
