package com.cydetra.todayDating.lists;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the list tests: a signed-in man on a home tab, what the server now says of a
 * user, and a finger dragged over a view.
 */
final class Lists {

    private Lists() {
    }

    static GlHomeActivity home(String channel) {
        // Each call registers a new user before opening home.
        Host.register(1, 30);
        // The "t" extra names the tab home opens on.
        return Host.launch(GlHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GlHomeActivity.class).putExtra("t", channel));
    }

    /**
     * The user as the server now lists them for the signed-in user, or null when not listed.
     */
    static UserInfo listed(int searchType, String name) {
        // Returns the first user with that name in the first result of this search type.
        for (UserInfo user : ApiClient.getUserService().postUserSearch(searchType).toBlocking().first().items.list) {
            if (user.name.equals(name)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Drags down the line x = 100 in four equal moves. For example, 100 to 400 moves through 175,
     * 250, 325 and 400.
     */
    static void drag(View view, float fromY, float toY) {
        final long down = SystemClock.uptimeMillis();
        // Every event uses the down time as its event time, so the drag has no duration.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 100, toY, 0));
        // Lets the view settle after the finger lifts.
        Host.run(100);
    }
}
