/*
 * Edits a birthday as a month and a day only. A preset string is parsed into two wheel positions,
 * and the pick is returned as two zero-padded strings. initContent builds both adapters and
 * positions both wheels before it registers this as the month listener, so that preset positioning
 * cannot reach onChanged and reset the day.
 */
package com.cydetra.todayDating.dialog;

import android.text.TextUtils;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.listener.PropertyOptionListener;
import com.cydetra.todayDating.rely.spinnerwheel.WheelVerticalView;
import com.cydetra.todayDating.rely.spinnerwheel.adapters.NumericWheelAdapter;
import com.cydetra.todayDating.rely.spinnerwheel.OnWheelChangedListener;
import com.cydetra.todayDating.util.ArrayUtil;

/**
 * Dialog with a month wheel and a day wheel; it implements OnWheelChangedListener so that a change
 * on the month wheel rebuilds the day wheel.
 */
public class UserBaseBirthdayFragment extends ClientDialogFragment implements
        OnWheelChangedListener {

    @ViewId(R.id.dialog_birthday_month_wheel)
    protected WheelVerticalView monthWheel;

    @ViewId(R.id.dialog_birthday_day_wheel)
    protected WheelVerticalView dayWheel;

    protected PropertyOptionListener listener;
    /**
     * Expected as month-day, for example "03-15". A null or empty value leaves both wheels on
     * index 1.
     */
    protected String birthday;

    public final void setBirthday(final String value) {
        birthday = value;
    }

    public final void setListener(final PropertyOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_base_birthday;
    }

    @Override
    public final String getTitle() {
        return GlSysApp.getAppString(R.string.td_userBaseBirthday);
    }

    @Override
    public final void initContent() {
        final int[] activeIndexes = new int[] {
                1, 1
        };
        if (!TextUtils.isEmpty(birthday)) {
            final String[] date = TextUtils.split(birthday, "-");
            if (!ArrayUtil.isEmpty(date)) {
                // Both parts are 1-based and become 0-based wheel indexes, floored at 0. "03-15"
                // gives month index 2 and day index 14; "00-00" gives 0 and 0.
                activeIndexes[0] = Math.max(Integer.parseInt(date[0])
                        - 1, 0);
                activeIndexes[1] = Math.max(Integer.parseInt(date[1])
                        - 1, 0);
            }
        }

        final NumericWheelAdapter months = new NumericWheelAdapter(
                GlSysApp.getInstance(), 12, "%02d" +
                        GlSysApp.getAppString(R.string.td_ucInfoBirthdayMonth));
        monthWheel.setViewAdapter(months);
        monthWheel.setCurrentItem(activeIndexes[0]);
        // month index 1 is February, and April, June, September and November have 30 days
        final NumericWheelAdapter days = new NumericWheelAdapter(
                GlSysApp.getInstance(), dayCount(activeIndexes[0]), "%02d" +
                        GlSysApp.getAppString(R.string.td_ucInfoBirthdayDate));
        // The day count follows the preset month, so a preset of "02-29" gets 29 days and keeps
        // day index 28.
        dayWheel.setViewAdapter(days);
        dayWheel.setCurrentItem(activeIndexes[1]);

        monthWheel.addChangingListener(this);
    }

    /**
     * Reports 1-based, two-digit strings: month index 2 and day index 14 give "03" and "15". The
     * listener is kept, so each positive click reports again.
     */
    @Override
    public final void onPositiveClick() {
        super.onPositiveClick();
        if (listener != null) {
            listener.onBirthdayPicked(
                    String.format("%02d", monthWheel.getCurrentItem() + 1),
                    String.format("%02d", dayWheel.getCurrentItem() + 1));
        }
    }

    /**
     * Treats its argument as the new month index and rebuilds the day wheel for it, resetting the
     * day to index 1 so no earlier day carries over. Index 1 has its own branch but gets the same
     * 29 days that dayCount would give.
     */
    @Override
    public final void onChanged(final int month) {
        if (month == 1) {
            dayWheel.setViewAdapter(new NumericWheelAdapter(
                    GlSysApp.getInstance(), 29, "%02d" +
                            GlSysApp.getAppString(R.string.td_ucInfoBirthdayDate)));
            dayWheel.setCurrentItem(1);
        } else {
            dayWheel.setViewAdapter(new NumericWheelAdapter(
                    GlSysApp.getInstance(), dayCount(month), "%02d" +
                            GlSysApp.getAppString(R.string.td_ucInfoBirthdayDate)));
            dayWheel.setCurrentItem(1);
        }
    }

    /**
     * No year is involved, so February is fixed at 29 days: index 1 gives 29, index 0 gives 31.
     */
    private static int dayCount(final int month) {
        return month == 1 ? 29 : month == 3 || month == 5 || month == 8 || month == 10 ? 30 : 31;
    }
}
