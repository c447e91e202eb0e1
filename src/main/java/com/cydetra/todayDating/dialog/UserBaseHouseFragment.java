/*
 * Shows the PropertyOption rows of type USER_HOUSING on one wheel and reports the chosen row
 * through onHousingPicked. initContent loads the rows, sets the adapter and moves the wheel to the
 * preset option by id. onPositiveClick maps the wheel index back to a row through the same
 * adapter. A query error ends in a toast and a closed dialog.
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

public class UserBaseHouseFragment extends ClientDialogFragment {

    @ViewId(R.id.dialog_house_wheel)
    protected WheelVerticalView wheel;

    /**
     * Read once in initContent, so it must be set before the content is built.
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
        return R.layout.dialog_user_base_house;
    }

    @Override
    public final String getTitle() {
        return GlSysApp.getAppString(R.string.td_userBaseHouse);
    }

    @Override
    public final void initContent() {
        List<PropertyOption> data;
        try {
            data = Query.many(PropertyOption.class,
                    "SELECT * FROM Property WHERE TYPE = ?", PropertyOption.TYPE.USER_HOUSING)
                    .get().asList();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.td_clientDataIllegal);
            dismissAllowingStateLoss();
            // The dialog is already closing here, so the wheel is never filled.
            return;
        }
        // With no rows the method returns before creating adapter, so onPositiveClick reports
        // nothing.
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
            // For rows with ids 10, 11 and 12 and a preset id 11, the wheel moves to index 1.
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
            listener.onHousingPicked(adapter.getOption(wheel.getCurrentItem()));
            // Cleared so a second positive click reports nothing.
            listener = null;
        }
    }
}
