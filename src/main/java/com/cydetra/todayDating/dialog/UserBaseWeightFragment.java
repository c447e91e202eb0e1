/*
 * Wheel dialog for picking the user's own weight in kilograms from the configured weight range.
 * Without a preset weight it falls back to a default based on the logged-in user's gender, then
 * moves the wheel to that value. Confirming passes the chosen value to the callback, once.
 */
package com.cydetra.todayDating.dialog;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.IntegerAdapter;
import com.cydetra.todayDating.conf.SearchRanges;
import com.cydetra.todayDating.listener.PropertyOptionListener;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.rely.spinnerwheel.WheelVerticalView;

public class UserBaseWeightFragment extends ClientDialogFragment {

    @ViewId(R.id.weightWheel) protected WheelVerticalView wheel;
    /**
     * 0 means no preset, which triggers the gender default in initContent.
     */
    protected int selectedWeight;
    protected IntegerAdapter adapter;
    protected PropertyOptionListener callback;

    public final void setSelectedWeight(int selectedWeight) {
        this.selectedWeight = selectedWeight;
    }

    public final void setCallback(PropertyOptionListener callback) {
        this.callback = callback;
    }

    @Override public final int getLayoutId() {
        return R.layout.user_base_weight;
    }

    @Override public final String getTitle() {
        return GlSysApp.getAppString(R.string.dialog_user_base_weight);
    }

    @Override public final void initContent() {
        // One entry for each whole value from weightRange[0] to weightRange[1] inclusive: a range
        // of 40 to 45 gives six entries, with 40 at index 0.
        Integer[] weights = new Integer[SearchRanges.weightRange[1] - SearchRanges.weightRange[0] + 1];
        for (int w = SearchRanges.weightRange[0], i = 0; w <= SearchRanges.weightRange[1]; w++, i++) {
            weights[i] = w;
        }
        adapter = new IntegerAdapter(GlSysApp.getInstance(), weights, R.string.public_kilogram);
        wheel.setViewAdapter(adapter);
        // Fallback position, kept only when the chosen weight is not in the list.
        wheel.setCurrentItem(1);

        if (this.selectedWeight == 0) {
            UserSessionStore.getInstance();
            UserInfo user = UserSessionStore.getUser(GlSysApp.getInstance());
            if (user != null) {
                // Gender 1 defaults to 130 and gender 2 to 90; any other value or a missing user
                // leaves 0, which matches no entry unless the range holds 0.
                switch (user.gender) {
                    case 1:
                        this.selectedWeight = 130;
                        break;
                    case 2:
                        this.selectedWeight = 90;
                        break;
                }
            }
        }

        for (int i = 0; i < weights.length; i++) {
            if (weights[i] == this.selectedWeight) {
                wheel.setCurrentItem(i);
                break;
            }
        }
    }

    @Override public final void onPositiveClick() {
        super.onPositiveClick();
        if (callback != null) {
            // Clearing the callback after the first report stops repeated confirms from reporting
            // again.
            callback.onWeightPicked(adapter.getItem(wheel.getCurrentItem()));
            callback = null;
        }
    }
}
