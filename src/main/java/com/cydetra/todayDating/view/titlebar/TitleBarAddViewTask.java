package com.cydetra.todayDating.view.titlebar;

import android.view.Gravity;
import android.widget.FrameLayout;

final class TitleBarAddViewTask implements Runnable {
	final TitleBar titleBar;

	TitleBarAddViewTask(TitleBar titlebar) {
		this.titleBar = titlebar;
	}

	@Override
	public final void run() {
		try {
			// drop the view previously added at index 1, if there is one
			this.titleBar.titleContainer.removeViewAt(1);
		} catch (Exception e) {
		}
		if (this.titleBar.titleView != null) {
			int k = this.titleBar.actionWidth;
			int i = this.titleBar.titleContainer.getWidth();
			// Width leaves k on each side of the container, so 400 wide with k = 60 gives 280. A
			// height of -1 fills the container's height.
			FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(i - k * 2, -1);
			layoutparams.gravity = Gravity.CENTER;
			this.titleBar.titleContainer.addView(this.titleBar.titleView, layoutparams);
		}
	}
}
