package com.cydetra.todayDating.activity;

import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Pulls the container up by setting its top margin to minus the animated value, e.g. 120 gives
 * -120.
 */
final class MarginAnimatorUpdater
  implements ValueAnimator.AnimatorUpdateListener
{
  final BaseActivity activity;
  final ViewGroup container;

  MarginAnimatorUpdater(BaseActivity paramBaseActivity, ViewGroup paramViewGroup)
  {
    this.activity = paramBaseActivity;
    this.container = paramViewGroup;
  }

  public final void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    // slides the container up by the animated amount
    ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams)this.container.getLayoutParams();
    localMarginLayoutParams.setMargins(0, -((Integer)paramValueAnimator.getAnimatedValue()).intValue(), 0, 0);
    // The params are set again so the new margin is laid out.
    this.container.setLayoutParams(localMarginLayoutParams);
  }
}
