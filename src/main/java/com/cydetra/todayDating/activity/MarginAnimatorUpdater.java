/*
 * Animator update listener that sets the container's top margin to the negative of each animated
 * integer and zeroes the other margins. For example, 120 gives a top margin of -120. Setting the
 * params again requests a new layout, so the change shows on that frame.
 */
package com.cydetra.todayDating.activity;

import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

final class MarginAnimatorUpdater
  implements ValueAnimator.AnimatorUpdateListener
{
  final BaseActivity activity;
  final ViewGroup container;

  MarginAnimatorUpdater(BaseActivity activity, ViewGroup container)
  {
    this.activity = activity;
    this.container = container;
  }

  public final void onAnimationUpdate(ValueAnimator animation)
  {
    // slides the container up by the animated amount
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)this.container.getLayoutParams();
    params.setMargins(0, -((Integer)animation.getAnimatedValue()).intValue(), 0, 0);
    this.container.setLayoutParams(params);
  }
}
