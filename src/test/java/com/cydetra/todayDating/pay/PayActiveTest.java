/*
 * Tests the promotion screen and the order screen it leads to. setUp registers a user, launches
 * PayActiveActivity and waits until an item row exists, so each test starts on a loaded promotion.
 * The dialog helper lets queued work run, then finds the open dialog fragment by its class-name
 * tag and returns its view for text checks.
 */
package com.cydetra.todayDating.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.PayActiveActivity;
import com.cydetra.todayDating.activity.PayPreviewActivity;
import com.cydetra.todayDating.dialog.ClientDialogFragment;
import com.cydetra.todayDating.dialog.PayActiveDetailFragment;
import com.cydetra.todayDating.dialog.PayProtocolFragment;
import com.cydetra.todayDating.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PayActiveTest {

    private PayActiveActivity active;

    @Before
    public void setUp() {
        Host.register(1, 32);
        active = Host.launch(PayActiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActiveActivity.class));
        Host.waitUntil("the promotion", () -> active.findViewById(R.id.container_item) != null);
    }

    /**
     * Dialog fragments here are added under their class name as tag; the 100 ms run lets the
     * transaction commit before the lookup.
     */
    private static View dialog(FragmentActivity activity, Class<? extends ClientDialogFragment> type) {
        Host.run(100);
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }

    @Test
    public void promotionShowsDescriptionNamesAndItems() {
        // Lets 300 ms pass so the texts of the loaded promotion are laid out before they are read.
        Host.run(300);
        assertTrue(Host.texts(active).containsAll(Arrays.asList("Promotion",
                "Summer offer: a month of membership with a phone top-up.", "Lucas just became a member",
                "Summer pack", "19.90 yuan")));
        // The name list scrolls on its own.
        RecyclerView names = (RecyclerView) active.findViewById(R.id.list_active);
        // Records the scroll offset, then after 500 ms checks it grew, which only an automatic
        // scroll can cause since nothing touches the list.
        int offset = names.computeVerticalScrollOffset();
        Host.run(500);
        assertTrue(names.computeVerticalScrollOffset() > offset);

        active.findViewById(R.id.button_detail).performClick();
        assertTrue(Host.texts(dialog(active, PayActiveDetailFragment.class)).contains("Rules"));
    }

    @Test
    public void itemOpensItsOrderWhichShowsTheAgreementAndNeedsAMobile() {
        active.findViewById(R.id.container_item).performClick();
        // Tapping an item opens PayPreviewActivity for it, read here through Host.next.
        PayPreviewActivity preview = Host.next(PayPreviewActivity.class);
        assertTrue(Host.texts(preview).containsAll(Arrays.asList("Order: Summer pack", "19.90 yuan")));
        // This package shows the mobile field on its order screen, unlike the membership package
        // in PayMemberTest.
        assertTrue(preview.findViewById(R.id.mobile).isShown());

        preview.findViewById(R.id.link_protocol).performClick();
        assertTrue(Host.texts(dialog(preview, PayProtocolFragment.class)).contains("Payment agreement"));

        // Paying with the mobile field left empty is answered with a toast asking for the number.
        preview.findViewById(R.id.button_pay).performClick();
        Host.waitUntil("the answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("This package needs your phone number", ShadowToast.getTextOfLatestToast());
    }
}
