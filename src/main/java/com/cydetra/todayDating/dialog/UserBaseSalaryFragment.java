/*
 * Single-wheel dialog for picking the user's own salary option. initContent loads the salary
 * options from the local Property table into the wheel and preselects the given option by id.
 * Confirming hands the option under the wheel to the callback, once.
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

public class UserBaseSalaryFragment extends ClientDialogFragment {

    @ViewId(R.id.wheel) protected WheelVerticalView wheel;
    protected PropertyOption selected;
    protected PropertyOptionAdapter adapter;
    /**
     * Cleared after its first use in onPositiveClick, so a second confirm does not report again.
     */
    protected PropertyOptionListener callback;

    public final void setSelected(PropertyOption selected) {
        this.selected = selected;
    }

    public final void setCallback(PropertyOptionListener callback) {
        this.callback = callback;
    }

    @Override public final int getLayoutId() {
        return R.layout.user_base_occupation;
    }

    @Override public final String getTitle() {
        return GlSysApp.getAppString(R.string.dialog_user_base_salary);
    }

    @Override public final void initContent() {
        List<PropertyOption> options = null;
        try {
            options = Query.many(PropertyOption.class, "SELECT * FROM Property WHERE TYPE = ?", PropertyOption.TYPE.SALARY)
                .get().asList();
        } catch (Exception e) {
            // Any query failure shows an error toast and dismisses the dialog without building the
            // wheel.
            e.printStackTrace();
            showToast(R.string.system_error_tip);
            dismissAllowingStateLoss();
            return;
        }
        // With no options the adapter stays null, which onPositiveClick checks before reporting.
        if (ArrayUtil.isEmpty(options)) {
            return;
        }
        adapter = new PropertyOptionAdapter(GlSysApp.getInstance(), options);
        wheel.setViewAdapter(adapter);
        // Defaults to the second option when nothing matches the selection.
        wheel.setCurrentItem(1);
        // Compares by id rather than by object, because the given option is not one of the freshly
        // queried instances.
        if (PropertyOption.available(selected)) {
            for (int i = 0, size = options.size(); i < size; i++) {
                if (options.get(i).id == selected.id) {
                    wheel.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override public final void onPositiveClick() {
        super.onPositiveClick();
        if (callback != null && adapter != null) {
            callback.onSalaryPicked(adapter.getOption(wheel.getCurrentItem()));
            callback = null;
        }
    }
}
