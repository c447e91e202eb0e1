/*
 * Tests paying for membership with WeChat, first unpaid and then paid. The order screen is built
 * through an ActivityController so the test can pause and resume it around the WeChat answer
 * screen, as on a device. WXAPIFactory.setPaidForTest picks the answer WeChat gives, and tearDown
 * clears it; as with Alipay, only an order the server has marked paid turns the re-read user into
 * a VIP.
 */
package com.cydetra.todayDating.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.PayMemberActivity;
import com.cydetra.todayDating.activity.PayPreviewActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayWechatTest {

    /**
     * Held as a controller, not an activity, so payWithWechat can drive the preview's lifecycle.
     */
    private ActivityController<PayPreviewActivity> preview;

    @After
    public void tearDown() {
        WXAPIFactory.setPaidForTest(false);
    }

    private int vipStatus() {
        return UserSessionStore.getUser(RuntimeEnvironment.getApplication()).vipStatus;
    }

    /** Pays with WeChat; the preview pauses while WeChat's answer screen is up, as on a device. */
    private void payWithWechat() {
        preview.get().findViewById(R.id.option_wechat).performClick();
        preview.get().findViewById(R.id.button_pay).performClick();
        // Waits until some activity start is queued, the WeChat answer screen, before leaving the
        // preview.
        Host.waitUntil("WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        preview.pause().stop();
        // WXPayEntryActivity must finish by itself once it has passed on the answer.
        assertTrue(Host.next(WXPayEntryActivity.class).isFinishing());
        // Returns to the preview through restart, start and resume, the order a device uses when
        // the covering screen closes.
        preview.restart().start().resume();
    }

    @Test
    public void wechatFailsUnpaidThenAPaidOrderMakesAVip() {
        Host.register(2, 26);
        PayMemberActivity member = Host.launch(PayMemberActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayMemberActivity.class));
        RecyclerView list = (RecyclerView) member.findViewById(R.id.refresh_recycler_rv);
        // Waits for layout to finish and for the second package row to be bound before tapping it.
        Host.waitUntil("the packages", () -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(1) != null);
        Host.tap(list.findViewHolderForAdapterPosition(1).itemView);
        // Rebuilds the started PayPreviewActivity through Robolectric, so its lifecycle is under
        // the test's control.
        preview = Robolectric.buildActivity(PayPreviewActivity.class, Host.started(PayPreviewActivity.class)).setup();

        payWithWechat();
        // The unpaid answer shows WeChat's error code, -1 here, in the toast.
        assertEquals("WeChat pay failed (-1)", ShadowToast.getTextOfLatestToast());
        // After 3500 ms the preview is still open and the user is no VIP.
        Host.run(3500);
        assertFalse(preview.get().isFinishing());
        assertEquals(0, vipStatus());

        WXAPIFactory.setPaidForTest(true);
        payWithWechat();
        assertEquals("WeChat pay succeeded", ShadowToast.getTextOfLatestToast());
        // Marks the newest order paid on the server before the preview re-reads the user.
        Host.server().payLatestOrder(Host.sessionKey());
        Host.waitUntil("the user re-read", preview.get()::isFinishing);
        assertEquals(1, vipStatus());
        // A WeChat payment ends the preview with result 11222, where the Alipay test expects
        // 11221.
        assertEquals(11222, shadowOf(preview.get()).getResultCode());
    }
}
