/*
 * Shows the PropertyOption rows of type EDUCATION on one wheel and passes the chosen row to
 * onDegreePicked. Data moves in one loop: initContent queries the rows and hands the list to an
 * adapter, then finds the preset's position by id. onPositiveClick maps the wheel index back to a
 * row through that adapter. A query error shows a toast and closes the dialog.
 */
package com.cydetra.todayDating.dialog;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.PropertyOptionAdapter;
import com.cydetra.todayDating.listener.PropertyOptionListener;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Query;
import com.cydetra.todayDating.rely.spinnerwheel.WheelVerticalView;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.List;

public class UserBaseEducationFragment extends ClientDialogFragment {

    @ViewId(R.id.dialog_education_wheel)
    protected WheelVerticalView wheel;

    /**
     * Used only in initContent to pick the starting row, so it must be set before that runs.
     */
    protected PropertyOption selectedOption;
    protected PropertyOptionAdapter adapter;
    protected PropertyOptionListener listener;

    public final void setSelectedOption(final PropertyOption selected) {
        selectedOption = selected;
    }

    public final void setListener(final PropertyOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_base_education;
    }

    @Override
    public final String getTitle() {
        return GlSysApp.getAppString(R.string.td_userBaseEducation);
    }

    @Override
    public final void initContent() {
        List<PropertyOption> data;
        try {
            // Wheel indexes follow the order of this list, so row i of the result is index i on
            // the wheel.
            data = Query.many(PropertyOption.class,
                    "SELECT * FROM Property WHERE TYPE = ?", PropertyOption.TYPE.EDUCATION)
                    .get().asList();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.td_clientDataIllegal);
            dismissAllowingStateLoss();
            return;
        }
        // With no rows, adapter stays null, so onPositiveClick reports nothing.
        if (ArrayUtil.isEmpty(data)) {
            return;
        }
        adapter = new PropertyOptionAdapter(GlSysApp.getInstance(), data);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(1);
        if (!PropertyOption.available(selectedOption)) {
            return;
        }
        for (int i = 0, len = data.size(); i < len; i++) {
            // With rows whose ids are 2, 5 and 6 and a preset id 6, the wheel moves from its
            // starting index 1 to index 2.
            if (data.get(i).id == selectedOption.id) {
                wheel.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public final void onPositiveClick() {
        super.onPositiveClick();
        if (listener != null && adapter != null) {
            listener.onDegreePicked(adapter.getOption(wheel.getCurrentItem()));
            // Dropped after reporting, so the pick is delivered once per setListener.
            listener = null;
        }
    }
}
