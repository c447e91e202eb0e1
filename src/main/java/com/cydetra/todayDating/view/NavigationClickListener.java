package com.cydetra.todayDating.view;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's up button acts as the back key of the hosting activity.
 */
final class NavigationClickListener implements View.OnClickListener {

    final SysRootLayoutContainer container;

    NavigationClickListener(SysRootLayoutContainer container) {
        this.container = container;
    }

    /**
     * The cast needs the container to be inflated with an Activity as its context; any other
     * context throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        ((Activity) container.getContext()).onBackPressed();
    }
}
