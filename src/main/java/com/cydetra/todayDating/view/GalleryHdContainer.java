/*
 * ViewPager for a list of photos that builds its own GalleryPagerAdapter in setPhotos. When
 * initialPosition is positive, it posts a GalleryPositionRunnable after any adapter is set. It
 * remembers whether a child asked it not to intercept touches, so multi-finger events can bypass
 * that request for one dispatch.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.rely.photodraweeview.OnExitListener;

import java.util.List;

public class GalleryHdContainer extends ViewPager {

    public List<Photo> photos;

    public int initialPosition;

    public OnExitListener photoListener;

    /**
     * Mirrors the last requestDisallowInterceptTouchEvent value so dispatchTouchEvent can restore
     * it.
     */
    private boolean disallowIntercept = false;

    public GalleryHdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * With more than one pointer, lets the pager see the event even while
     * a child has disallowed interception, then restores that state.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            // Both calls go through the override above, so the flag is true again once the
            // dispatch returns.
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public final void setPhotos(List<Photo> datas) {
        photos = datas;
        setAdapter(new GalleryPagerAdapter(this));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // initialPosition must be set before setPhotos; with 0, nothing is posted.
        if (initialPosition > 0) {
            post(new GalleryPositionRunnable(this));
        }
    }
}
