/*
 * Single-wheel dialog for the education condition of a search. initContent loads education options
 * from the local Property table, puts an unlimited option in front of them and preselects the
 * given option by id. Confirming passes the option under the wheel to the callback, once.
 */
package com.cydetra.todayDating.dialog;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.PropertyOptionAdapter;
import com.cydetra.todayDating.listener.RangePickerCallback;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Query;
import com.cydetra.todayDating.rely.spinnerwheel.WheelVerticalView;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.List;

public class UserConditionEducationFragment extends ClientDialogFragment {

    @ViewId(R.id.educationWheel) protected WheelVerticalView wheel;
    protected PropertyOption selected;
    protected PropertyOptionAdapter adapter;
    protected RangePickerCallback callback;

    public final void setSelected(PropertyOption selected) {
        this.selected = selected;
    }

    public final void setCallback(RangePickerCallback callback) {
        this.callback = callback;
    }

    @Override public final int getLayoutId() {
        return R.layout.user_condition_edu;
    }

    @Override public final String getTitle() {
        return GlSysApp.getAppString(R.string.dialog_user_condition_education);
    }

    @Override public final void initContent() {
        List<PropertyOption> options = null;
        try {
            options = Query.many(PropertyOption.class, "SELECT * FROM Property WHERE TYPE = ?", PropertyOption.TYPE.EDUCATION)
                .get().asList();
            // The unlimited entry takes index 0, so queried options start at index 1; a null query
            // result makes this call throw and lands in the error branch.
            options.add(0, PropertyOption.newInstance(GlSysApp.getAppString(R.string.public_status_unlimited)));
        } catch(Exception e) {
            // A failure in the query or the insert shows an error toast and dismisses before any
            // adapter exists.
            e.printStackTrace();
            showToast(R.string.system_error_tip);
            dismissAllowingStateLoss();
            return;
        }
        if (ArrayUtil.isEmpty(options)) {
            return;
        }

        adapter = new PropertyOptionAdapter(GlSysApp.getInstance(), options);
        wheel.setViewAdapter(adapter);
        // Default is index 1, the first queried option after the unlimited entry.
        wheel.setCurrentItem(1);
        if (PropertyOption.available(selected)) {
            for (int i = 0, size = options.size(); i < size; i++) {
                // Matches by id; if several options share the id, the break keeps the first one.
                if (options.get(i).id == selected.id) {
                    wheel.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override public final void onPositiveClick() {
        super.onPositiveClick();
        if (callback != null) {
            callback.onDegreePicked(adapter.getOption(wheel.getCurrentItem()));
            // Cleared after one report so later confirms stay silent.
            callback = null;
        }
    }
}
