/*
 * Adds five nearby users so the near list passes one page. It then pulls up to load the rest and
 * checks that the batch greet covers only the page just loaded. It checks the container's
 * load-more state and status text along the way, and after the greet it asks the server who is
 * greeted.
 */
package com.cydetra.todayDating.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.view.SwipeContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Eleven women nearby: more than the client's page of ten.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NearPagingTest {

    @Test
    public void loadsMoreOnAPushThenBatchGreetsOnlyTheNewPage() {
        // The server is set up before the extra users are registered on it.
        Host.server();
        // Five more women in the man's own city, so they come first and Chloe, the farthest, is 11th.
        for (int i = 0; i < 5; i++) {
            ApiClient.getUserService().postUserRegister(25, 2, "Hangzhou", "Zhejiang").toBlocking().first();
        }
        final GlHomeActivity home = Lists.home("MASTER");
        home.findViewById(R.id.tab_near).performClick();
        final RecyclerView list = NearListTest.list(home);
        // Eleven users fill the list, so canLoadMore is true with more users than the page holds.
        Host.waitUntil("eleven users", () -> list.getAdapter().getItemCount() == 11);
        final SwipeContainer container = (SwipeContainer) home.findViewById(R.id.swipe_container);
        assertTrue(container.canLoadMore());

        // Scrolling to the last row first means the upward drag arrives at the list's end.
        list.scrollToPosition(10);
        Host.run(100);
        // Dragging from 800 to 400 pulls up 400 px, which starts a load-more.
        Lists.drag(container, 800, 400);
        assertEquals("Loading", NearListTest.text(container, R.id.refresh_view_crf_status));
        Host.waitUntil("load more done", () -> !container.isLoadMore());
        assertEquals("Pull up to load more", NearListTest.text(container, R.id.refresh_view_crf_status));
        // Page 2 would need 20 users.
        assertFalse(container.canLoadMore());

        // The batch takes this page only: users 11 and on.
        home.findViewById(R.id.load_more).performClick();
        // The item count of 22 marks the next page loaded after the batch.
        Host.waitUntil("the next page", () -> list.getAdapter().getItemCount() == 22);
        assertTrue(Lists.listed(10002, "Chloe").greetStatus);
        // Lily and Zoe, on the first page, stay ungreeted, while Chloe, the only user on the page
        // just loaded, is greeted.
        assertFalse(Lists.listed(10002, "Lily").greetStatus);
        assertFalse(Lists.listed(10002, "Zoe").greetStatus);
    }
}
