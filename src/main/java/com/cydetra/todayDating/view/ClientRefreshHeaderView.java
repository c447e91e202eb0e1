/*
 * Pull-to-refresh header with an arrow and a title that shows the last refresh time. The time is
 * stored in the "PLAN" shared preferences under "LAST_REFRESH_TIME" plus the view name. When none
 * is stored, the current time is shown instead. The arrow flips once when the header enters its
 * release state and is reset on the pull state or when a refresh time is saved.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.Injector.ViewInjector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.util.DateUtil;

public class ClientRefreshHeaderView extends FrameLayout {

    @ViewId(value = R.id.refresh_view_crh_arrow)
    protected ImageView arrowImage;
    @ViewId(value = R.id.refresh_view_crh_title)
    protected TextView titleText;

    /**
     * True while the arrow is unflipped, so repeated release updates start the flip only once per
     * pull.
     */
    protected boolean rotateNeeded = true;

    protected RotateAnimation flipAnimation;

    protected String viewName;

    public ClientRefreshHeaderView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.client_recycler_header_layout, this);
        ViewInjector.inject(this);
        // A half turn counterclockwise around the arrow's center in 250 ms; fill-after keeps the
        // arrow flipped until clearAnimation is called.
        flipAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(new LinearInterpolator());
        flipAnimation.setDuration(250);
        flipAnimation.setFillAfter(true);
        // This runs before setViewName, so this first read uses the key "LAST_REFRESH_TIME"
        // followed by the text "null".
        setPullUI();
    }

    private String getLastRefreshTime() {
        return getContext().getSharedPreferences("PLAN", Context.MODE_PRIVATE)
                .getString("LAST_REFRESH_TIME" + viewName, DateUtil.format(DateUtil.now(), "HH:mm:ss"));
    }

    public void setPullUI() {
        titleText.setText(getResources().getString(R.string.default_refresh_pull, getLastRefreshTime()));
        arrowImage.clearAnimation();
        rotateNeeded = true;
    }

    public void setReleaseUI() {
        titleText.setText(getResources().getString(R.string.default_refresh_release, getLastRefreshTime()));
        if (rotateNeeded) {
            arrowImage.clearAnimation();
            arrowImage.startAnimation(flipAnimation);
            rotateNeeded = false;
        }
    }

    public final void saveRefreshTime() {
        // Without a view name, nothing is written and the arrow keeps its animation; commit writes
        // synchronously.
        if (!TextUtils.isEmpty(viewName)) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("PLAN", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("LAST_REFRESH_TIME" + viewName, DateUtil.format(DateUtil.now(), "HH:mm:ss"));
            editor.commit();
            arrowImage.clearAnimation();
        }
    }

    public void setViewName(String name) {
        viewName = name;
    }
}
