package com.cydetra.todayDating.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.MessageConverseActivity;
import com.cydetra.todayDating.activity.UserBaseInfoActivity;
import com.cydetra.todayDating.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The MESSAGE tab of the home screen, for a newly registered man: no conversation yet, and
 * recommended women to greet in the footer (the first is Lily, seed user 1001).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageListTest {

    private GlHomeActivity home;
    private View tab;
    private RecyclerView list;

    @Before
    public void openTheMessageTab() {
        Host.register(1, 25);
        home = Host.launch(GlHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GlHomeActivity.class).putExtra("t", "MESSAGE"));
        tab = home.findViewById(R.id.fragment_messages);
        list = (RecyclerView) tab.findViewById(R.id.refresh_recycler_rv);
        // The first child of the message list is the footer, itself a RecyclerView of recommended
        // users. Waiting until it has a child means the recommendations have loaded, so the tests
        // can tap footer child 0.
        Host.waitUntil("the recommended users", () -> list.getChildCount() > 0 && list.getChildAt(0) instanceof RecyclerView
                && ((RecyclerView) list.getChildAt(0)).getChildCount() > 0);
    }

    /** Jobs 23, 25, 24 and 27: greeting from the footer lists the conversation, which then opens. */
    @Test
    public void aGreetingFromTheFooterListsTheConversation() {
        final RecyclerView footer = (RecyclerView) list.getChildAt(0);
        Host.tap(footer.getChildAt(0).findViewById(R.id.body_greet));
        // Once greeted, the conversation row takes position 0 in the list ahead of the footer, so
        // the same index now holds Lily's row.
        Host.waitUntil("the conversation", () -> Host.texts(list.getChildAt(0)).contains("Lily"));
        final View row = list.getChildAt(0);
        assertTrue(Host.texts(row).contains("[Photo]"));
        assertTrue(row.findViewById(R.id.body_read).isShown());

        row.performClick();
        final MessageConverseActivity chat = Host.next(MessageConverseActivity.class);
        // Lily is seed user 1001, and the chat is opened for her.
        assertEquals("1001", chat.getIntent().getStringExtra("userId"));
        Host.waitForText(chat, "Red card");
    }

    /** Job 26: a new user's profile is far from complete, and the prompt opens profile editing. */
    @Test
    public void theProfilePromptOpensProfileEditing() {
        final View prompt = tab.findViewById(R.id.user_info);
        Host.waitUntil("the prompt", prompt::isShown);
        prompt.performClick();
        Host.started(UserBaseInfoActivity.class);
    }
}
