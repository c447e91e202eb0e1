/*
 * Shows the about screen. onCreate sets up the swipe-back layout and title and fills the channel
 * line from the app channel and version name. It then shows state masker 1 and requests the about
 * content through RxSchedulers.ioMainTransformer. ClientAboutUsObserver gets the result and
 * ClientAboutUsErrorAction gets any error.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.util.ChannelUtil;
import com.cydetra.todayDating.util.DeviceInfo;

public class ClientAboutUsActivity extends BaseActivity {
    @Injector.ViewId(R.id.tvAppVersion)
    protected TextView versionView;
    @Injector.ViewId(R.id.tvAppChannel)
    protected TextView channelView;
    @Injector.ViewId(R.id.tvProtocol)
    protected TextView copyrightView;

    public static void startFromActivity(BaseActivity activity) {
        final Intent intent = new Intent(activity, ClientAboutUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentWithSwipeBack(R.layout.activity_client_about_us, null);
        super.setToolbarTitle(getString(R.string.td_ucAbout));

        // The channel line is filled only when a cid exists, and the first character is dropped: a
        // cid of "A7" shows "7", and a one-character cid shows an empty channel.
        final String cid = ChannelUtil.getChannel(getApplicationContext()).cid;
        if (!TextUtils.isEmpty(cid)) {
            final String channelText = cid.substring(1);
            final String channelDesc = getString(R.string.td_ucAboutClientVersion, DeviceInfo.getVersionName(getApplicationContext()), channelText);
            channelView.setText(channelDesc);
        }

        // The masker is shown before the request is made, and both the observer and the error
        // action get this activity.
        super.pShowStateMasker(1);
        ApiClient.getClientService().postClientAbout(1).compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ClientAboutUsObserver(this), new ClientAboutUsErrorAction(this));
    }


}
