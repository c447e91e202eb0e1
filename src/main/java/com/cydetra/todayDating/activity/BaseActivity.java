/*
 * Base for the app's activities. onCreate copies the screen size into GlSysApp and picks the
 * extras bundle. setContentView or setContentWithSwipeBack wraps the layout in a
 * SysRootLayoutContainer and then runs Injector view injection. The toolbar, state-masker, loading
 * and badge helpers all act on that container, so one of the two content setters must run before
 * them. Clicks on btnImageLeft go to onBackClick, and registerEventBus adds the activity to the
 * shared MessagePoller, whose callbacks are empty here for subclasses to override.
 */
package com.cydetra.todayDating.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;
import com.hannesdorfmann.swipeback.SwipeBack.OnInterceptMoveEventListener;
import com.nineoldandroids.animation.ValueAnimator;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.network.result.RetroListMessageResult;
import com.cydetra.todayDating.poll.MessageListener;
import com.cydetra.todayDating.poll.MessagePoller;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.view.SysRootLayoutContainer;

import java.io.Serializable;

@SuppressWarnings("unused")
public class BaseActivity extends AppCompatActivity
        implements View.OnClickListener, MessageListener, ToastCapable {
    /**
     * Arguments for the activity: the saved-state bundle after recreation, else the launching
     * intent's extras, else an empty bundle, so it is non-null once onCreate has run.
     */
    public Bundle extras;
    /**
     * Set to true only when onCreate receives a non-null saved-state bundle.
     */
    public boolean hasSavedState = false;

    /**
     * Created only by the two content setters in this class and null before that, so the title,
     * state and loading helpers below depend on that call order.
     */
    protected SysRootLayoutContainer rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Display display = getWindowManager().getDefaultDisplay();
        // These are static fields, so each activity that is created overwrites them and the last
        // one created wins.
        GlSysApp.screenWidth = display.getWidth();
        GlSysApp.screenHeight = display.getHeight();

        // 保存状态
        if (savedInstanceState != null) {
            // Restored state takes priority over the intent, and extras then is the saved bundle
            // itself.
            hasSavedState = true;
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        // Both sources can be null, for example an intent started without extras, so an empty
        // bundle is used instead.
        if (extras == null) {
            extras = new Bundle();
        }
    }


    /**
     * Does the same wrapping as setContentView, but installs the root through SwipeBack, attached
     * behind on the left edge with a sliding transformer and edge touch mode. touchHandler is
     * passed to SwipeBack as its intercept-move listener, and the callers shown pass null. View
     * injection runs after the content is in place.
     */
    public final void setContentWithSwipeBack(int viewResId, OnInterceptMoveEventListener touchHandler) {
        final View contentView = getLayoutInflater().inflate(viewResId, null);
        rootLayout = SysRootLayoutContainer.inflate(getLayoutInflater());
        rootLayout.setContent(contentView, this);

        SwipeBack.attach(this, SwipeBack.Type.BEHIND, Position.LEFT).setDefaultSwipeBackView().setSwipeBackTransformer(new com.hannesdorfmann.swipeback.transformer.SlideSwipeBackTransformer()).setContentView(rootLayout).setEdgeTouchMode().setOnInterceptMoveEventListener(touchHandler);
        Injector.ViewInjector.inject(this);
    }

    @Override
    public void onBackPressed() {
        // Normal back handling gets a left-in, right-out slide animation, and if
        // super.onBackPressed throws, the activity finishes instead.
        try {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } catch (Exception ignored) {
            finish();
        }
    }

    @Override
    public void setContentView(int viewResId) {
        // The view is inflated with a null parent and handed to the View overload, which does the
        // wrapping.
        final View contentView = getLayoutInflater().inflate(viewResId, null);
        setContentView(contentView);
    }


    @Override
    public void setContentView(View contentView) {
        // Each call builds a new container that replaces any earlier rootLayout, and the
        // container, not the given view, becomes the window content.
        rootLayout = SysRootLayoutContainer.inflate(getLayoutInflater());
        rootLayout.setContent(contentView, this);

        super.setContentView(rootLayout);
        Injector.ViewInjector.inject(this);
    }

    public final int getIntArg(String key, int defaultValue) {
        // Reads from the intent, not from extras, so values that exist only in saved state are not
        // seen here.
        return getIntent() == null ? defaultValue : getIntent().getIntExtra(key, defaultValue);
    }

    public final String getStringArg(String key, String defValue) {
        // A missing key and a stored null string both yield defValue.
        final String value = getIntent() == null ? null : getIntent().getStringExtra(key);
        return value == null ? defValue : value;
    }

    /**
     * The cast is unchecked, so a stored value of another class fails with ClassCastException
     * where the caller assigns it, not here. Returns null when there is no intent or no such
     * extra.
     */
    public final <T extends Serializable> T getSerializableArg(String name) {
        T value = null;
        if (getIntent() != null) {
            final Serializable serializable = getIntent().getSerializableExtra(name);
            if (serializable != null) {
                value = (T) serializable;
            }
        }
        return value;
    }

    // Title

    public final void setToolbarTitle(CharSequence title) {
        rootLayout.setTitle(title);
    }

    public final void setTitleAndActions(CharSequence title, boolean visibility, Integer... actions) {
        this.rootLayout.setTitleAndActions(title, visibility, actions);
    }

    public final void hideToolbarRightView() {
        this.rootLayout.setToolbarVisibility(View.GONE);
    }

    public final void setToolbarRightIcon(int iconResId) {
        this.rootLayout.setTitleMaxLines(iconResId);
    }

    @Override
    public void tOnToolbarRightViewClick(View view) {

    }

    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(fragment);
            // commitAllowingStateLoss lets the call run even after state is saved, but the change
            // can be lost if the activity is recreated. A null fragment is ignored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public final void hideFragments(Fragment... fragments) {
        // All the given fragments are hidden in one transaction, and nothing is committed when
        // ArrayUtil.isEmpty reports the array empty.
        if (!ArrayUtil.isEmpty(fragments)) {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void pShowStateMasker(int type) {
        rootLayout.pShowStateMasker(type);
    }

    public final void showStateWithText(String text) {
        rootLayout.setStateWithText(2, text);
    }

    public final void showState(String text, View.OnClickListener listener) {
        rootLayout.setState(3, text, listener);
    }

    public final void hideLoading() {
        rootLayout.setLockUpVisible(false);
    }

    @Override
    public void showToast(int resId) {
        // Goes through showToastText, so an empty string resource shows no toast.
        showToastText(getString(resId));
    }

    // Toast

    public final void showToastText(String text) {
        // Empty or null text is skipped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    // OnClick

    @Override
    public void onClick(View view) {
        // Only the left toolbar image button is handled, so subclasses that override onClick need
        // to call super to keep back-click routing.
        switch (view.getId()) {
            case R.id.btnImageLeft:
                onBackClick();
                break;
        }
    }

    public final <T extends BaseFragment> T findFragment(int containerViewId) {
        // Unchecked cast like getSerializableArg; returns null when no fragment is in that
        // container.
        return (T) getSupportFragmentManager().findFragmentById(containerViewId);
    }


    /**
     * Empty by default; called from the btnImageLeft click.
     */
    public void onBackClick() {

    }

    // Event

    public final void updateBadge(int count, ViewGroup badgeLayout, TextView badgeView) {
        // A positive count sets the unread text and makes the layout clickable through this
        // activity, while zero or less removes the click listener. Each branch starts a one-second
        // animator feeding a margin listener: for a positive count only when topMargin is
        // non-zero, otherwise only when topMargin is zero or more.
        if (count > 0) {
            badgeView.setText(GlSysApp.getAppString(R.string.td_messageUnReadRemind, count));
            badgeLayout.setOnClickListener(this);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) badgeLayout.getLayoutParams();
            if (params.topMargin != 0) {
                // ofInt gets a single value, the layout's current height.
                final ValueAnimator animator = ValueAnimator.ofInt(new int[]{badgeLayout.getHeight()});
                animator.setDuration(1000L);
                animator.addUpdateListener(new MarginAnimatorListener(this, badgeLayout));
                animator.start();
            }
        } else {
            badgeLayout.setOnClickListener(null);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) badgeLayout.getLayoutParams();
            if (params.topMargin >= 0) {
                final ValueAnimator animator = ValueAnimator.ofInt(new int[]{badgeLayout.getHeight()});
                animator.setDuration(1000L);
                animator.addUpdateListener(new MarginAnimatorUpdater(this, badgeLayout));
                animator.start();
            }
        }
    }

    public final void registerEventBus() {
        // Adds this activity to the shared MessagePoller; the two message callbacks below are
        // empty, so subclasses override them to react.
        MessagePoller.getInstance().addListener(this);
    }

    @Override
    public void mOnMessageReceivedException(Throwable e) {

    }

    @Override
    public void mOnMessageDataReceived(RetroListMessageResult message, boolean isForeground) {

    }


}
