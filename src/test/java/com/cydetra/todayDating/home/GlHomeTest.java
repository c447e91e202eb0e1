/*
 * Drives the home activity against the stub server through the tab bar, the unread badge, the
 * first-visible greeting dialog, the message poller and push intents. The @Before signs in, and
 * most tests reach home the way a user does, through the welcome screen in home(). Results are
 * then checked in two places: in the views, and by asking the server again with blocking ApiClient
 * calls. The tap and assertShown helpers hold the tab checks, and startHome and conversations are
 * package-visible so the random match test can reuse them.
 */
package com.cydetra.todayDating.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.activity.MessageConverseActivity;
import com.cydetra.todayDating.dialog.UserFirstVisibleFragment;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.model.MessageList;
import com.cydetra.todayDating.model.MessagePush;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.result.RetroListMessageResult;
import com.cydetra.todayDating.poll.MessageListener;
import com.cydetra.todayDating.poll.MessagePoller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/**
 * The home shell against the stub server: tabs, unread badge, first-visible batch greet and a
 * tapped push.
 */
@RunWith(RobolectricTestRunner.class)
public class GlHomeTest {

    /**
     * assertShown expects each id here to resolve to an attached fragment with a view, so a
     * container missing from the layout fails with a NullPointerException rather than an
     * assertion.
     */
    private static final int[] FRAGMENTS = {R.id.fragment_friends, R.id.fragment_near, R.id.fragment_encounter,
            R.id.fragment_messages, R.id.fragment_user_master};

    @Before
    public void signIn() {
        // No newer release to offer, so the welcome screen goes straight home.
        Host.register(1, 26);
    }

    /**
     * The order matters: the discover label reopens whichever sub-tab was last chosen under it, so
     * each tap also checks what the tap before it left behind.
     */
    @Test
    public void eachTabShowsItsFragment() {
        final GlHomeActivity home = home();
        // On the first visit, before any sub-tab has been picked, the discover label lands on the
        // friends sub-tab.
        tap(home, R.id.tab_friends_label, R.id.fragment_friends);
        tap(home, R.id.tab_encounter_label, R.id.fragment_encounter);
        tap(home, R.id.tab_messages_label, R.id.fragment_messages);
        tap(home, R.id.tab_acc, R.id.fragment_user_master);
        tap(home, R.id.tab_friends_label, R.id.fragment_friends);
        tap(home, R.id.tab_near, R.id.fragment_near);
        tap(home, R.id.tab_encounter_label, R.id.fragment_encounter);
        // Discover comes back to the sub-tab last chosen under it.
        tap(home, R.id.tab_friends_label, R.id.fragment_near);
        // Picking the friends sub-tab directly switches back away from near.
        tap(home, R.id.tab_friends, R.id.fragment_friends);
    }

    @Test
    public void badgeShowsTheUnreadCountTheServerReports() {
        // The greet runs before home starts, so the unread count is already on the server when
        // home first loads; the assert keeps the test from passing against an empty badge.
        ApiClient.getUserService().postUserGreet("1001", "FATE").toBlocking().first();
        final int unread = ApiClient.getMessageService().postMessageList(1).toBlocking().first().items.unread;
        assertTrue(unread > 0);
        final GlHomeActivity home = home();
        final TextView badge = (TextView) home.findViewById(R.id.tab_messages_badge_text);
        final View bar = home.findViewById(R.id.tab_messages);
        // The same count appears in two formats, "N new messages" on the sliding badge and "N
        // unread" on the tab.
        Host.waitUntil("the badge", () -> badge.getText().toString().equals(unread + " new messages"));
        // The badge slides down into view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A top margin of zero means the badge bar sits fully in view.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin);
        assertTrue(Host.texts(home).contains(unread + " unread"));

        // Once the conversation is read, the badge slides up out of view and the count goes.
        ApiClient.getMessageService().postMessageDetail("1001").toBlocking().first();
        // Nothing in the test tells home that the conversation was read, so this wait depends on
        // home fetching the count again by itself.
        Host.waitUntil("no unread", () -> !Host.texts(home).contains(unread + " unread"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Once hidden, the bar is pushed up by exactly its own height and can no longer be tapped.
        assertEquals(-bar.getHeight(), ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin);
        assertFalse(bar.hasOnClickListeners());
    }

    /**
     * The dialog is never shown by the test, so the wait depends on home opening it by itself;
     * four conversations afterwards means every user it held got a greeting.
     */
    @Test
    public void firstVisibleDialogGreetsAllItsUsers() {
        final GlHomeActivity home = home();
        final String tag = "UserFirstVisibleFragment";
        Host.waitUntil("the dialog", () -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        final Fragment dialog = home.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getView().findViewById(R.id.greet).performClick();
        Host.waitUntil("four conversations", () -> conversations().size() == 4);
        assertNull(home.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void firstVisibleDialogWithFewerUsersGreetsThose() {
        final GlHomeActivity home = home();
        // The two users are copied out of the search result so that the list the dialog holds is
        // independent of the response.
        final List<UserInfo> two = new ArrayList<>(ApiClient.getUserService().postUserSearch(10004).toBlocking().first()
                .items.list.subList(0, 2));
        final UserFirstVisibleFragment dialog = (UserFirstVisibleFragment) Fragment.instantiate(home,
                UserFirstVisibleFragment.class.getName());
        dialog.setUsers(two);
        dialog.show(home.getSupportFragmentManager(), "two");
        // Draining the looper lets the dialog create its view, which getView would otherwise
        // return as null.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.greet).performClick();
        Host.waitUntil("two conversations", () -> conversations().size() == 2);
    }

    /** A second start of the message poller replaces its timer, so close stops all polling. */
    @Test
    public void aRestartedMessagePollerStopsOnClose() {
        // The computation scheduler is swapped for test time so that the poller's timer only moves
        // when the test advances it, and io work runs at once on the calling thread.
        final TestScheduler time = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        final List<RetroListMessageResult> fetched = new ArrayList<>();
        MessagePoller.getInstance().addListener(new MessageListener() {
            @Override
            public void mOnMessageReceivedException(Throwable throwable) {
            }

            @Override
            public void mOnMessageDataReceived(RetroListMessageResult result, boolean fromUser) {
                fetched.add(result);
            }
        });
        MessagePoller.getInstance().setRemaining(0);
        MessagePoller.getInstance().startPolling();
        MessagePoller.getInstance().startPolling();
        // Close follows two starts, so it has to stop the timer the second start put in place of
        // the first.
        MessagePoller.getInstance().close();
        // Test time moves on so that any timer still alive after close would fire and reach the
        // listener.
        time.advanceTimeBy(3, TimeUnit.SECONDS);
        Host.run(500);
        // The hooks are reset before the assert, so a failure here still leaves later tests on
        // real schedulers.
        RxJavaHooks.reset();
        assertTrue(fetched.isEmpty());
    }

    @Test
    public void pushOpensItsConversationAndTheMessageTab() {
        Host.launch(GlWelcomeActivity.class, new Intent());
        final ActivityController<GlHomeActivity> controller = startHome();
        final GlHomeActivity home = controller.get();
        final MessagePush push = new MessagePush();
        // Push type 1 only switches home to the message tab and starts no activity.
        push.pushType = 1;
        controller.newIntent(new Intent(home, GlHomeActivity.class).putExtra("message", push));
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(home, R.id.fragment_messages);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The tab is moved away first so that the final check proves the second push switched back
        // to messages itself.
        tap(home, R.id.tab_friends_label, R.id.fragment_friends);
        // Push type 0 with a user opens that conversation, and the user id travels on in the
        // started intent.
        push.pushType = 0;
        push.userId = "1001";
        push.userName = "Lily";
        controller.newIntent(new Intent(home, GlHomeActivity.class).putExtra("message", push));
        shadowOf(Looper.getMainLooper()).idle();
        final Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageConverseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("userId"));
        assertShown(home, R.id.fragment_messages);
    }

    /**
     * The way a signed-in user comes home: the welcome screen reports the launch and starts home.
     */
    private static GlHomeActivity home() {
        // Host.started supplies the intent that the welcome screen fired, so the launch has to
        // come first.
        Host.launch(GlWelcomeActivity.class, new Intent());
        return startHome().get();
    }

    static ActivityController<GlHomeActivity> startHome() {
        // setup takes the activity through create, start, post-create, resume and visible, and the
        // focus change then follows, so work that waits on window focus also runs.
        return Robolectric.buildActivity(GlHomeActivity.class, Host.started(GlHomeActivity.class)).setup()
                .windowFocusChanged(true);
    }

    static List<MessageList> conversations() {
        // Only the first page of conversations is read, which is enough for the counts of two and
        // four the tests expect.
        return ApiClient.getMessageService().postMessageList(1).toBlocking().first().items.list;
    }

    private static void tap(GlHomeActivity home, int tab, int fragment) {
        home.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(home, fragment);
    }

    /**
     * For shown equal to fragment_near, near has to be unhidden and on screen, while the other
     * four have to be hidden and off screen. Both checks are made, because the hidden flag and the
     * view's visibility can disagree.
     */
    private static void assertShown(GlHomeActivity home, int shown) {
        for (int id : FRAGMENTS) {
            final Fragment fragment = home.getSupportFragmentManager().findFragmentById(id);
            assertEquals(id == shown, !fragment.isHidden());
            assertEquals(id == shown, fragment.getView().isShown());
        }
    }
}
