/*
 * Checks the tag screen, where one list holds a personality section and a hobby section, each
 * headed by a row that shows its count. A fourth tap in a section is refused with a toast, a
 * second tap on a picked tag unpicks it, and the saved tags come back as option arrays.
 */
package com.cydetra.todayDating.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.activity.UserTagsActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 47: personality and hobby tags are picked (3 at most each) and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTagsTest {

    /**
     * The item must be laid out, or findViewHolderForAdapterPosition returns null and the tap
     * fails.
     */
    static void tap(RecyclerView list, int position) {
        Host.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Collects the option texts in array order, so the saved order can be compared as one string.
     */
    static List<String> values(PropertyOption[] options) {
        final List<String> values = new ArrayList<>();
        for (PropertyOption option : options) {
            values.add(option.value);
        }
        return values;
    }

    @Test
    public void tagsOfEachKindArePickedAndSaved() {
        Host.register(1, 30);
        Robolectric.buildActivity(GlWelcomeActivity.class).setup();
        final UserTagsActivity screen = Host.launch(UserTagsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserTagsActivity.class));
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.user_tag_list);

        // Personality header at 0, its 8 tags at 1-8, hobby header at 9, hobbies from 10.
        for (int position : new int[]{1, 2, 3, 4}) {
            tap(list, position);
        }
        // The fourth tap is refused, so positions 1 to 3 stay picked.
        assertEquals("Pick at most 3", ShadowToast.getTextOfLatestToast());
        // Tapping a picked tag unpicks it, which leaves positions 1 and 3.
        tap(list, 2);
        // The hobby header is no tag.
        tap(list, 9);
        // Positions 10, 12 and 17 fill the hobby section's limit of three.
        for (int position : new int[]{10, 12, 17}) {
            tap(list, position);
        }
        assertTrue(Host.texts(screen).contains("Personality (2/3)"));
        assertTrue(Host.texts(screen).contains("Hobbies (3/3)"));

        screen.findViewById(R.id.rc_second_right_ctv).performClick();
        Host.waitUntil("the save", () -> screen.isFinishing());
        final UserInfo saved = ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking().first().items.user;
        // Positions 1 and 3 are Mature and Gentle, saved in list order.
        assertEquals("[Mature, Gentle]", values(saved.personalitys).toString());
        assertEquals("[Sports, Music, Movies]", values(saved.hobbies).toString());
    }
}
