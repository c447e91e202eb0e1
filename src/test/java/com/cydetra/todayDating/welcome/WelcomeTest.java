/*
 * Exercises the welcome screen against the stub server: the register panel's choices, a full
 * registration through the question screens to home, going home when a session already exists, and
 * the update offer's download. setUp sets the server's release to 1.0 before every test; the
 * update test raises it to 9.0.
 */
package com.cydetra.todayDating.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.activity.UserRegisterQuestionActivity;
import com.cydetra.todayDating.dialog.ClientDialogFragment;
import com.cydetra.todayDating.dialog.ClientUpdateFragment;
import com.cydetra.todayDating.dialog.UserRegisterAgeFragment;
import com.cydetra.todayDating.dialog.UserRegisterProtocolFragment;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.rely.spinnerwheel.WheelVerticalView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private GlWelcomeActivity welcome;

    @Before
    public void setUp() {
        Host.server().setRelease("1.0", "", false);
    }

    /**
     * Waits up to 15 seconds for the register panel to show, so the tests click a visible form.
     */
    private void launch() {
        welcome = Host.launch(GlWelcomeActivity.class, null);
        Host.waitUntil("the register panel", () -> welcome.findViewById(R.id.register_panel).isShown());
    }

    private String text(int id) {
        return ((TextView) welcome.findViewById(id)).getText().toString();
    }

    /**
     * Looks up the dialog by its class name, used as the fragment tag. The 100 ms of looper time
     * first lets a just-requested dialog be committed. The result is null when no such dialog is
     * showing.
     */
    private <T extends ClientDialogFragment> T dialog(Class<T> type) {
        Host.run(100);
        return type.cast(welcome.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    @Test
    public void launcherShowsTheRegisterPanelAndItsChoices() {
        launch();
        assertEquals("24 years", text(R.id.register_age_label));
        assertTrue(Host.texts(welcome).contains("Register"));

        welcome.findViewById(R.id.register_gender_icon).performClick();
        assertEquals("Female", text(R.id.register_gender_label));
        welcome.findViewById(R.id.register_gender_avatar).performClick();
        assertEquals("Male", text(R.id.register_gender_label));

        welcome.findViewById(R.id.register_age_label).performClick();
        UserRegisterAgeFragment ages = dialog(UserRegisterAgeFragment.class);
        ((WheelVerticalView) ages.getView().findViewById(R.id.maxWheel)).setCurrentItem(9);
        ages.getView().findViewById(R.id.dialog_positive).performClick();
        assertEquals("27 years", text(R.id.register_age_label));

        welcome.findViewById(R.id.register_protocol).performClick();
        UserRegisterProtocolFragment protocol = dialog(UserRegisterProtocolFragment.class);
        assertTrue(Host.texts(protocol.getView()).contains(welcome.getString(R.string.user_protocol_title)));
    }

    @Test
    public void registerAnswersTheQuestionsAndLandsHome() {
        launch();
        welcome.findViewById(R.id.register_gender_icon).performClick();
        welcome.findViewById(R.id.register_submit).performClick();

        UserRegisterQuestionActivity questions = Host.next(UserRegisterQuestionActivity.class);
        assertNotNull(Host.server().userId(Host.sessionKey()));
        RecyclerView list = (RecyclerView) questions.findViewById(R.id.user_register_question_list);
        TextView title = (TextView) questions.findViewById(R.id.rc_root_title_ctv);
        assertEquals("Question 1 of 4", title.getText().toString());
        // Answers each question by tapping the option at adapter position 1, then waits for the
        // title to change or the screen to close. The loop ends once the last answer finishes the
        // question screen.
        while (!questions.isFinishing()) {
            final String asked = title.getText().toString();
            // The layout check keeps the tap from landing on a row from the previous question that
            // is about to be rebound.
            Host.waitUntil("the options", () -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(1) != null);
            Host.tap(list.findViewHolderForAdapterPosition(1).itemView);
            Host.waitUntil("the next question", () -> questions.isFinishing() || !asked.equals(title.getText().toString()));
        }
        // Host.started takes started intents in turn until one for home appears, or times out
        // after 15 seconds.
        Host.started(GlHomeActivity.class);
    }

    @Test
    public void aSecondStartWithTheSessionGoesHome() {
        // Registering through Host saves a session before the welcome screen starts.
        Host.register(1, 30);
        // Focus comes back at once, as after a dialog: still one launch report, so one home.
        Robolectric.buildActivity(GlWelcomeActivity.class).setup().windowFocusChanged(true)
                .windowFocusChanged(false).windowFocusChanged(true);
        Host.started(GlHomeActivity.class);
        // After two more seconds, no further start may be queued, so a second home start fails
        // this check.
        Host.run(2000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theUpdateOfferDownloadsTheServersFile() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A release above the 1.0 set in setUp, with notes, so the welcome screen offers the
        // update.
        Host.server().setRelease("9.0", "All new", false);
        welcome = Host.launch(GlWelcomeActivity.class, null);
        Host.waitUntil("the update offer", () -> dialog(ClientUpdateFragment.class) != null);
        dialog(ClientUpdateFragment.class).getView().findViewById(R.id.dialog_positive).performClick();

        Host.waitUntil("the installer", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent install = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // Equal file lengths show that the installer intent points at a complete copy of the
        // server's file.
        assertEquals(new File("stubs/server/photos/todayDating-update.apk").length(),
                new File(install.getData().getPath()).length());
    }
}
