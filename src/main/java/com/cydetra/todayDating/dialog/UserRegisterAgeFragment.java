/*
 * Registration dialog with one wheel for the user's age. It lists every age in the configured
 * range, starts on the seventh entry, and on confirm reports the age under the wheel to an index
 * listener.
 */
package com.cydetra.todayDating.dialog;

import android.widget.TextView;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.IntegerAdapter;
import com.cydetra.todayDating.conf.SearchRanges;
import com.cydetra.todayDating.listener.IndexListener;
import com.cydetra.todayDating.rely.spinnerwheel.WheelVerticalView;

import java.util.ArrayList;
import java.util.List;

public class UserRegisterAgeFragment extends ClientDialogFragment {

    @ViewId(R.id.maxWheel) protected WheelVerticalView wheel;
    @ViewId(R.id.confirm) protected TextView confirmButton;
    protected IndexListener callback;

    public final void setCallback(IndexListener callback) {
        this.callback = callback;
    }

    @Override public final int getLayoutId() {
        return R.layout.user_register_age;
    }

    @Override public final String getTitle() {
        return GlSysApp.getAppString(R.string.dialog_user_condition_age);
    }

    @Override public final void initContent() {
        List<Integer> ages = new ArrayList<>();
        ages.add(0);
        for (int i = SearchRanges.ageRange[0]; i <= SearchRanges.ageRange[1]; i++) {
            ages.add(i);
        }

        confirmButton.setOnClickListener(this);

        // Here index 0 is the lowest age itself, with no leading 0 entry: age = ageRange[0] +
        // index.
        Integer[] allAges = new Integer[SearchRanges.ageRange[1] - SearchRanges.ageRange[0] + 1];
        for (int age = SearchRanges.ageRange[0], i = 0; age <= SearchRanges.ageRange[1]; age++, i++) {
            allAges[i] = age;
        }
        IntegerAdapter adapter = new IntegerAdapter(GlSysApp.getInstance(), allAges, R.string.public_age_format);
        wheel.setViewAdapter(adapter);
        // Starts six above the lowest age: with a range from 18 the wheel opens on 24.
        wheel.setCurrentItem(6);
    }

    @Override public final void onPositiveClick() {
        super.onPositiveClick();
        if (callback != null) {
            // Adds back the start of the range, so the callback receives the age rather than the
            // position; the callback stays set for further confirms.
            callback.onIndexChanged(wheel.getCurrentItem()+SearchRanges.ageRange[0]);
        }
    }
}
