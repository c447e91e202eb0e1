/*
 * Single callback reporting that the current index changed to a new value.
 */
package com.cydetra.todayDating.listener;

public interface IndexListener {

    void onIndexChanged(int index);
}
