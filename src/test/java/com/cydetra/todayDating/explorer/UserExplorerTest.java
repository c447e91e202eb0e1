package com.cydetra.todayDating.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GalleryHdActivity;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.PayMemberActivity;
import com.cydetra.todayDating.activity.UserExplorerActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.view.GalleryHdContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UserExplorerTest {

    @Before
    public void setUp() {
        Host.register(1, 30);
    }

    /** Opens a profile as the lists do: a start id, the ids to go on with, a bottom bar mode. */
    static UserExplorerActivity open(int bottom, String userId, String... ids) {
        // The start id is shown first. The id list is what next and greet move on through.
        UserExplorerActivity.Builder builder = new UserExplorerActivity.Builder().setUserId(userId).setFrom("FATE")
                .setBottom(bottom).setUserIdList(new ArrayList<>(Arrays.asList(ids)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserExplorerActivity.class).putExtra("build", builder);
        UserExplorerActivity explorer = Host.launch(UserExplorerActivity.class, intent);
        // Position 1 of the list is the profile body, and it has no holder until the profile has
        // loaded and been laid out.
        Host.waitUntil("the profile", () -> body(explorer) != null);
        return explorer;
    }

    static View body(Activity explorer) {
        RecyclerView.ViewHolder holder = ((RecyclerView) explorer.findViewById(R.id.user_explorer_list)).findViewHolderForAdapterPosition(1);
        // Null until the body row is laid out, which open() waits on.
        return holder == null ? null : holder.itemView;
    }

    static boolean greeted(String userId) {
        // Reads the greet flag from the service, as the "FATE" list would see the user.
        return ApiClient.getUserService().postUserInfo(userId, "FATE").toBlocking().first().items.user.greetStatus;
    }

    @Test
    public void showsTheProfileWithPhotosAndBadges() {
        UserExplorerActivity explorer = open(0, "1001");
        assertTrue(Host.texts(explorer).toString(), Host.texts(explorer).containsAll(Arrays.asList("Lily", "Teacher by day, traveller by summer.",
                "Gentle", "Travel", "Looking for him from Zhejiang, 24 to 32 years, from 170 cm.")));
        // Lily's album holds two photos.
        assertEquals(2, ((RecyclerView) body(explorer).findViewById(R.id.body_album_container)).getAdapter().getItemCount());
        // Lily has verified all but her mobile number.
        Host.waitUntil("the badges", () -> explorer.findViewById(R.id.header_verify_identity).isSelected());
        assertTrue(explorer.findViewById(R.id.header_verify_photo).isSelected());
        assertFalse(explorer.findViewById(R.id.header_verify_mobile).isSelected());
    }

    @Test
    public void greetingMovesOnToTheNextUserAndReportsTheGreeted() {
        // The list starts with the shown id, so greeting 1001 moves on to 1002 (Grace).
        UserExplorerActivity explorer = open(0, "1001", "1001", "1002", "1003");
        explorer.findViewById(R.id.user_explorer_send_message).performClick();
        Host.waitForText(explorer, "Grace");
        assertEquals("Greeted", ShadowToast.getTextOfLatestToast());
        assertTrue(greeted("1001"));
        // The last id left is shown too.
        explorer.findViewById(R.id.user_explorer_next).performClick();
        Host.waitForText(explorer, "Mia");

        explorer.findViewById(R.id.user_explorer_back).performClick();
        // On the way back, only the ids that were greeted are reported with 11195. 1002 was
        // skipped by next and is not listed.
        assertEquals(11195, shadowOf(explorer).getResultCode());
        assertEquals(Arrays.asList("1001"), shadowOf(explorer).getResultIntent().getStringArrayListExtra("user"));
    }

    @Test
    public void memberBarOpensMembershipAndGoesAwayOncePaid() {
        // Mode 1 shows the member bar in place of the greet button.
        UserExplorerActivity explorer = open(1, "1002");
        View member = explorer.findViewById(R.id.user_explorer_member);
        assertTrue(member.isShown());
        assertFalse(explorer.findViewById(R.id.user_explorer_send_message).isShown());
        member.performClick();
        Host.started(PayMemberActivity.class);

        // A paid result of 11221 hides the bar and is passed on as this screen's own result.
        shadowOf(explorer).receiveResult(new Intent(explorer, PayMemberActivity.class), 11221, null);
        assertFalse(member.isShown());
        assertEquals(11221, shadowOf(explorer).getResultCode());
        // With no ids to go on with, next closes the profile.
        explorer.findViewById(R.id.user_explorer_next).performClick();
        assertTrue(explorer.isFinishing());
    }

    @Test
    public void onlineStatusIsForMembersOnly() {
        // In mode 2 the online status is hidden behind a membership prompt until the user is a
        // member.
        View status = open(2, "1001").findViewById(R.id.body_user_status);
        assertEquals("Become a member", ((TextView) status).getText().toString());
        status.performClick();
        Host.started(PayMemberActivity.class);

        Host.member();
        // Each open after becoming a member is a new screen, so the status is read fresh.
        assertTrue(Host.texts(body(open(2, "1001"))).contains("Online"));
        assertTrue(Host.texts(body(open(2, "1002"))).contains("Offline"));
    }

    @Test
    public void photoViewerPagesAndGreets() {
        UserExplorerActivity explorer = open(0, "1001", "1001", "1002", "1003");
        explorer.findViewById(R.id.header_image).performClick();
        GalleryHdActivity gallery = Host.next(GalleryHdActivity.class);
        assertTrue(Host.texts(gallery).containsAll(Arrays.asList("1/2", "Say hello", "Next")));
        ((GalleryHdContainer) gallery.findViewById(R.id.gallery_page)).setCurrentItem(1);
        assertTrue(Host.texts(gallery).contains("2/2"));

        // Greeting from the viewer closes it with 11202. Handed to the profile, that result moves
        // it on to the next user.
        gallery.findViewById(R.id.action_bar).performClick();
        Host.waitUntil("the greeting", gallery::isFinishing);
        assertEquals(11202, shadowOf(gallery).getResultCode());
        assertTrue(greeted("1001"));
        shadowOf(explorer).receiveResult(new Intent(explorer, GalleryHdActivity.class), 11202, null);
        Host.waitForText(explorer, "Grace");
    }

    @Test
    public void anUnknownUserShowsTheLoadError() {
        // No id list is given, so only the unknown user's load is tried.
        UserExplorerActivity.Builder builder = new UserExplorerActivity.Builder().setUserId("9999").setFrom("FATE");
        UserExplorerActivity explorer = Host.launch(UserExplorerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserExplorerActivity.class).putExtra("build", builder));
        Host.waitForText(explorer, "Loading failed");
    }

    @Test
    public void aGreetedUserIsNotGreetedAgain() {
        // Greets through the service first, so the profile arrives already greeted.
        ApiClient.getUserService().postUserGreet("1001", "FATE").toBlocking().first();
        UserExplorerActivity explorer = open(0, "1001", "1001", "1002", "1003");
        View greet = explorer.findViewById(R.id.user_explorer_send_message);
        // The greet button's first child is shown as disabled, but the button still takes the
        // click.
        assertFalse(((ViewGroup) greet).getChildAt(0).isEnabled());
        greet.performClick();
        // The click only shows a toast; the screen stays on Lily.
        Host.run(300);
        assertEquals("You already said hello", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.texts(explorer).toString(), Host.texts(explorer).contains("Lily"));

        // Lily's answers to the earlier greeting show in the unread strip, which leads to the messages.
        Host.waitForText(explorer, "5 new messages");
        explorer.findViewById(R.id.home_tab_message).performClick();
        Host.started(GlHomeActivity.class);
        // Going to the messages closes the profile.
        assertTrue(explorer.isFinishing());
    }
}
