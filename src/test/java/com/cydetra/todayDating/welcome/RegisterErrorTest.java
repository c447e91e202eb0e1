/*
 * Checks that a registration attempt made after the stub server stops fails visibly: a toast says
 * so, the register panel stays up and no session key is saved.
 */
package com.cydetra.todayDating.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterErrorTest {

    @Test
    public void registerWithoutTheServerKeepsThePanelAndSays() {
        // Started first, so the welcome screen's own start-up requests succeed and the panel
        // appears; only the submit meets the stopped server.
        Host.server();
        GlWelcomeActivity welcome = Host.launch(GlWelcomeActivity.class, null);
        Host.waitUntil("the register panel", () -> welcome.findViewById(R.id.register_panel).isShown());
        Host.server().stop();

        welcome.findViewById(R.id.register_submit).performClick();
        Host.waitUntil("the error", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Registration failed", ShadowToast.getTextOfLatestToast());
        assertTrue(welcome.findViewById(R.id.register_panel).isShown());
        assertEquals("", Host.sessionKey());
    }
}
