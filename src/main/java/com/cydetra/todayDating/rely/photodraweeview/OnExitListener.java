package com.cydetra.todayDating.rely.photodraweeview;

/**
 * Called when the user taps a photo to leave the full-screen view.
 */
public interface OnExitListener {

    void onExit();
}
