/*
 * Two linked wheels pick a province and then a city from ChineseTable. The province wheel holds
 * the top-level entries, and each province change rebuilds the city wheel from that entry's
 * children. The names of both selected entries go to an OnValuesChosenListener on the positive
 * click. cityAdapter exists only after onChanged has run at least once.
 */
package com.cydetra.todayDating.dialog;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.ChineseAdapter;
import com.cydetra.todayDating.database.ChineseTable;
import com.cydetra.todayDating.model.Chinese;
import com.cydetra.todayDating.rely.spinnerwheel.WheelVerticalView;
import com.cydetra.todayDating.rely.spinnerwheel.OnWheelChangedListener;

public class UserBaseCityFragment extends ClientDialogFragment implements OnWheelChangedListener {

    @ViewId(R.id.dialog_city_province_wheel)
    protected WheelVerticalView provinceWheel;

    @ViewId(R.id.dialog_city_city_wheel)
    protected WheelVerticalView cityWheel;

    protected ChineseAdapter provinceAdapter;
    /**
     * Replaced on each province change, together with the city wheel's adapter, so it matches what
     * the city wheel shows.
     */
    protected ChineseAdapter cityAdapter;
    protected OnValuesChosenListener listener;

    public final void setListener(final OnValuesChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_base_city;
    }

    @Override
    public final String getTitle() {
        return GlSysApp.getAppString(R.string.td_userBaseCity);
    }

    @Override
    public final void initContent() {
        provinceAdapter = new ChineseAdapter(
                GlSysApp.getInstance(), ChineseTable.getInstance().getTopLevel());
        provinceWheel.setViewAdapter(provinceAdapter);
        // The change listener must be attached before setCurrentItem, so that onChanged builds
        // cityAdapter; otherwise it stays null.
        provinceWheel.addChangingListener(this);
        provinceWheel.setCurrentItem(1);
    }

    @Override
    public final void onPositiveClick() {
        super.onPositiveClick();
        if (listener == null) {
            return;
        }
        // Any exception while reading the two names, such as cityAdapter still being null, is
        // printed and nothing is reported.
        try {
            final String province = provinceAdapter.getItem(provinceWheel.getCurrentItem()).name;
            final String city = cityAdapter.getItem(cityWheel.getCurrentItem()).name;
            listener.onValuesChosen(province, city);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onChanged(final int index) {
        // Looks up the province by wheel index and loads the children of its inx. For example,
        // moving to index 3 shows the entries under the fourth top-level row.
        final Chinese data = provinceAdapter.getItem(index);
        cityAdapter = new ChineseAdapter(
                GlSysApp.getInstance(), ChineseTable.getInstance().getChildren(data.inx));
        cityWheel.setViewAdapter(cityAdapter);
    }
}
