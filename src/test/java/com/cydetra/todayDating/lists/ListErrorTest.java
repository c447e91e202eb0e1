/*
 * With a session key the server does not know, each of the three list fragments shows the refusal
 * and a retry button. Once the real key is saved back, retrying loads all three lists. The
 * sub-tabs are visited in turn so that each fragment makes its own load, and the lists are checked
 * again after the retries.
 */
package com.cydetra.todayDating.lists;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.manage.UserSessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ListErrorTest {

    /**
     * The server refuses an unknown session: each list shows its answer with a retry, and the
     * retry loads the list once the session is good again.
     */
    @Test
    public void aRefusedLoadShowsTheErrorAndRetryLoadsTheList() {
        Host.register(1, 30);
        // The registered key is kept aside so it can be restored once the refusals have been seen.
        final String session = Host.sessionKey();
        UserSessionStore.saveSessionKey(RuntimeEnvironment.getApplication(), "unknown");
        final GlHomeActivity home = Host.launch(GlHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GlHomeActivity.class).putExtra("t", "MASTER"));
        // Each tab is opened before its check, so that fragment has made a request and had it
        // refused.
        final View fate = shownError(home, R.id.fragment_friends);
        home.findViewById(R.id.tab_near).performClick();
        final View near = shownError(home, R.id.fragment_near);
        home.findViewById(R.id.tab_encounter_label).performClick();
        final View encounter = shownError(home, R.id.fragment_encounter);

        UserSessionStore.saveSessionKey(RuntimeEnvironment.getApplication(), session);
        // All three retries run while the encounter tab is showing, so the hidden lists have to
        // reload as well.
        for (View list : new View[] {encounter, near, fate}) {
            list.findViewById(R.id.cl_action_feed_ctv).performClick();
        }
        Host.waitForText(home, "Lily");
        home.findViewById(R.id.tab_friends_label).performClick();
        // Switching tabs afterwards shows that near and fate each loaded their own content rather
        // than still showing the refusal.
        Host.waitForText(near, "3.6 km");
        home.findViewById(R.id.tab_friends).performClick();
        Host.waitForText(fate, "24 years");
    }

    private static View shownError(GlHomeActivity home, int fragmentId) {
        final View view = home.getSupportFragmentManager().findFragmentById(fragmentId).getView();
        // The server's refusal text and the retry prompt both have to be in the same fragment's
        // view.
        Host.waitUntil("the refusal", () -> Host.texts(view).contains("Please register first"));
        assertTrue(Host.texts(view).contains("Tap to retry"));
        return view;
    }
}
