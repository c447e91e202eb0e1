/*
 * Drives each row of the base-info screen through its dialog and then checks the one save. The
 * open and pick helpers are shared with the other editing tests. open clicks a row and finds the
 * added ClientDialogFragment. pick turns that dialog's wheels, confirms, checks that the dialog
 * closed, and returns the text now shown in the row.
 */
package com.cydetra.todayDating.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.GlWelcomeActivity;
import com.cydetra.todayDating.activity.UserBaseInfoActivity;
import com.cydetra.todayDating.dialog.ClientDialogFragment;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.rely.spinnerwheel.WheelVerticalView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Job 45: each base-info row opens its dialog, the pick shows in the row, and one save sends them
 * all to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBaseInfoTest {

    /**
     * Opens the dialog of a row: the one dialog fragment the screen holds.
     */
    static ClientDialogFragment open(FragmentActivity screen, int rowId) {
        // Host.run(0) comes after the click so that the dialog fragment is added before the
        // fragments are scanned.
        screen.findViewById(rowId).performClick();
        Host.run(0);
        // Only an added ClientDialogFragment counts, so a dialog that was dismissed but is still
        // listed is passed over.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClientDialogFragment && fragment.isAdded()) {
                return (ClientDialogFragment) fragment;
            }
        }
        // Reaching here means the click opened no dialog, and the row id shows in the failure
        // message.
        throw new AssertionError("no dialog for row " + rowId);
    }

    /**
     * Opens a row's dialog, turns its wheels to the rows given, confirms, and returns the row text.
     */
    static String pick(FragmentActivity screen, int rowId, int... wheelsAndRows) {
        // wheelsAndRows holds pairs of wheel id and zero-based row. An odd count reads past the
        // end and throws.
        final ClientDialogFragment dialog = open(screen, rowId);
        for (int i = 0; i < wheelsAndRows.length; i += 2) {
            ((WheelVerticalView) dialog.getView().findViewById(wheelsAndRows[i])).setCurrentItem(wheelsAndRows[i + 1]);
        }
        // The positive button confirms whatever rows the wheels show now.
        dialog.getView().findViewById(R.id.dialog_positive).performClick();
        Host.run(0);
        // A dialog that refuses its input stays added, and the failure message names the dialog's
        // class.
        assertTrue(dialog.getClass().getSimpleName() + " closes", !dialog.isAdded());
        return ((TextView) screen.findViewById(rowId)).getText().toString();
    }

    @Test
    public void everyDialogPicksAndOneSaveStoresThem() {
        Host.register(1, 24);
        // The welcome screen opens the local tables the dialogs read their options from.
        final GlWelcomeActivity welcome = Robolectric.buildActivity(GlWelcomeActivity.class).setup().get();
        // The screen is started from the welcome activity, and Host.next then takes the activity
        // that this started.
        UserBaseInfoActivity.startFromActivity(welcome);
        final UserBaseInfoActivity screen = Host.next(UserBaseInfoActivity.class);

        final ClientDialogFragment name = open(screen, R.id.user_name_text);
        ((EditText) name.getView().findViewById(R.id.dialog_name_input)).setText("Lily");
        name.getView().findViewById(R.id.dialog_positive).performClick();
        Host.run(0);
        assertEquals("Lily", ((TextView) screen.findViewById(R.id.user_name_text)).getText().toString());

        // Rows are zero-based, so month row 2 and day row 14 give "03-15".
        assertEquals("03-15", pick(screen, R.id.user_birthday_text, R.id.dialog_birthday_month_wheel, 2,
                R.id.dialog_birthday_day_wheel, 14));
        // The city dialog has a province wheel and a city wheel. The city row counts within the
        // province picked on the first wheel.
        assertEquals("Ningbo", pick(screen, R.id.user_city_text, R.id.dialog_city_province_wheel, 2,
                R.id.dialog_city_city_wheel, 1));
        assertEquals("Chengdu", pick(screen, R.id.user_origin_city_text, R.id.dialog_city_province_wheel, 3,
                R.id.dialog_city_city_wheel, 0));
        assertEquals("AB", pick(screen, R.id.user_blood_text, R.id.dialog_blood_wheel, 2));
        // The height wheel starts at 150 cm, so row 21 is 171.
        assertEquals("171 cm", pick(screen, R.id.user_height_text, R.id.dialog_height_wheel, 21));
        // The weight wheel starts at 80 kg, so row 40 is 120.
        assertEquals("120 kg", pick(screen, R.id.user_weight_text, R.id.weightWheel, 40));
        assertEquals("Bachelor", pick(screen, R.id.user_degree_text, R.id.dialog_education_wheel, 2));
        assertEquals("Teacher", pick(screen, R.id.user_occupation_text, R.id.dialog_career_wheel, 2));
        // Row 4 is the last of the five seeded salary options.
        assertEquals("Above 20000", pick(screen, R.id.user_salary_text, R.id.wheel, 4));
        assertEquals("Widowed", pick(screen, R.id.user_marital_status_text, R.id.dialog_marriage_wheel, 2));
        assertEquals("Hands", pick(screen, R.id.user_charm_body_text, R.id.dialog_charming_wheel, 3));
        assertEquals("With parents", pick(screen, R.id.user_housing_text, R.id.dialog_house_wheel, 2));
        assertEquals("It depends", pick(screen, R.id.user_like_sex_text, R.id.dialog_favor_wheel, 2));
        assertEquals("Accept", pick(screen, R.id.user_remote_love_text, R.id.accept_distance_wheel, 0));
        assertEquals("It depends", pick(screen, R.id.user_accept_love_text, R.id.accept_close_wheel, 2));
        assertEquals("Willing", pick(screen, R.id.user_live_parents_text, R.id.dialog_accept_parent_wheel, 0));
        assertEquals("Not sure", pick(screen, R.id.user_accept_baby_text, R.id.accept_baby_wheel, 2));

        // One submit sends every pick at once. The screen finishes after the save and shows the
        // "Saved" toast.
        screen.findViewById(R.id.user_submit_button).performClick();
        Host.waitUntil("the save", () -> screen.isFinishing());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        final UserInfo saved = ApiClient.getUserService().postUserInfo(null, "MASTER").toBlocking().first().items.user;
        assertEquals("Lily", saved.name);
        assertEquals("03-15", saved.birthday);
        assertEquals("Ningbo", saved.city);
        assertEquals("Chengdu", saved.originCity);
        assertEquals("AB", saved.blood);
        // Height and weight come back as numbers, while the option fields below come back as
        // objects whose value holds the text.
        assertEquals(171, saved.height);
        assertEquals(120, saved.weight);
        assertEquals("Bachelor", saved.degree.value);
        assertEquals("Teacher", saved.occupation.value);
        assertEquals("Above 20000", saved.salary.value);
        assertEquals("Widowed", saved.maritalStatus.value);
        assertEquals("Hands", saved.userCharmBody.value);
        assertEquals("With parents", saved.userHousing.value);
        assertEquals("It depends", saved.userLikeSex.value);
        assertEquals("Accept", saved.userRemoteLove.value);
        assertEquals("It depends", saved.userAcceptLove.value);
        assertEquals("Willing", saved.userLiveParents.value);
        assertEquals("Not sure", saved.userWantChild.value);
    }
}
