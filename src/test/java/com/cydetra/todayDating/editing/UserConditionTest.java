/*
 * Sets each partner condition through its dialog with UserBaseInfoTest.pick, saves them with the
 * title bar's right-hand action, and reads them back. The ranges come back as two-element arrays
 * and the options as objects with a value.
 */
package com.cydetra.todayDating.editing;

import static com.cydetra.todayDating.editing.UserBaseInfoTest.pick;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.activity.UserConditionActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Job 48: the partner conditions are set through their dialogs and saved in one call.
 */
@RunWith(RobolectricTestRunner.class)
public class UserConditionTest {

    @Test
    public void conditionsAreSetAndSaved() {
        Host.register(2, 27);
        Robolectric.buildActivity(GlWelcomeActivity.class).setup();
        final UserConditionActivity screen = Host.launch(UserConditionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserConditionActivity.class));

        // Row 0 of each range wheel is "Unlimited", so row n holds the range's n-th value.
        assertEquals("20 years - 30 years", pick(screen, R.id.user_condition_age, R.id.minWheel, 3, R.id.maxWheel, 13));
        // Province row 2 and city row 0 give Hangzhou. The province is saved beside the city.
        assertEquals("Hangzhou", pick(screen, R.id.user_condition_city, R.id.dialog_city_province_wheel, 2,
                R.id.dialog_city_city_wheel, 0));
        // The height rows run 149 cm above their index, so rows 11 and 31 are 160 cm and 180 cm.
        assertEquals("160 cm - 180 cm", pick(screen, R.id.user_condition_height, R.id.minHeightWheel, 11,
                R.id.maxHeightWheel, 31));
        // Bachelor is row 3 here but row 2 on the base-info education wheel, so this list starts
        // with one extra row.
        assertEquals("Bachelor", pick(screen, R.id.user_condition_degree, R.id.educationWheel, 3));
        assertEquals("2000 to 5000", pick(screen, R.id.user_condition_salary, R.id.salaryWheel, 2));

        screen.findViewById(R.id.rc_second_right_ctv).performClick();
        Host.waitUntil("the save", () -> screen.isFinishing());
        final UserInfo.Conditions saved = ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking()
                .first().items.user.personalConditions;
        // The age rows 3 and 13 come back as their values 20 and 30, not as row numbers.
        assertEquals("[20, 30]", Arrays.toString(saved.age));
        assertEquals("[160, 180]", Arrays.toString(saved.height));
        assertEquals("Hangzhou", saved.city);
        assertEquals("Zhejiang", saved.province);
        assertEquals("Bachelor", saved.degree.value);
        assertEquals("2000 to 5000", saved.salary.value);
    }
}
