/*
 * Walks from the settings screen into its rows against the stub server: about, the help list and
 * detail, the safety tips grid with its nested groups, feedback checks and sending, and the
 * version row. Before each test, setUp registers a user and brings up settings. open clicks a row
 * and then brings up the screen the app started, through Host.next, which waits for the start
 * intent. Screens that load from the server are read only after Host.waitUntil sees their content,
 * since the answers arrive off the main thread.
 */
package com.cydetra.todayDating.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.BaseActivity;
import com.cydetra.todayDating.activity.ClientAboutUsActivity;
import com.cydetra.todayDating.activity.ClientFeedbackActivity;
import com.cydetra.todayDating.activity.ClientHelpDetailActivity;
import com.cydetra.todayDating.activity.ClientHelpListActivity;
import com.cydetra.todayDating.activity.ClientSecurityDetailActivity;
import com.cydetra.todayDating.activity.ClientSecurityListActivity;
import com.cydetra.todayDating.activity.ClientSecuritySecondaryActivity;
import com.cydetra.todayDating.activity.ClientSettingActivity;
import com.cydetra.todayDating.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ClientSettingActivity settings;

    @Before
    public void setUp() {
        Host.register(1, 30);
        ClientSettingActivity.start(Host.launch(BaseActivity.class, null));
        settings = Host.next(ClientSettingActivity.class);
    }

    /**
     * Clicks a settings row by its id, then waits for the app to start the given screen type and
     * brings it up. It fails with a timeout if the app starts another screen or none.
     */
    private <T extends Activity> T open(int row, Class<T> screen) {
        settings.findViewById(row).performClick();
        return Host.next(screen);
    }

    /**
     * The view showing the text, once the screen shows it (a list fills after its answer).
     */
    private static View view(final Activity activity, final String text) {
        final ArrayList<View> found = new ArrayList<>();
        // Each poll clears and refills the list, so a view found before layout is looked up again.
        // The height check keeps back a row that is attached but not yet measured, since Host.tap
        // aims at the view's middle.
        Host.waitUntil(text, () -> {
            found.clear();
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty() && found.get(0).isShown() && found.get(0).getHeight() > 0;
        });
        return found.get(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheVersionAndTheServersText() {
        final ClientAboutUsActivity about = open(R.id.item_about, ClientAboutUsActivity.class);
        // The version field fills only after the server answers, so an empty text means the answer
        // has not been handled yet.
        Host.waitUntil("the server's text", () -> text(about, R.id.tvAppVersion).length() > 0);
        assertEquals("800012345", text(about, R.id.tvAppVersion));
        assertEquals("Version 1.0 (channel 1)", text(about, R.id.tvAppChannel));
        // The expected year is read from the clock at run time rather than fixed.
        assertEquals("Copyright " + Calendar.getInstance().get(Calendar.YEAR) + " TodayDating", text(about, R.id.tvProtocol));
    }

    @Test
    public void helpListsTheTopicsAndOpensOne() {
        final ClientHelpListActivity help = open(R.id.item_help, ClientHelpListActivity.class);
        view(help, "How are nearby users found?");
        // A down/up touch pair is used instead of performClick, so the list's own item handler
        // decides which topic opens.
        Host.tap(view(help, "Why can't I reply to a message?"));

        final ClientHelpDetailActivity detail = Host.next(ClientHelpDetailActivity.class);
        Host.waitUntil("the content", () -> text(detail, R.id.tvContent).length() > 0);
        assertEquals("Why can't I reply to a message?", text(detail, R.id.tvTitle));
        assertEquals("Replying is a member service. Become a member in the user centre to reply freely.",
                text(detail, R.id.tvContent));
    }

    @Test
    public void securityGridOpensGroupsAndTips() {
        final ClientSecurityListActivity list = open(R.id.item_security, ClientSecurityListActivity.class);
        final View header = view(list, "When you meet");
        final View never = view(list, "Never send money");
        final View keep = view(list, "Keep your details private");
        // Two tips a row under a header as wide as the list.
        assertEquals(list.findViewById(R.id.security_list).getWidth(), header.getWidth());
        // In window coordinates, a larger left edge and the same top edge put the second tip to
        // the right of the first, in the same row.
        assertTrue(locationX(keep) > locationX(never));
        assertEquals(locationY(never), locationY(keep));

        Host.tap(never);
        final ClientSecurityDetailActivity tip = Host.next(ClientSecurityDetailActivity.class);
        Host.waitUntil("the tip", () -> text(tip, R.id.tvContent).length() > 0);
        assertEquals("Nobody you met here should ask you for money. Report such users.", text(tip, R.id.tvContent));

        // The list is still alive under the detail screen, so a group entry on it can be tapped;
        // it opens a secondary screen of tips, not a tip.
        Host.tap(view(list, "Spotting a scam"));
        final ClientSecuritySecondaryActivity group = Host.next(ClientSecuritySecondaryActivity.class);
        assertEquals("Spotting a scam", text(group, R.id.security_title));
        Host.tap(view(group, "Leaving the app"));
        final ClientSecurityDetailActivity nested = Host.next(ClientSecurityDetailActivity.class);
        Host.waitUntil("the tip", () -> text(nested, R.id.tvContent).length() > 0);
        assertEquals("Leaving the app", text(nested, R.id.tvTitle));
        assertEquals("Be careful when someone wants to move the chat elsewhere at once.", text(nested, R.id.tvContent));
    }

    /**
     * Both helpers read the position in the window, not in the parent, so tips in different
     * containers compare on one scale.
     */
    private static int locationX(View view) {
        final int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    private static int locationY(View view) {
        final int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void feedbackTooShortOrWithoutContactIsRefusedAndGoodFeedbackIsSent() {
        final ClientFeedbackActivity feedback = open(R.id.item_feedback, ClientFeedbackActivity.class);
        final EditText content = (EditText) feedback.findViewById(R.id.etContent);
        final EditText contact = (EditText) feedback.findViewById(R.id.etContact);
        final View send = feedback.findViewById(R.id.rc_second_right_ctv);
        assertEquals("Send", ((TextView) send).getText().toString());

        // "Nice" has four characters and is refused with the length message before the contact is
        // looked at.
        content.setText("Nice");
        contact.setText("13800000000");
        send.performClick();
        assertEquals("Please write at least 5 characters", ShadowToast.getTextOfLatestToast());
        content.setText("Nice app, more users please");
        contact.setText("");
        send.performClick();
        assertEquals("Please enter your contact", ShadowToast.getTextOfLatestToast());
        // Gives any request that slipped through 300 ms to reach the server before checking that
        // none did.
        Host.run(300);
        assertEquals(Collections.emptyList(), Host.server().feedback());
        assertFalse(feedback.isFinishing());

        contact.setText("13800000000");
        send.performClick();
        // A successful send closes the screen; the server then holds one entry, the content and
        // the contact joined by " | ".
        Host.waitUntil("the screen to close", feedback::isFinishing);
        assertEquals(Collections.singletonList("Nice app, more users please | 13800000000"), Host.server().feedback());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdatesDoesNothing() {
        // Only checks that no screen starts after 300 ms; any other effect of the click goes
        // unchecked.
        settings.findViewById(R.id.item_version).performClick();
        Host.run(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
