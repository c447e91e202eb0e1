package com.cydetra.todayDating.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * The random match panel fed by UserSearchPoller, in a JVM of its own: the poller is a singleton
 * whose countdown stops after one search until the user passes or greets.
 */
@RunWith(RobolectricTestRunner.class)
public class GlHomeRandomMatchTest {

    @After
    public void resetHooks() {
        // RxJavaHooks are global to the JVM, so they are reset so that later tests get real
        // schedulers.
        RxJavaHooks.reset();
    }

    @Test
    public void panelShowsAFoundUserAndPassOrGreetReachTheServer() {
        Host.register(1, 26);
        final TestScheduler time = new TestScheduler();
        // The welcome screen is launched before the hooks are set, so it runs on real schedulers.
        Host.launch(GlWelcomeActivity.class, new Intent());
        // Set before the pollers start, so their timers run on test time, and are set at once
        // rather than on an io thread that may come after the test time has moved on.
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        final GlHomeActivity home = GlHomeTest.startHome().get();
        final View panel = home.findViewById(R.id.match_panel);
        // The panel starts pushed down out of view.
        assertTrue(panel.getTranslationY() > 0);

        // A null previous accepts any user as the first match.
        final String passed = nextMatch(time, panel, null);
        home.findViewById(R.id.match_dislike).performClick();
        // A passed user leaves the encounter list at the server.
        Host.waitUntil("the pass at the server", () -> !encounterIds().contains(passed));

        final String greeted = nextMatch(time, panel, passed);
        home.findViewById(R.id.match_greet).performClick();
        Host.waitUntil("the greeting at the server", () -> !encounterIds().contains(greeted));
        // The greeting opens a conversation whose newest entry is from the greeted user.
        assertEquals(greeted, GlHomeTest.conversations().get(0).sender.id);
    }

    /**
     * Lets a minute pass for UserSearchPoller and waits for the panel to slide up with a new user.
     */
    private static String nextMatch(TestScheduler time, View panel, String previous) {
        // Second by second, as MessagePoller's timer ticks on the same scheduler.
        for (int second = 0; second < 60; second++) {
            // Idling the main looper after each tick lets the work the timers post run before the
            // next tick.
            time.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The panel's tag holds the id of the user shown. It must differ from the last one, or the
        // same match is counted twice.
        Host.waitUntil("a match", () -> panel.getTag() != null && !panel.getTag().equals(previous));
        // One more second lets the slide-up finish, so the panel rests at translation 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, panel.getTranslationY(), 0f);
        return (String) panel.getTag();
    }

    private static List<String> encounterIds() {
        final List<String> ids = new ArrayList<>();
        for (UserInfo user : ApiClient.getUserService().postUserSearch(10004).toBlocking().first().items.list) {
            ids.add(user.id);
        }
        return ids;
    }
}
