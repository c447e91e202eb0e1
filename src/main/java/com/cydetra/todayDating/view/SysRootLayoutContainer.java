/*
 * Root layout for a screen: a toolbar with a title and two right-hand text actions, a content
 * area, a state masker overlay and a lock-up overlay. inflate creates it from
 * activity_sys_root_layout, and onFinishInflate binds the children. setContent then places the
 * screen's view and stores the ToolbarCallback that receives right-action clicks. setState routes
 * state codes: 10 and 11 show or hide the lock-up overlay, and every other code goes to the
 * masker.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.Injector.ViewInjector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.callback.StateMaskerCallback;
import com.cydetra.todayDating.callback.ToolbarCallback;
import com.cydetra.todayDating.util.ArrayUtil;

public class SysRootLayoutContainer extends RelativeLayout
        implements View.OnClickListener, StateMaskerCallback {

    @ViewId(value = R.id.rc_root_toolbar_tb)
    public Toolbar toolbar;

    @ViewId(value = R.id.rc_root_title_ctv)
    public TextView titleText;

    @ViewId(value = R.id.rc_first_right_ctv)
    public TextView firstRightText;
    @ViewId(value = R.id.rc_second_right_ctv)
    public TextView secondRightText;

    @ViewId(value = R.id.rc_content_container_ll)
    protected LinearLayout contentContainer;

    @ViewId(value = R.id.rc_masker_container)
    protected ClientMaskerContainer maskerContainer;

    @ViewId(value = R.id.rc_lock_up_bcw)
    protected CmLockUpContainer lockUpContainer;

    protected ToolbarCallback toolbarListener;

    public static SysRootLayoutContainer inflate(LayoutInflater inflater) {
        // With a null root, the inflated view gets no layout params from a parent; the cast
        // requires this class to be the layout's root element.
        return (SysRootLayoutContainer) inflater.inflate(R.layout.activity_sys_root_layout, null);
    }

    public SysRootLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so binding happens here rather than in the
        // constructor; the lock-up overlay then starts hidden.
        ViewInjector.inject(this, this);
        setLockUpVisible(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rc_first_right_ctv:
            case R.id.rc_second_right_ctv:
                // Goes to the listener stored by setContent, not to this class's own
                // tOnToolbarRightViewClick; toolbarListener is null until setContent runs.
                toolbarListener.tOnToolbarRightViewClick(view);
                break;
        }
    }

    public final void setContent(View contentView, ToolbarCallback listener) {
        if (contentContainer.getChildCount() > 0) {
            contentContainer.removeAllViews();
        }
        contentContainer.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The check comes after the view is added, so a null listener still leaves the new content
        // in place before the exception.
        if (listener == null) {
            throw new NullPointerException();
        }
        toolbarListener = listener;
    }

    public void setRootContainerBackgroundColor(int color) {
        contentContainer.setBackgroundColor(color);
    }

    public final void setTitle(final CharSequence title) {
        // Shows the up button and passes no action ids.
        setTitleAndActions(title, true);
    }

    public final void setTitleAndActions(final CharSequence title, boolean needUpButton, Integer... actionResId) {
        setToolbarVisibility(VISIBLE);
        titleText.setText(title);
        // Home button
        if (needUpButton) {
            toolbar.setNavigationIcon(R.drawable.btn_top_back);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
        // One action id goes to the second slot and blanks the first; two or more fill both slots
        // in order, and extra ids are ignored. Only the one-action case attaches this class as
        // click listener; the two-action case sets text only.
        if (ArrayUtil.isEmpty(actionResId)) {
            firstRightText.setText(null);
            secondRightText.setText(null);
        } else if (actionResId.length == 1) {
            firstRightText.setText(null);
            firstRightText.setOnClickListener(null);
            secondRightText.setText(actionResId[0]);
            secondRightText.setOnClickListener(this);
        } else {
            firstRightText.setText(actionResId[0]);
            secondRightText.setText(actionResId[1]);
        }
    }

    public final void setToolbarVisibility(int visibility) {
        toolbar.setVisibility(visibility);
    }

    public final void setTitleMaxLines(int maxLines) {
        titleText.setMaxLines(maxLines);
    }

    /**
     * please override it in your subClass
     */
    @Override
    public void tOnToolbarRightViewClick(View right) {

    }

    @Override
    public void pShowStateMasker(int stateType) {
        // A null message and listener make the masker use its default text and hide its action.
        setState(stateType, null, null);
    }

    public final void setStateWithText(int stateType, String message) {
        setState(stateType, message, null);
    }

    public final void setState(int stateType, String message, View.OnClickListener listener) {
        switch (stateType) {
            // 10 shows the lock-up over a hidden masker; 11 only hides the lock-up and leaves the
            // masker as it was; other codes hide the lock-up and pass through, where the masker
            // handles 0 to 3 and ignores the rest.
            case 10:
                setLockUpVisible(true);
                maskerContainer.setVisibility(GONE);
                break;
            case 11:
                setLockUpVisible(false);
                break;
            default:
                setLockUpVisible(false);
                maskerContainer.setState(stateType, message, listener);
                break;
        }
    }

    public final void setLockUpVisible(boolean visible) {
        lockUpContainer.setVisibility(visible ? VISIBLE : GONE);
    }
}
