/*
 * Lets the user pick a blood type from the PropertyOption rows of type BLOOD and passes the chosen
 * row to a PropertyOptionListener. The preset comes in as a plain string and is matched against
 * each row's value field, not its id. onPositiveClick reads the picked row back from the same
 * adapter that filled the wheel.
 */
package com.cydetra.todayDating.dialog;

import android.text.TextUtils;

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

public class UserBaseBloodFragment extends ClientDialogFragment {

    @ViewId(R.id.dialog_blood_wheel)
    protected WheelVerticalView wheel;

    /**
     * Compared with each row's value by equals. It is read only in initContent, so it must be set
     * before that runs.
     */
    protected String bloodType;
    protected PropertyOptionAdapter adapter;
    protected PropertyOptionListener listener;

    public final void setBloodType(final String bloodType) {
        this.bloodType = bloodType;
    }

    public final void setListener(final PropertyOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_base_blood;
    }

    @Override
    public final String getTitle() {
        return GlSysApp.getAppString(R.string.td_ucInfoBlood);
    }

    @Override
    public final void initContent() {
        List<PropertyOption> data;
        try {
            data = Query.many(PropertyOption.class,
                    "SELECT * FROM Property WHERE TYPE = ?", PropertyOption.TYPE.BLOOD)
                    .get().asList();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.td_clientDataIllegal);
            // On a failed query the user gets a toast, and the dialog closes even if the host
            // state is already saved.
            dismissAllowingStateLoss();
            return;
        }
        // With no rows, adapter stays null, and a positive click then reports nothing.
        if (ArrayUtil.isEmpty(data)) {
            return;
        }
        adapter = new PropertyOptionAdapter(GlSysApp.getInstance(), data);
        wheel.setViewAdapter(adapter);
        // Index 1 is kept when bloodType is null or empty, or when it matches no row's value.
        wheel.setCurrentItem(1);
        if (TextUtils.isEmpty(bloodType)) {
            return;
        }
        for (int i = 0, len = data.size(); i < len; i++) {
            if (bloodType.equals(data.get(i).value)) {
                wheel.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public final void onPositiveClick() {
        super.onPositiveClick();
        if (listener != null && adapter != null) {
            listener.onBloodPicked(adapter.getOption(wheel.getCurrentItem()));
            // Nulled after the first report, so repeated clicks call nothing.
            listener = null;
        }
    }
}
