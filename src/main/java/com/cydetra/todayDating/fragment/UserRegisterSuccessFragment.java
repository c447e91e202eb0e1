/*
 * Shows the fragment_register_success layout inside the title-bar root container, with that
 * container's background color set to 0, and returns the container as the fragment's view.
 */
package com.cydetra.todayDating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetra.todayDating.R;

public class UserRegisterSuccessFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		onCreateViewWithTitleBar(inflater, container, R.layout.fragment_register_success);
		rootLayoutContainer.setRootContainerBackgroundColor(0);
		return rootLayoutContainer;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * An empty override, so showing or hiding this fragment loads nothing and changes nothing.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		
	}

}
