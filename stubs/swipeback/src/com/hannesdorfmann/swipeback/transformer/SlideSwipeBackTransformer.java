// Stands in for com.hannesdorfmann.swipeback.transformer.SlideSwipeBackTransformer of the swipeback
// library (jcenter only, not served).
package com.hannesdorfmann.swipeback.transformer;

import android.view.View;

/**
 * Slides the view behind the content along with it, at half its speed.
 */
public class SlideSwipeBackTransformer {

    public void onSwiping(View swipeBackView, int offset, int width) {
        swipeBackView.setTranslationX((offset - width) / 2f);
    }
}
