/*
 * Checks the signature screen's limits: an empty text is refused with a toast, the input stops at
 * 200 characters, and a counter shows the count. Once a non-empty signature is submitted, the
 * screen saves it as the user's userInterior and finishes.
 */
package com.cydetra.todayDating.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.UserBaseSignatureActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * Job 46: an empty signature is refused with the validator's message; a written one (200 characters at
 * most) is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBaseSignatureTest {

    @Test
    public void emptySignatureIsRefusedAndAWrittenOneIsSaved() {
        Host.register(2, 26);
        final UserBaseSignatureActivity screen = Host.launch(UserBaseSignatureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserBaseSignatureActivity.class));
        // The same field takes the refused input, the too-long input and the saved one in turn.
        final EditText edit = (EditText) screen.findViewById(R.id.user_signature_edit);

        edit.setText("");
        screen.findViewById(R.id.user_signature_submit_button).performClick();
        Host.run(300);
        assertEquals("The signature must not be empty", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the screen open.
        assertFalse(screen.isFinishing());
        // userInterior is still null on the server, so nothing was sent.
        assertNull(ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking().first().items.user.userInterior);

        // At most 200 characters go in.
        edit.setText(new String(new char[250]).replace('\0', 'a'));
        assertTrue(Host.texts(screen).contains("200 / 200"));
        edit.setText("Likes long walks by the river");
        // The sentence is 29 characters, counting the spaces.
        assertTrue(Host.texts(screen).contains("29 / 200"));
        screen.findViewById(R.id.user_signature_submit_button).performClick();
        Host.waitUntil("the save", () -> screen.isFinishing());
        assertEquals("Likes long walks by the river",
                ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking().first().items.user.userInterior);
    }
}
