/*
 * Tests buying membership with Alipay. setUp registers a user, launches PayMemberActivity and
 * waits until the package list has settled with a third row bound. payFirstPackage taps the first
 * package, takes the started PayPreviewActivity and presses pay. PayTask.setPaidForTest chooses
 * whether Alipay answers paid; the server only makes the user a VIP once payLatestOrder marks the
 * order paid, and the last two tests check both halves. tearDown clears the flag so a paid answer
 * does not carry into the next test.
 */
package com.cydetra.todayDating.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.PayMemberActivity;
import com.cydetra.todayDating.activity.PayPreviewActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.manage.UserSessionStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayMemberTest {

    private PayMemberActivity member;
    private RecyclerView list;

    @Before
    public void setUp() {
        Host.register(1, 30);
        member = Host.launch(PayMemberActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayMemberActivity.class));
        list = (RecyclerView) member.findViewById(R.id.refresh_recycler_rv);
        // Waits for layout to finish and for position 2 to be bound, so the first three package
        // rows can be read.
        Host.waitUntil("the packages", () -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(2) != null);
    }

    @After
    public void tearDown() {
        PayTask.setPaidForTest(false);
    }

    private int vipStatus() {
        // Reads the user stored in the session, which the preview updates when it re-reads the
        // user.
        return UserSessionStore.getUser(RuntimeEnvironment.getApplication()).vipStatus;
    }

    /** Picks the first package and pays with Alipay, the preselected way. */
    private PayPreviewActivity payFirstPackage() {
        Host.tap(list.findViewHolderForAdapterPosition(0).itemView);
        PayPreviewActivity preview = Host.next(PayPreviewActivity.class);
        // No payment option is tapped, so the preselected Alipay is used.
        preview.findViewById(R.id.button_pay).performClick();
        return preview;
    }

    @Test
    public void memberScreenListsTheServersPackages() {
        List<String> texts = Host.texts(member);
        assertTrue(texts.containsAll(Arrays.asList("Membership", "1 month", "VIP for 30 days",
                "30.00 yuan a month", "30.00 yuan", "3 months", "12 months", "180.00 yuan")));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Only the second package shows the special badge.
        assertFalse(first.findViewById(R.id.body_special).isShown());
        assertTrue(second.findViewById(R.id.body_special).isShown());
    }

    @Test
    public void unpaidAlipayEndsInTheFailureMessage() {
        PayPreviewActivity preview = payFirstPackage();
        // The server counts one pay request under the current session key.
        assertEquals(1, Host.server().payVisits(Host.sessionKey()));
        assertTrue(Host.texts(preview).containsAll(Arrays.asList("Order: VIP member, 1 month", "30.00 yuan")));
        // A membership package needs no mobile number, so the field stays hidden.
        assertFalse(preview.findViewById(R.id.mobile).isShown());

        Host.waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("The payment failed", ShadowToast.getTextOfLatestToast());
        // After 3500 ms the failed payment still leaves the preview open and the user at vipStatus
        // 0.
        Host.run(3500);
        assertFalse(preview.isFinishing());
        assertEquals(0, vipStatus());
    }

    @Test
    public void paidAlipayReReadsTheUserAsVip() {
        PayTask.setPaidForTest(true);
        PayPreviewActivity preview = payFirstPackage();
        Host.waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("The payment succeeded", ShadowToast.getTextOfLatestToast());
        // Marks the newest order paid on the server, which is what lets the re-read user come back
        // as a VIP.
        Host.server().payLatestOrder(Host.sessionKey());

        Host.waitUntil("the user re-read", preview::isFinishing);
        assertEquals(1, vipStatus());
        // The preview finishes with result 11221, and handing that result back to the member
        // screen makes it finish too.
        assertEquals(11221, shadowOf(preview).getResultCode());
        shadowOf(member).receiveResult(new Intent(member, PayPreviewActivity.class), 11221, null);
        assertTrue(member.isFinishing());
    }

    @Test
    public void aPaidAnswerWithoutAPaidOrderMakesNoVip() {
        PayTask.setPaidForTest(true);
        PayPreviewActivity preview = payFirstPackage();
        Host.waitUntil("the user re-read", preview::isFinishing);
        // Alipay answered paid but no order was marked paid, so the re-read user still has
        // vipStatus 0.
        assertEquals(0, vipStatus());
    }
}
