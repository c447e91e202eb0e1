/*
 * Tests the shared dialog rules through the open and pick helpers of UserBaseInfoTest. Each test
 * registers a user, sets up the welcome screen, and then opens an editing screen. It reads what
 * was stored through postUserInfo(null, "MASTER"), the same read-back call the other editing tests
 * use.
 */
package com.cydetra.todayDating.editing;

import static com.cydetra.todayDating.editing.UserBaseInfoTest.open;
import static com.cydetra.todayDating.editing.UserBaseInfoTest.pick;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.activity.UserBaseInfoActivity;
import com.cydetra.todayDating.activity.UserConditionActivity;
import com.cydetra.todayDating.dialog.ClientDialogFragment;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.rely.spinnerwheel.WheelVerticalView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The rules the edit dialogs share: a value must be given, a reopened picker starts from the last
 * pick, and a range keeps its lower end first, row 0 meaning no limit.
 */
@RunWith(RobolectricTestRunner.class)
public class EditingDialogRulesTest {

    /**
     * Returns the zero-based row a wheel in an open dialog shows. The id must name a
     * WheelVerticalView inside the dialog's view, or the cast or lookup fails.
     */
    static int row(ClientDialogFragment dialog, int wheelId) {
        return ((WheelVerticalView) dialog.getView().findViewById(wheelId)).getCurrentItem();
    }

    /**
     * Blocks through Host.waitUntil until the activity reports that it is finishing. The screens
     * here finish once their save or submit is done.
     */
    static void waitFinished(final Activity screen) {
        Host.waitUntil("the screen to close", () -> screen.isFinishing());
    }

    /**
     * Sets up the welcome screen before the target screen, so the local option tables exist when a
     * dialog reads them. The target is then launched with an explicit intent.
     */
    static <T extends Activity> T launch(Class<T> type) {
        Robolectric.buildActivity(GlWelcomeActivity.class).setup();
        return Host.launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsSent() {
        final String name = Host.register(1, 33).user.name;
        final UserBaseInfoActivity screen = launch(UserBaseInfoActivity.class);

        // The name dialog has a text field rather than a wheel, so pick cannot drive it.
        final ClientDialogFragment dialog = open(screen, R.id.user_name_text);
        ((EditText) dialog.getView().findViewById(R.id.dialog_name_input)).setText("");
        dialog.getView().findViewById(R.id.dialog_positive).performClick();
        Host.run(0);
        // The refusal shows as a toast, and the row keeps the registered name.
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        assertEquals(name, ((TextView) screen.findViewById(R.id.user_name_text)).getText().toString());

        // With nothing picked, submit only closes the screen.
        screen.findViewById(R.id.user_submit_button).performClick();
        waitFinished(screen);
        // The stored name is still the registered one, so neither the refused dialog nor the
        // submit sent a new name.
        assertEquals(name, ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking().first().items.user.name);
    }

    @Test
    public void reopenedPickersStartFromTheLastPick() {
        // Rows are zero-based. Month row 10 is November and day row 29 is the 30th, giving
        // "11-30".
        Host.register(2, 29);
        final UserBaseInfoActivity screen = launch(UserBaseInfoActivity.class);
        assertEquals("11-30", pick(screen, R.id.user_birthday_text, R.id.dialog_birthday_month_wheel, 10,
                R.id.dialog_birthday_day_wheel, 29));
        // Reopening starts the wheels on the rows confirmed last time, not on row 0.
        final ClientDialogFragment birthday = open(screen, R.id.user_birthday_text);
        assertEquals(10, row(birthday, R.id.dialog_birthday_month_wheel));
        assertEquals(29, row(birthday, R.id.dialog_birthday_day_wheel));
        // This closes the dialog without confirming, so the row text stays "11-30".
        birthday.dismiss();

        final UserConditionActivity conditions = launch(UserConditionActivity.class);
        // The height wheels are set to rows 11 and 31, which UserConditionTest shows to be 160 cm
        // and 180 cm.
        pick(conditions, R.id.user_condition_height, R.id.minHeightWheel, 11, R.id.maxHeightWheel, 31);
        final ClientDialogFragment height = open(conditions, R.id.user_condition_height);
        assertEquals(11, row(height, R.id.minHeightWheel));
        assertEquals(31, row(height, R.id.maxHeightWheel));
    }

    @Test
    public void aPickerOffersOnlyWhatThereIs() {
        Host.register(2, 29);
        // pick turns the wheels in the order given. The month goes to row 3, April, first, and the
        // day wheel is then asked for row 30, which April lacks.
        final UserBaseInfoActivity screen = launch(UserBaseInfoActivity.class);
        // April has no 31st row, so the day stays where the month change put it.
        assertEquals("04-02", pick(screen, R.id.user_birthday_text, R.id.dialog_birthday_month_wheel, 3,
                R.id.dialog_birthday_day_wheel, 30));

        // With no blood types stored, confirming picks nothing.
        final SQLiteDatabase database = RuntimeEnvironment.getApplication().openOrCreateDatabase("dating.db", 0, null);
        // This removes every blood-type option from the Property table in the app's database file.
        // The next blood dialog then has no rows to offer.
        database.execSQL("DELETE FROM Property WHERE TYPE = ?", new Object[]{PropertyOption.TYPE.BLOOD.name()});
        // With no wheel pairs given, pick only opens and confirms. The row then shows the "not
        // filled" string.
        assertEquals(screen.getString(R.string.common_not_filled), pick(screen, R.id.user_blood_text));
    }

    @Test
    public void aRangeKeepsItsLowerEndFirstAndRowZeroIsNoLimit() {
        Host.register(1, 35);
        final UserConditionActivity screen = launch(UserConditionActivity.class);
        // Row 0 is shown as "Unlimited". For age, row n is n + 17 years, so row 13 is 30 and row 3
        // is 20.
        assertEquals("Unlimited - 30 years", pick(screen, R.id.user_condition_age, R.id.minWheel, 0, R.id.maxWheel, 13));
        // For height, row n is n + 149 cm, so row 6 is 155. Row 0 of the upper wheel leaves the
        // top open.
        assertEquals("155 cm - Unlimited", pick(screen, R.id.user_condition_height, R.id.minHeightWheel, 6,
                R.id.maxHeightWheel, 0));
        // The title bar's right-hand action saves the conditions and closes the screen.
        screen.findViewById(R.id.rc_second_right_ctv).performClick();
        waitFinished(screen);
        final UserInfo.Conditions saved = ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking()
                .first().items.user.personalConditions;
        // Each range is stored as [lower, upper], and 0 stands for no limit at either end.
        assertEquals("[0, 30]", Arrays.toString(saved.age));
        // The lower end stays first even when the upper one is 0.
        assertEquals("[155, 0]", Arrays.toString(saved.height));
    }
}
