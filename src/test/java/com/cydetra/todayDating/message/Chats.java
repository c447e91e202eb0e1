package com.cydetra.todayDating.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.MessageConverseActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;

import org.robolectric.RuntimeEnvironment;

/**
 * Opens conversations the way MessageConverseActivity.start does, and finds their rows.
 */
final class Chats {

    private Chats() {
    }

    static MessageConverseActivity open(String userId, String userName) {
        final MessageConverseActivity chat = Host.launch(MessageConverseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageConverseActivity.class)
                        .putExtra("userId", userId).putExtra("userName", userName));
        final RecyclerView list = (RecyclerView) chat.findViewById(R.id.list_messages);
        // The first load scrolls to the newest message, then lifts the masker.
        Host.waitUntil("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1
                && !chat.findViewById(R.id.rc_masker_container).isShown());
        return chat;
    }

    /**
     * Greets a seed user through the app's service, as the message footer does, then opens the chat.
     */
    static MessageConverseActivity greetAndOpen(String userId, String userName) {
        // Greeting the seed user gives the conversation the messages the chat then shows.
        ApiClient.getUserService().postUserGreet(userId, "MESSAGE_RECOMMEND").toBlocking().first();
        return open(userId, userName);
    }

    /**
     * Registers a user and makes it a member.
     */
    static UserInfo member() {
        Host.register(1, 30);
        // The user just registered is turned into a member and returned.
        return Host.member();
    }

    /**
     * The row of the last message of that type (or of the footer, 2), scrolled into view.
     */
    static RecyclerView.ViewHolder row(MessageConverseActivity chat, int type) {
        final RecyclerView list = (RecyclerView) chat.findViewById(R.id.list_messages);
        // The search runs from the end, so the newest row of the type is the one found.
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            if (list.getAdapter().getItemViewType(i) == type) {
                // Copied into a final local for the lambda below.
                final int position = i;
                // A recycler only has holders for laid-out rows, so the row is scrolled in and
                // bound first.
                list.scrollToPosition(position);
                Host.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
                return list.findViewHolderForAdapterPosition(position);
            }
        }
        // Thrown when no row of that type exists at all.
        throw new AssertionError("no message of type " + type);
    }
}
