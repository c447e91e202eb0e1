/*
 * Animation listener that places a container relative to its own height, setting the top margin to
 * the animated value minus the height. With a height of 200, a value of 0 gives -200, a value of
 * 50 gives -150 and a value of 200 gives 0.
 */
package com.cydetra.todayDating.fragment;

import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

final class TopMarginUpdater
    implements ValueAnimator.AnimatorUpdateListener {
    final BaseFragment fragment;
    
      final ViewGroup container;
    
    TopMarginUpdater(BaseFragment fragment, ViewGroup parent) {
      this.fragment = fragment; container = parent;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
      layoutParams.setMargins(0, ((Integer)animation.getAnimatedValue()).intValue() - container.getHeight(), 0, 0);
      container.setLayoutParams(layoutParams);
    }
  }
