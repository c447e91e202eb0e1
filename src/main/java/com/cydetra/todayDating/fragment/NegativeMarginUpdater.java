/*
 * Animation listener that rewrites a container's top margin on every frame to the negative of the
 * animator's integer value, moving it upward. For example, a value of 120 gives a top margin of
 * -120.
 */
package com.cydetra.todayDating.fragment;

import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

final class NegativeMarginUpdater
    implements ValueAnimator.AnimatorUpdateListener {
    final BaseFragment fragment;

      final ViewGroup container;

    
    NegativeMarginUpdater(BaseFragment fragment, ViewGroup parent) {
      this.fragment = fragment; container = parent;

    }

    
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
      // The animated value must be an Integer and the layout params must be MarginLayoutParams;
      // left, right and bottom margins are reset to 0 on each frame.
      layoutParams.setMargins(0,  -((Integer)animation.getAnimatedValue()).intValue(), 0, 0);
      container.setLayoutParams(layoutParams);
    }
  }
