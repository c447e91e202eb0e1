package com.cydetra.todayDating.view.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Title bar whose title view is centred in titleContainer by TitleBarAddViewTask.
 */
public class TitleBar extends FrameLayout {
	protected FrameLayout titleContainer;
	protected View titleView;
	/**
	 * Width kept free on each side of the title view.
	 */
	protected int actionWidth;

	/**
	 * The constructor sets no fields: titleContainer and titleView start null, actionWidth 0.
	 */
	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
