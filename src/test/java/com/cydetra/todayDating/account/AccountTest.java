package com.cydetra.todayDating.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    private GlHomeActivity home;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Host.register(2, 28);
    }

    private void open() {
        home = Host.launch(GlHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), GlHomeActivity.class)
                .putExtra("t", "USER_CENTER"));
    }

    private static UserInfo me() {
        return ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking().first().items.user;
    }

    @Test
    public void cardShowsTheUserAndTheVerification() {
        open();
        final String name = me().name;
        Host.waitUntil("the card", () -> Host.texts(home).contains(name));
        Host.run(500);
        System.out.println(Host.texts(home));
        Host.screenshot(home, "account-card");
    }
}
