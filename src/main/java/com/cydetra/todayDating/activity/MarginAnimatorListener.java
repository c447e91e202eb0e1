package com.cydetra.todayDating.activity;

import android.view.ViewGroup;

import com.nineoldandroids.a.ad;
import com.nineoldandroids.a.ak;

/**
 * Animator update listener that moves the layout vertically by setting its top margin.
 */
final class MarginAnimatorListener implements ak {

    final BaseActivity activity;

    final ViewGroup layout;

    MarginAnimatorListener(BaseActivity activity, ViewGroup group) {
        this.activity = activity;

        layout = group;
    }

    @Override
    public final void a(ad animation) {

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();

        // slide the layout by the animated value minus its own height
        lp.setMargins(0, (int) animation.f() - layout.getHeight(), 0, 0);

        layout.setLayoutParams(lp);
    }
}
