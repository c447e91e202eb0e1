/*
 * Picks a height from a generated list of integers spanning SearchRanges.heightRange and reports
 * it through onHeightPicked. No database is involved. initContent fills the array, builds the
 * adapter and positions the wheel on the preset height. When the preset is 0, it first falls back
 * to a default based on the stored user's gender.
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

public class UserBaseHeightFragment extends ClientDialogFragment {

    @ViewId(R.id.dialog_height_wheel)
    protected WheelVerticalView wheel;

    /**
     * 0 means unset; initContent may overwrite it with a gender default.
     */
    protected int height;
    protected IntegerAdapter adapter;
    protected PropertyOptionListener listener;

    public final void setHeight(final int height) {
        this.height = height;
    }

    public final void setListener(final PropertyOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_base_height;
    }

    @Override
    public final String getTitle() {
        return GlSysApp.getAppString(R.string.td_userBaseHeight);
    }

    @Override
    public final void initContent() {
        // The range is inclusive, so the array has high minus low plus one slots; a range of 150
        // to 152 would give 150, 151 and 152.
        Integer[] heights = new Integer[SearchRanges.heightRange[1] -
                SearchRanges.heightRange[0] + 1];
        for (int i = SearchRanges.heightRange[0], j = 0; i <= SearchRanges.heightRange[1]; i++, j++) {
            heights[j] = i;
        }
        adapter = new IntegerAdapter(
                GlSysApp.getInstance(), heights, R.string.td_ucInfoHeightFormat);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(1);
        // without a preset height, default by the user's gender
        if (this.height == 0) {
            UserSessionStore.getInstance();
            UserInfo user = UserSessionStore.getUser(GlSysApp.getInstance());
            if (user != null) {
                // Gender code 1 gives 170 and code 2 gives 160. Any other code, or no stored user,
                // leaves 0, which matches nothing unless the range contains 0.
                switch (user.gender) {
                case 1:
                    this.height = 170;
                    break;

                case 2:
                    this.height = 160;
                    break;

                default:
                    break;
                }
            }
        }
        // A height outside the range finds no entry and leaves the wheel on index 1.
        for (int i = 0, len = heights.length; i < len; i++) {
            if (heights[i] == this.height) {
                wheel.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public final void onPositiveClick() {
        super.onPositiveClick();
        if (listener != null) {
            // There is no empty case here, because initContent creates adapter on every run.
            listener.onHeightPicked(adapter.getItem(wheel.getCurrentItem()));
            listener = null;
        }
    }
}
