/*
 * LinearLayout that consumes every touch so views beneath it receive none, and can dismiss itself
 * when the finger lifts. With a child view and animation resource set, the child animates and a
 * LockUpHideRunnable is posted for when the animation ends. Otherwise, the container hides at
 * once.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class CmLockUpContainer extends LinearLayout {

    protected View childView;

    protected boolean goneOnTouch;

    protected int animationId;

    public CmLockUpContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (goneOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            if (childView != null && animationId > 0) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), animationId);
                childView.startAnimation(anim);
                // Delayed by the animation's own duration, so the runnable runs after the
                // animation has played.
                postDelayed(new LockUpHideRunnable(this), anim.getDuration());
            } else {
                setVisibility(GONE);
            }
        }
        // Returning true consumes the event even when goneOnTouch is false.
        return true;
    }

    public void setGoneOnTouch(boolean gone) {
        goneOnTouch = gone;
    }

    public void setChildViewAndAnim(View child, int animId) {
        childView = child;
        animationId = animId;
    }
}
