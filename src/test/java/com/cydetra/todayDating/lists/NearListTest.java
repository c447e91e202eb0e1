/*
 * Tests the nearby list opened from the near sub-tab of MASTER against the stub server: distance
 * order, pull to refresh, single greets, the batch greet with its next page, and opening profiles.
 * The helpers near, list and text are package-visible so the paging test can reuse them.
 */
package com.cydetra.todayDating.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.UserExplorerActivity;
import com.cydetra.todayDating.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NearListTest {

    @Test
    public void showsTheNearestFirstAndRefreshesOnAPull() {
        final GlHomeActivity home = near();
        // Lily's row comes first at 3.6 km, the nearest of the users listed.
        assertEquals("3.6 km", text(list(home).getChildAt(0), R.id.body_distance));
        // A pull of 300 px (150 px of header, past its 100 px) asks the server again.
        Lists.drag(home.findViewById(R.id.swipe_container), 100, 400);
        // After the pull, the list holds 12 items, the count the test expects once the reload is
        // done.
        Host.waitUntil("the list reloaded", () -> list(home).getAdapter().getItemCount() == 12);
        Host.waitForText(home, "Lily");
    }

    @Test
    public void greetsOne() {
        final GlHomeActivity home = near();
        final View greet = list(home).getChildAt(0).findViewById(R.id.body_greet);
        greet.performClick();
        // The greet button turns off once its greet succeeds, and the toast confirms it.
        Host.waitUntil("greet button disabled", () -> !greet.isEnabled());
        assertEquals("Greeted", ShadowToast.getTextOfLatestToast());
        assertTrue(Lists.listed(10002, "Lily").greetStatus);
        // Emma staying ungreeted shows that the one tap greeted Lily only.
        assertFalse(Lists.listed(10002, "Emma").greetStatus);
    }

    @Test
    public void greetsTheRestOfThePageInOneBatchThenLoadsTheNext() {
        final GlHomeActivity home = near();
        // A single tap greets everyone still ungreeted on the page in one batch and then loads the
        // next page.
        home.findViewById(R.id.load_more).performClick();
        Host.waitUntil("the next page", () -> list(home).getAdapter().getItemCount() == 12);
        assertEquals("Greeted them all", ShadowToast.getTextOfLatestToast());
        assertTrue(Lists.listed(10002, "Zoe").greetStatus);
        assertTrue(Lists.listed(10002, "Chloe").greetStatus);

        // Nobody left to greet and no more pages: the button only says so.
        home.findViewById(R.id.load_more).performClick();
        assertEquals("Everyone here has been greeted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingAUserShowsTheProfile() {
        final GlHomeActivity home = near();
        // Lily is greeted first so that the two rows differ when opened.
        list(home).getChildAt(0).findViewById(R.id.body_greet).performClick();
        Host.waitUntil("greeted", () -> !list(home).getChildAt(0).findViewById(R.id.body_greet).isEnabled());

        list(home).getChildAt(0).performClick();
        UserExplorerActivity.Builder build = explorer(home);
        // The greeted row opens with bottom 2 and no id list, while the ungreeted Emma opens with
        // bottom 0 and all six ids.
        assertEquals(2, build.bottom);
        assertEquals("NEAR", build.from);
        assertNull(build.userIdList);
        list(home).getChildAt(1).performClick();
        build = explorer(home);
        assertEquals(0, build.bottom);
        assertEquals(Lists.listed(10002, "Emma").id, build.userId);
        assertEquals(6, build.userIdList.size());
    }

    /**
     * The home starts on MASTER, and the near sub-tab is then tapped to reach this list.
     */
    static GlHomeActivity near() {
        final GlHomeActivity home = Lists.home("MASTER");
        home.findViewById(R.id.tab_near).performClick();
        Host.waitForText(home, "Lily");
        return home;
    }

    static RecyclerView list(GlHomeActivity home) {
        return (RecyclerView) home.findViewById(R.id.swipe_container).findViewById(R.id.refresh_recycler_rv);
    }

    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * This takes the next activity started for a result, so each call reads one click's intent.
     */
    private static UserExplorerActivity.Builder explorer(GlHomeActivity home) {
        return (UserExplorerActivity.Builder) shadowOf(home).getNextStartedActivityForResult().intent.getSerializableExtra("build");
    }
}
