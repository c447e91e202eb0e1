/*
 * Checks how the settings screens behave once the stub server has stopped. The help list shows its
 * failure text instead of topics. Feedback that cannot be sent leaves the feedback screen open
 * with its text kept, so the user can retry. A user is registered first so settings opens with a
 * session, and the server is stopped only after settings is up, so only the later requests fail.
 */
package com.cydetra.todayDating.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.BaseActivity;
import com.cydetra.todayDating.activity.ClientFeedbackActivity;
import com.cydetra.todayDating.activity.ClientHelpListActivity;
import com.cydetra.todayDating.activity.ClientSettingActivity;
import com.cydetra.todayDating.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsErrorTest {

    @Test
    public void withoutTheServerHelpSaysSoAndFeedbackStaysToRetry() {
        Host.register(1, 30);
        ClientSettingActivity.start(Host.launch(BaseActivity.class, null));
        final ClientSettingActivity settings = Host.next(ClientSettingActivity.class);
        Host.server().stop();

        settings.findViewById(R.id.item_help).performClick();
        final ClientHelpListActivity help = Host.next(ClientHelpListActivity.class);
        Host.waitForText(help, "Loading failed");
        assertFalse(Host.texts(help).contains("How do I greet someone?"));

        settings.findViewById(R.id.item_feedback).performClick();
        final ClientFeedbackActivity feedback = Host.next(ClientFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.etContent)).setText("Nice app, more users please");
        ((EditText) feedback.findViewById(R.id.etContact)).setText("13800000000");
        feedback.findViewById(R.id.rc_second_right_ctv).performClick();
        // The send runs off the main thread, so a check straight after the click could miss the
        // toast; waitUntil runs the main looper until it appears or 15 seconds pass.
        Host.waitUntil("the error", () -> "The network is not available".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        assertEquals("Nice app, more users please", ((EditText) feedback.findViewById(R.id.etContent)).getText().toString());
        assertTrue(Host.server().feedback().isEmpty());
    }
}
