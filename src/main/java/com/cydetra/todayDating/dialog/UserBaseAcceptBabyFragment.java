/*
 * Wheel picker for the USER_WANT_CHILD property. initContent reads those rows of the local
 * Property table through Query, wraps them in a PropertyOptionAdapter and moves the wheel to the
 * caller's previous choice. The positive button hands the option under the wheel to
 * onAcceptBabySelected.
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

/**
 * 是否接受宝宝dialog
 */
public class UserBaseAcceptBabyFragment extends ClientDialogFragment {

    @ViewId(value = R.id.accept_baby_wheel)
    protected WheelVerticalView wheelView;

    /**
     * Set by the caller before showing; this field and selectedOption live only on the instance,
     * not in the arguments.
     */
    protected PropertyOptionListener listener;

    protected PropertyOption selectedOption;

    /**
     * Stays null when the query fails or returns no rows, which onPositiveClick checks before
     * reporting.
     */
    protected PropertyOptionAdapter adapter;

    public final void setSelectedOption(PropertyOption selectedOption) {
        this.selectedOption = selectedOption;
    }

    public final void setListener(PropertyOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {

        return R.layout.dialog_accept_baby;
    }

    @Override
    public final String getTitle() {

        return GlSysApp.getAppString(R.string.option_type_baby);
    }

    @Override
    public final void initContent() {

        List<PropertyOption> options = null;

        try {
            options = Query.many(PropertyOption.class,
                    "SELECT * FROM Property WHERE TYPE = ?", PropertyOption
                            .TYPE.USER_WANT_CHILD).get().asList();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query shows an error toast and closes the dialog before anything is bound.
            this.showToast(R.string.error_local_property);
            this.dismissAllowingStateLoss();
            return;
        }

        if (!ArrayUtil.isEmpty(options)) {
            this.adapter = new PropertyOptionAdapter(GlSysApp.getInstance(),
                    options);
            this.wheelView.setViewAdapter(this.adapter);
            // Index 1, the second row, is the default when there is no usable previous choice or
            // no id matches.
            this.wheelView.setCurrentItem(1);

            if (PropertyOption.available(selectedOption)) {

                for (int i = 0, n = options.size(); i < n; i++) {

                    // Matches by id, and the first match sets the wheel and returns. Example: ids
                    // 3, 5, 7 with selected id 7 put the wheel on index 2.
                    if (options.get(i).id == selectedOption.id) {

                        this.wheelView.setCurrentItem(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onPositiveClick() {
        // Dismisses first, then reports the option under the wheel; with no options there is
        // nothing to report. The listener is cleared so it fires only once.
        super.onPositiveClick();

        if (null != listener && null != this.adapter) {

            listener.onAcceptBabySelected(this.adapter.getOption(wheelView
                    .getCurrentItem()));
            listener = null;
        }
    }
}
