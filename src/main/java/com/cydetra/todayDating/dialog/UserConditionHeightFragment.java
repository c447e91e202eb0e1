/*
 * Dialog with two wheels that choose a minimum and maximum height for search conditions. Both
 * wheels share one adapter over a 0 entry plus every height in the configured range. An optional
 * preset range moves each wheel to its value, and confirming turns the positions back into heights
 * for the callback.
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

public class UserConditionHeightFragment extends ClientDialogFragment {

    @ViewId(R.id.minHeightWheel) protected WheelVerticalView minWheel;
    @ViewId(R.id.maxHeightWheel) protected WheelVerticalView maxWheel;
    protected RangePickerCallback callback;
    /**
     * Preset {min, max} pair; null keeps the default wheel positions.
     */
    protected int[] range;

    public final void setRange(int[] range) {
        this.range = range;
    }

    public final void setCallback(RangePickerCallback callback) {
        this.callback = callback;
    }

    @Override public final int getLayoutId() {
        return R.layout.user_condition_height;
    }

    @Override public final String getTitle() {
        return GlSysApp.getAppString(R.string.dialog_user_condition_height);
    }

    @Override public final void initContent() {
        List<Integer> heights = new ArrayList<>();
        heights.add(0);
        for (int i = SearchRanges.heightRange[0]; i <= SearchRanges.heightRange[1]; i++) {
            heights.add(i);
        }

        Integer[] heightInt = heights.toArray(new Integer[heights.size()]);
        IntegerAdapter adapter = new IntegerAdapter(GlSysApp.getInstance(), heightInt, 0, R.string.public_centimetre);
        minWheel.setViewAdapter(adapter);
        minWheel.setCurrentItem(0);
        maxWheel.setViewAdapter(adapter);
        maxWheel.setCurrentItem(1);

        // The scan has no break so both ends can match on one pass; a value not in the list leaves
        // that wheel at its default, and 0 selects the leading entry.
        if (range != null) {
            for (int i = 0; i < heights.size(); i++) {
                if (heights.get(i) == range[0]) {
                    minWheel.setCurrentItem(i);
                }
                if (heights.get(i) == range[1]) {
                    maxWheel.setCurrentItem(i);
                }
            }
        }
    }

    @Override public final void onPositiveClick() {
        super.onPositiveClick();
        if (callback != null) {
            int minHeight = minWheel.getCurrentItem();
            if (minHeight > 0) {
                // An index i above 0 maps to heightRange[0] + i - 1: with a range from 140, index
                // 21 gives 160.
                minHeight += SearchRanges.heightRange[0] - 1;
            }
            int maxHeight = maxWheel.getCurrentItem();
            if (maxHeight > 0) {
                maxHeight += SearchRanges.heightRange[0] - 1;
            }
            // The callback is not cleared, so each confirm reports again.
            callback.onHeightRangePicked(minHeight, maxHeight);
        }
    }
}
