/*
 * Checks the local store that launching GlWelcomeActivity prepares. The first test reads back the
 * seeded region table and property options. The second drives the day-tracking record in
 * LogicalTable, which decides the "t" extra the welcome screen passes to GlHomeActivity.
 */
package com.cydetra.todayDating.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.model.Chinese;
import com.cydetra.todayDating.model.Logical;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    @Test
    public void theFirstStartSeedsRegionsAndOptions() {
        Host.launch(GlWelcomeActivity.class, null);
        final List<Chinese> provinces = ChineseTable.getInstance().getTopLevel();
        assertEquals(4, provinces.size());
        for (Chinese province : provinces) {
            assertEquals(1, province.level);
            assertTrue(province.name, ChineseTable.getInstance().getChildren(province.inx).size() >= 3);
        }
        final List<PropertyOption> salaries = Query.many(PropertyOption.class,
                "SELECT * FROM Property WHERE TYPE = ?", PropertyOption.TYPE.SALARY).get().asList();
        // Five salary options are stored, and the first one the query returns has id 401.
        assertEquals(5, salaries.size());
        assertEquals(401, salaries.get(0).id);
    }

    @Test
    public void onlyTheFirstOpenOfADayGoesToTheEncounters() {
        // The first launch after registering already counts as opened today, so it goes to
        // "MASTER".
        Host.register(1, 30);
        Host.launch(GlWelcomeActivity.class, null);
        assertEquals("MASTER", Host.started(GlHomeActivity.class).getStringExtra("t"));

        // Setting the stored last-open day back to a past day makes the next launch the first of a
        // new day. That launch sends "ENCOUNTER" and records today.
        final Logical yesterday = LogicalTable.loadLogical();
        yesterday.lastOpenDate = "2000-01-01";
        yesterday.save();
        Host.launch(GlWelcomeActivity.class, null);
        assertEquals("ENCOUNTER", Host.started(GlHomeActivity.class).getStringExtra("t"));
        assertTrue(LogicalTable.loadLogical().hasOpenToday());

        // A later launch on the same day finds hasOpenToday true and goes back to "MASTER".
        Host.launch(GlWelcomeActivity.class, null);
        assertEquals("MASTER", Host.started(GlHomeActivity.class).getStringExtra("t"));
    }
}
