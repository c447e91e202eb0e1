/*
 * Tests the encounter card stack on the home tab against the stub server. Each test waits for Lily
 * on the top card, then drives the stack through the fling view's top card listener or a tap, and
 * checks the server's search lists by type through Lists.listed.
 */
package com.cydetra.todayDating.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.UserExplorerActivity;
import com.cydetra.todayDating.host.Host;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EncounterListTest {

    @Test
    public void cardSwipedRightGreets() {
        final GlHomeActivity home = encounter();
        // The right swipe goes through the card's own listener, as a fling would, and Grace is the
        // next card in line.
        cards(home).getTopCardListener().selectRight();
        Host.waitForText(home, "Grace");
        Host.waitUntil("greeted", () -> "Greeted".equals(ShadowToast.getTextOfLatestToast()));
        // After a right swipe, Lily shows as greeted in the type 10001 list and is gone from the
        // type 10004 list.
        assertTrue(Lists.listed(10001, "Lily").greetStatus);
        assertNull(Lists.listed(10004, "Lily"));
    }

    @Test
    public void cardSwipedLeftIsMarkedUninterested() {
        final GlHomeActivity home = encounter();
        cards(home).getTopCardListener().selectLeft();
        Host.waitForText(home, "Grace");
        // A pass shows no toast to wait on, so the test gives it a fixed time to reach the server.
        Host.run(500);
        assertNull(Lists.listed(10004, "Lily"));
        assertFalse(Lists.listed(10001, "Lily").greetStatus);
    }

    @Test
    public void anEmptyStackShowsTheEmptyState() {
        GlHomeActivity home = encounter();
        // These five are the cards after Lily, in order, so a sixth left swipe empties the stack.
        for (String next : new String[] {"Grace", "Mia", "Chloe", "Emma", "Zoe"}) {
            cards(home).getTopCardListener().selectLeft();
            Host.waitForText(home, next);
        }
        assertFalse(Host.texts(home).contains("Nothing here yet"));
        cards(home).getTopCardListener().selectLeft();
        Host.waitForText(home, "Nothing here yet");

        // Coming back later: the server has nobody left to meet.
        home = Host.launch(GlHomeActivity.class, home.getIntent());
        Host.waitForText(home, "Nothing here yet");
    }

    @Test
    public void tappingACardOpensTheProfile() {
        final GlHomeActivity home = encounter();
        // Tapping the top card opens the profile with the whole stack of six ids and Lily as the
        // chosen user.
        Host.tap(cards(home).getSelectedView());
        final UserExplorerActivity.Builder build = (UserExplorerActivity.Builder)
                shadowOf(home).getNextStartedActivityForResult().intent.getSerializableExtra("build");
        assertEquals("ENCOUNTER", build.from);
        assertEquals(Lists.listed(10004, "Lily").id, build.userId);
        assertEquals(6, build.userIdList.size());
    }

    private static GlHomeActivity encounter() {
        final GlHomeActivity home = Lists.home("ENCOUNTER");
        Host.waitForText(home, "Lily");
        return home;
    }

    /**
     * The stack is found by its id in the home layout; each call looks it up again.
     */
    private static SwipeFlingAdapterView cards(GlHomeActivity home) {
        return (SwipeFlingAdapterView) home.findViewById(R.id.swipe_view);
    }
}
