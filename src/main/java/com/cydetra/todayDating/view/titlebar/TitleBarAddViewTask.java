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
			// Width leaves actionWidth on each side of the container, so 400 wide with actionWidth
			// = 60 gives 280. The height fills the container's height.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					this.titleBar.titleContainer.getWidth() - this.titleBar.actionWidth * 2, FrameLayout.LayoutParams.MATCH_PARENT);
			layoutParams.gravity = Gravity.CENTER;
			this.titleBar.titleContainer.addView(this.titleBar.titleView, layoutParams);
		}
	}
}
