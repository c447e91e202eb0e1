/*
 * Base fragment that the app's screens extend. It stores the screen size in shared static fields
 * and keeps the attached activity and a non-null state bundle. It wraps the subclass layout in a
 * SysRootLayoutContainer that supplies the toolbar, state masker and loading lock, and it offers
 * helpers for arguments, show/hide transactions, toasts and the soft keyboard.
 * onCreateViewWithTitleBar must run before any toolbar or masker helper, because they all call
 * rootLayoutContainer. As a MessageListener with empty callbacks, it can join the MessagePoller
 * through registerMessageReceiver and let subclasses override what they need.
 */
package com.cydetra.todayDating.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.ValueAnimator;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.network.NetConnChangeReceiver;
import com.cydetra.todayDating.network.result.RetroListMessageResult;
import com.cydetra.todayDating.poll.MessageListener;
import com.cydetra.todayDating.poll.MessagePoller;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.view.SysRootLayoutContainer;

import java.io.Serializable;

public class BaseFragment extends Fragment implements View.OnClickListener, MessageListener, ToastCapable {
	public Activity pActivity;
	public Bundle pBundle;
	protected SysRootLayoutContainer rootLayoutContainer;
	/**
	 * Subclasses clear this after their first refresh; MessageListFragment reads it to pick the
	 * masker state for that refresh.
	 */
	public boolean isFirstVisible=true;


    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept so pGetActivity can still return an activity at times when getActivity() gives
		// null.
		this.pActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every fragment creation overwrites the app-wide static screen size, so all screens read
		// the most recent values.
		Display display = this.getActivity().getWindowManager().getDefaultDisplay();
		GlSysApp.screenWidth = display.getWidth();
		GlSysApp.screenHeight = display.getHeight();
		// Saved state takes priority over the arguments, and when both are null an empty Bundle is
		// used, so pBundle is never null after onCreate. The pGet*Extra readers below read
		// getArguments() directly, not pBundle.
		pBundle = savedInstanceState == null ? getArguments() : savedInstanceState;
		if (pBundle == null){
			pBundle=new Bundle();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Fills the fields marked with Injector.ViewId, so subclasses must call
		// super.onActivityCreated before they use those views.
		Injector.ViewInjector.inject(this);
	}

	/**
	 * Inflates the shared container, inflates layoutResId with the container's context and no
	 * parent, and hands the result to the container along with this fragment. This sets
	 * rootLayoutContainer, and onCreateView should return the container.
	 */
	public View onCreateViewWithTitleBar(LayoutInflater inflater, ViewGroup container, int layoutResId) {
		rootLayoutContainer = SysRootLayoutContainer.inflate(inflater);
		View content = LayoutInflater.from(rootLayoutContainer.getContext()).inflate(layoutResId, null);
		rootLayoutContainer.setContent(content, this);
		return rootLayoutContainer;
	}


    /**
     * 获取默认Int型
     */
	public int pGetIntExtra(String key,int defaultValue) {
		// Falls back to defaultValue when the fragment has no arguments or the key is missing; the
		// double and String readers below work the same way.
		int result = defaultValue;
		if (getArguments() != null) {
			result = getArguments().getInt(key, defaultValue);
		}
		return result;
	}

	/**
	 * 获取默认double型
	 */
	public double pGetDoubleExtra(String key,double defaultValue) {
		double result = defaultValue;
		if (getArguments() != null) {
			result = getArguments().getDouble(key, defaultValue);
		}
		return result;
	}
	
	/**
	 * 获取默认String型
	 */
	public String pGetStringExtra(String key,String defaultValue) {
		String result = defaultValue;
		if (getArguments() != null) {
			result = getArguments().getString(key, defaultValue);
		}
		return result;
	}
	
	/**
	 * The initial false is always overwritten, so the result is getBoolean's value, or
	 * defaultValue when there are no arguments.
	 */
	public Boolean pGetBooleanExtra(String key, boolean defaultValue){
		Boolean b = false;
		if (getArguments() != null) {
			b = getArguments().getBoolean(key, defaultValue);
		}else{
			b = defaultValue;
		}
		return b;
	}

	public Serializable pGetSerializableExtra(String key) {
		Serializable serializable = null;
		if (getArguments() != null) {
			serializable = getArguments().getSerializable(key);
		}
		return serializable;
	}

	/**
	 * A missing key or missing arguments gives null. The cast to T is unchecked, so a stored value
	 * of another type is not caught here and fails with a ClassCastException where the caller
	 * assigns it.
	 */
	public <T extends Serializable> T pGetSerializableExtra(String key, Class<T> clazz) {
		Serializable serializable = null;
		if (getArguments() != null) {
			Serializable value = getArguments().getSerializable(key);
			if (value != null) {
				serializable = value;
			}
		}
		return (T) serializable;
	}


     ///////////////ToolBar系列/////////////
	public void tSetToolBar(CharSequence title) {
			rootLayoutContainer.setTitle(title);
	}

    public void tSetToolBar(CharSequence title, boolean isEdit, Integer... resIds) {
			rootLayoutContainer.setTitleAndActions(title, isEdit, resIds);
	}

    public void tSetToolbarVisibility(int visibility) {
            rootLayoutContainer.setToolbarVisibility(visibility);
    }

	public void tSetToolbarCenterTitleMaxLines(int lines){
		rootLayoutContainer.setTitleMaxLines(lines);
	}

	/**
	 * No-op default for the toolbar action callback; subclasses override it to react to the
	 * actions set through tSetToolBar.
	 */
	@Override
	public void tOnToolbarRightViewClick(View view) {}

	public void pShowFragment(Fragment fragment) {
		if (fragment==null){
			return;
		}
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.show(fragment);
		// commitAllowingStateLoss lets the change go through after the activity has saved its
		// state instead of throwing, but the change is then lost if that state is restored.
		ft.commitAllowingStateLoss();
	}

	public void pHideFragment(Fragment... fragment) {
		// Hides every given fragment in one transaction, so they all change together.
		if (ArrayUtil.isEmpty(fragment)){
			return;
		}
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		for (Fragment f:fragment){
			ft.hide(f);
		}
		ft.commitAllowingStateLoss();
	}

	public void pShowFragment(Fragment fragment,int enterAnim,int exitAnim) {
		if (fragment==null){
			return;
		}
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Custom animations are applied only when both ids are positive; for example, (R.anim.in,
		// 0) shows the fragment without any animation.
		if (enterAnim>0&&exitAnim>0){
			ft.setCustomAnimations(enterAnim,exitAnim);
		}
		ft.show(fragment);
		ft.commitAllowingStateLoss();
	}

	public void pHideFragment(Fragment fragment,int enterAnim,int exitAnim) {
		if (fragment==null){
			return;
		}
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (enterAnim>0&&exitAnim>0){
			ft.setCustomAnimations(enterAnim,exitAnim);
		}
		ft.hide(fragment);
		ft.commitAllowingStateLoss();
	}


	/**
	 * 显示遮罩
	 */
	@Override
	public void pShowStateMasker(int state) {
			rootLayoutContainer.pShowStateMasker(state);
	}

	public void pShowStateMasker(int state,String text){
		rootLayoutContainer.setStateWithText(state,text);
	}

	public void pShowStateMasker(int state,String text,View.OnClickListener onClickListener){
		rootLayoutContainer.setState(state, text, onClickListener);
	}

    /***
     * 加载中
     */
	public void pShowAlphaLoading(boolean isvisible){
        rootLayoutContainer.setLockUpVisible(isvisible);
	}

	@Override
	public void showToast(int stringResId) {
		showToast(getString(stringResId));
	}

	public void showToast(String text) {
		// Uses the application context so the toast still works after detach; null or empty text
		// shows nothing.
		if (!TextUtils.isEmpty(text)) {
			Toast.makeText(GlSysApp.getInstance(), text, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 隐藏软键盘
	 */
	public void pHideSoftInput(){
		InputMethodManager imm = (InputMethodManager) pGetActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = pGetActivity().getCurrentFocus();
		// With no focused view there is no window token to hide the keyboard from, so the method
		// returns without doing anything.
		if (focus == null) {
			return;
		}
		imm.hideSoftInputFromWindow(focus.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 显示软键盘
	 */
	public void pShowSoftInput(){
		InputMethodManager imm = (InputMethodManager) pGetActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the current state, so calling this while the keyboard is already
		// shown hides it.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * wifi是否已经连接
	 */
	public boolean isWifiConnected(){
		return NetConnChangeReceiver.isWifiConnected(GlSysApp.getInstance());
	}

	@Override
	public void onClick(View v) {
		// Only the retry view is handled here; subclasses handle their own ids and pass the rest
		// to this method.
		switch (v.getId()){
			case R.id.cl_action_feed_ctv: {
				onRetryPressed();
				break;
			}
			default:{
				break;
			}
		}
	}

	public Activity pGetActivity() {
		return pActivity == null ? getActivity() : pActivity;
	}

	public static <T> T pNewFragmentInstance(Context context, Class<T> clazz) {
		return pNewFragmentInstance(context, clazz, null);
	}

	public static <T> T pNewFragmentInstance(Context context, Class<T> clazz, Bundle args) {
		// Fragment.instantiate builds the class through its public no-argument constructor and
		// attaches args. The cast to T is unchecked, so clazz must be a Fragment subclass.
		return (T) Fragment.instantiate(context, clazz.getName(), args);
	}

	public  void onRetryPressed(){};

	/**
	 * For a positive totalCount, the reminder text is set and taps on messageLayout reach this
	 * fragment's onClick; otherwise the click listener is removed. Each branch starts a one-second
	 * animator seeded with the layout's height: TopMarginUpdater runs when the top margin is
	 * non-zero, and NegativeMarginUpdater when it is non-negative. For example, count 0 with
	 * topMargin 0 animates, while count 3 with topMargin 0 does not. The layout params must be
	 * MarginLayoutParams or the cast throws.
	 */
	public void pSetMessageRemindLayout(int totalCount, ViewGroup messageLayout, TextView resultView) {
		if(totalCount > 0){
			resultView.setText(GlSysApp.getAppString(R.string.result_new_message,totalCount));
			messageLayout.setOnClickListener(this);
			if(((ViewGroup.MarginLayoutParams)messageLayout.getLayoutParams()).topMargin != 0){
				final ValueAnimator animator = ValueAnimator.ofInt(new int[]{messageLayout.getHeight()});
				animator.setDuration(1000);
				animator.addUpdateListener(new TopMarginUpdater(this, messageLayout));
				animator.start();
			}
		}else{
			messageLayout.setOnClickListener(null);
			if(((ViewGroup.MarginLayoutParams)messageLayout.getLayoutParams()).topMargin >= 0){
				final ValueAnimator animator = ValueAnimator.ofInt(new int[]{messageLayout.getHeight()});
				animator.setDuration(1000);
				animator.addUpdateListener(new NegativeMarginUpdater(this, messageLayout));
				animator.start();
			}
		}
	}

	public void registerMessageReceiver() {
		// addListener ignores duplicates, so calling this again does not add a second set of
		// callbacks.
		MessagePoller.getInstance().addListener(this);
	}

	@Override
	public void mOnMessageDataReceived(RetroListMessageResult result, boolean fromUser) {

	}

	@Override
	public void mOnMessageReceivedException(Throwable throwable) {

	}
}
