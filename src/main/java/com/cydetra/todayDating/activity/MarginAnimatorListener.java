/*
 * Slides a ViewGroup on each ValueAnimator frame by setting its top margin to the animated value
 * minus its height; for a height of 100, value 0 gives -100 and value 100 gives 0.
 */
package com.cydetra.todayDating.activity;

import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final BaseActivity activity;

    final ViewGroup layout;

    MarginAnimatorListener(BaseActivity activity, ViewGroup group) {
        this.activity = activity;

        layout = group;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        // Needs an Integer-valued animator and MarginLayoutParams from the parent, or a cast
        // fails.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();

        // slide the layout by the animated value minus its own height
        lp.setMargins(0, (int) animation.getAnimatedValue() - layout.getHeight(), 0, 0);

        layout.setLayoutParams(lp);
    }
}
