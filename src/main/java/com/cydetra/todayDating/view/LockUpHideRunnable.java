package com.cydetra.todayDating.view;

import android.view.View;

/**
 * Hides the lock-up once its closing animation has run.
 */
final class LockUpHideRunnable implements Runnable {

    final CmLockUpContainer container;

    LockUpHideRunnable(CmLockUpContainer container) {
        this.container = container;
    }

    @Override
    public final void run() {
        // GONE rather than INVISIBLE, so the hidden lock-up takes no layout space.
        container.setVisibility(View.GONE);
    }
}
