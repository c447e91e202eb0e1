package com.cydetra.todayDating.lists;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EncounterGuideTest {

    /**
     * Through the app's start, which opens the local database: the guide over the cards shows on
     * the first visit only and goes on a tap.
     */
    @Test
    public void theGuideShowsOnTheFirstVisitOnly() {
        // Signs in before the welcome screen runs.
        Host.register(1, 30);
        // No newer release, so no update dialog stops the start.
        Host.launch(GlWelcomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), GlWelcomeActivity.class));
        // The home screen the welcome screen started.
        final GlHomeActivity home = Host.next(GlHomeActivity.class);
        home.findViewById(R.id.tab_encounter_label).performClick();
        final View guide = home.findViewById(R.id.guide);
        Host.waitUntil("the guide", guide::isShown);
        assertTrue(Host.texts(guide).contains("Swipe right to like, left to pass. Tap to start"));
        // The guide goes at once on a tap, with no wait.
        Host.tap(guide);
        assertFalse(guide.isShown());

        // A second home opens straight on the encounter tab through the "t" extra.
        final GlHomeActivity again = Host.launch(GlHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GlHomeActivity.class).putExtra("t", "ENCOUNTER"));
        // Waiting for Lily means the cards have loaded, so a guide that was going to show would
        // already be up.
        Host.waitForText(again, "Lily");
        assertFalse(again.findViewById(R.id.guide).isShown());
    }
}
