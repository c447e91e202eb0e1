/*
 * Checks the grid tab opened with channel MASTER against the server's six women. The tests check
 * the rows shown, greeting from a row's heart, opening a profile and applying the explorer's
 * result, and the banner. After each action, the hearts' selected state is compared with what the
 * type 10001 search on the server reports.
 */
package com.cydetra.todayDating.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.PayActiveActivity;
import com.cydetra.todayDating.activity.UserExplorerActivity;
import com.cydetra.todayDating.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FateListTest {

    @Test
    public void gridShowsTheServersUsers() {
        final GlHomeActivity home = Lists.home("MASTER");
        Host.waitForText(home, "Lily");
        assertTrue(Host.texts(home).containsAll(Arrays.asList("Lily", "24 years", "Recommended", "VIP", "Grace")));
        // The server's six women and the footer.
        assertEquals(7, grid(home).getAdapter().getItemCount());
    }

    @Test
    public void greetingOneMarksItGreeted() {
        final GlHomeActivity home = Lists.home("MASTER");
        Host.waitForText(home, "Lily");
        // Row 0 of the grid holds Lily, so its heart greets her.
        final View heart = grid(home).getChildAt(0).findViewById(R.id.body_heart);
        heart.performClick();
        Host.waitUntil("heart selected", heart::isSelected);
        assertTrue(Lists.listed(10001, "Lily").greetStatus);
        // Grace staying ungreeted shows that the tap greeted one user only.
        assertFalse(Lists.listed(10001, "Grace").greetStatus);
    }

    @Test
    public void openingAUserShowsTheProfileAndMarksWhomItGreeted() {
        final GlHomeActivity home = Lists.home("MASTER");
        Host.waitForText(home, "Lily");
        // Row 1 is Grace, as the builder's user id confirms below.
        grid(home).getChildAt(1).performClick();
        final IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(UserExplorerActivity.class.getName(), started.intent.getComponent().getClassName());
        final UserExplorerActivity.Builder build = (UserExplorerActivity.Builder) started.intent.getSerializableExtra("build");
        assertEquals("FATE", build.from);
        assertEquals(Lists.listed(10001, "Grace").id, build.userId);
        assertEquals(6, build.userIdList.size());

        // The explorer answers with the users greeted there.
        final ArrayList<String> greeted = new ArrayList<>(Arrays.asList(build.userId));
        // The explorer's answer is faked with request code 11195 and a "user" list that holds
        // Grace's id only.
        shadowOf(home).receiveResult(started.intent, 11195, new Intent().putStringArrayListExtra("user", greeted));
        Host.run(100);
        // Only the row whose id came back gets its heart selected; Lily's row is left as it was.
        assertFalse(grid(home).getChildAt(0).findViewById(R.id.body_heart).isSelected());
        assertTrue(grid(home).getChildAt(1).findViewById(R.id.body_heart).isSelected());
    }

    @Test
    public void bannerOpensThePromotion() {
        final GlHomeActivity home = Lists.home("MASTER");
        // Tapping the header banner starts the payment activity for a result.
        home.findViewById(R.id.image_header).performClick();
        assertEquals(PayActiveActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private static RecyclerView grid(GlHomeActivity home) {
        // The list is nested inside the grid's refresh container, so it is looked up inside that
        // container.
        return (RecyclerView) home.findViewById(R.id.swipe_grid).findViewById(R.id.refresh_recycler_rv);
    }
}
