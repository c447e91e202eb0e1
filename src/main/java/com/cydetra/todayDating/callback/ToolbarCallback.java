/*
 * Single callback for a click on the toolbar's right-hand view.
 */
package com.cydetra.todayDating.callback;

import android.view.View;

public interface ToolbarCallback {

    void tOnToolbarRightViewClick(View view);
}
