/*
 * Sets the update dialog's progress bar to values[0] as a percentage of values[1].
 */
package com.cydetra.todayDating.dialog;

import rx.functions.Action1;

/*package*/ final class ProgressAction implements Action1<Long[]> {

    final ClientUpdateFragment fragment;

    /*package*/ ProgressAction(ClientUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void call(Long[] values) {
        // For {50, 200} this gives 25.0; with float division a zero second value gives infinity,
        // or NaN if both are zero.
        float percent = 100f * values[0] / values[1];
        fragment.progressBar.setProgress(percent);
    }
}
