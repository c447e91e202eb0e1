package com.cydetra.todayDating.rely.spinnerwheel;

/**
 * Told each time a wheel's current item changes, by code or by the user's drag.
 */
public interface OnWheelChangedListener {

    /**
     * index is the new current item, counting from 0.
     */
    void onChanged(int index);
}
