/*
 * Dialog with two wheels that choose a minimum and maximum age for search conditions. Both wheels
 * share one adapter over a list that starts with a 0 entry followed by every age in the configured
 * range. Confirming converts both wheel positions back into ages and reports them to the callback.
 */
package com.cydetra.todayDating.dialog;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.IntegerAdapter;
import com.cydetra.todayDating.conf.SearchRanges;
import com.cydetra.todayDating.listener.RangePickerCallback;
import com.cydetra.todayDating.rely.spinnerwheel.WheelVerticalView;

import java.util.ArrayList;
import java.util.List;

public class UserConditionAgeFragment extends ClientDialogFragment {

    @ViewId(R.id.minWheel) protected WheelVerticalView minWheel;
    @ViewId(R.id.maxWheel) protected WheelVerticalView maxWheel;
    protected RangePickerCallback callback;

    public final void setCallback(RangePickerCallback callback) {
        this.callback = callback;
    }

    @Override public final int getLayoutId() {
        return R.layout.user_condition_age;
    }

    @Override public final String getTitle() {
        return GlSysApp.getAppString(R.string.dialog_user_condition_age);
    }

    @Override public final void initContent() {
        List<Integer> ages = new ArrayList<>();
        // Index 0 holds 0, which shifts each real age one place along: age = ageRange[0] + index -
        // 1.
        ages.add(0);
        for (int i = SearchRanges.ageRange[0]; i <= SearchRanges.ageRange[1]; i++) {
            ages.add(i);
        }

        try {
            Integer[] ageInt = ages.toArray(new Integer[ages.size()]);
            IntegerAdapter adapter = new IntegerAdapter(GlSysApp.getInstance(), ageInt, 0, R.string.public_age);
            minWheel.setViewAdapter(adapter);
            minWheel.setCurrentItem(0);
            maxWheel.setViewAdapter(adapter);
            // Starts with min on the 0 entry and max on the lowest real age.
            maxWheel.setCurrentItem(1);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override public final void onPositiveClick() {
        super.onPositiveClick();
        if (callback != null) {
            int minAge = minWheel.getCurrentItem();
            // With a range starting at 18, index 3 becomes 3 + 17 = 20; index 0 stays 0.
            if (minAge > 0) {
                minAge += SearchRanges.ageRange[0] - 1;
            }
            int maxAge = maxWheel.getCurrentItem();
            if (maxAge > 0) {
                maxAge += SearchRanges.ageRange[0] - 1;
            }
            // Unlike the single-pick dialogs, the callback is kept, so every confirm reports
            // again.
            callback.onAgeRangePicked(minAge, maxAge);
        }
    }
}
