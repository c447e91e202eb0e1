package com.cydetra.todayDating;

import static org.junit.Assert.assertNotNull;

import com.cydetra.todayDating.activity.GlWelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchSmokeTest {
    @Test
    public void launcherComesUp() {
        GlWelcomeActivity a = Robolectric.buildActivity(GlWelcomeActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.register_submit));
    }
}
