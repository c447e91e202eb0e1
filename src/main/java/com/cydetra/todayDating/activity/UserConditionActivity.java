package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.dialog.UserBaseCityFragment;
import com.cydetra.todayDating.dialog.UserConditionAgeFragment;
import com.cydetra.todayDating.dialog.UserConditionEducationFragment;
import com.cydetra.todayDating.dialog.UserConditionHeightFragment;
import com.cydetra.todayDating.dialog.UserConditionSalaryFragment;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.listener.RangePickerCallback;
import com.cydetra.todayDating.manage.RangeFormatter;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Screen for editing the user's own partner conditions. Edits are buffered in changedConditions
 * and are only posted when the toolbar save action is tapped.
 */
public class UserConditionActivity extends BaseActivity implements
		RangePickerCallback {

	@Injector.ViewId(value = R.id.user_condition_age)
	protected TextView ageView;

	@Injector.ViewId(value = R.id.user_condition_city)
	protected TextView cityView;

	@Injector.ViewId(value = R.id.user_condition_height)
	protected TextView heightView;

	@Injector.ViewId(value = R.id.user_condition_degree)
	protected TextView degreeView;

	@Injector.ViewId(value = R.id.user_condition_salary)
	protected TextView salaryView;

	protected UserInfo userInfo;

	/**
	 * Holds only the fields the user touched, keyed by the server parameter name. An empty map
	 * means the save action just closes the screen.
	 */
	protected HashMap<String, Object> changedConditions;

	public static void launch(BaseFragment fragment) {
		fragment.startActivityForResult(new Intent(fragment.pGetActivity(),
				UserConditionActivity.class),
				1119);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userInfo = UserSessionStore.getInstance().getUser(
				getApplicationContext());

		// With no stored user there is nothing to edit, so the screen closes before the layout is
		// inflated or any view is bound.
		if (userInfo == null) {
			finish();
			return;
		}

		setContentWithSwipeBack(R.layout.glv_user_condition, null);

		setTitleAndActions(userInfo.name, true, R.string.action_save);

		changedConditions = new HashMap<>();

		ageView.setText(RangeFormatter
				.formatAgeRange(userInfo.personalConditions.age));
		cityView.setText(userInfo.personalConditions
				.getCityStr(GlSysApp.getInstance()));
		heightView.setText(RangeFormatter
				.formatHeightRange(userInfo.personalConditions.height));
		degreeView.setText(userInfo.personalConditions
				.getDegreeStr(GlSysApp.getInstance()));
		salaryView.setText(userInfo.personalConditions
				.getSalaryStr(GlSysApp.getInstance()));

		ageView.setOnClickListener(this);
		cityView.setOnClickListener(this);
		heightView.setOnClickListener(this);
		degreeView.setOnClickListener(this);
		salaryView.setOnClickListener(this);
	}

	@Override
	public void tOnToolbarRightViewClick(View view) {
		// If no picker has reported a change, no request is sent.
		if (changedConditions.size() == 0) {
			// nothing changed, nothing to save
			finish();
		} else {
			pShowStateMasker(10);
			ApiClient.getUserService().postUpdateUserCondition(changedConditions)
					.compose(RxSchedulers.ioMainTransformer())
					.subscribe(new UserConditionSaveObserver(this, this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_condition_age: {
			// dialog to set age range
			UserConditionAgeFragment fragment = (UserConditionAgeFragment) UserConditionAgeFragment
					.instantiate(this,
							UserConditionAgeFragment.class.getName());

			// The age dialog gets no initial range here, unlike the height dialog, which is seeded
			// with the current value.
			fragment.setCallback(UserConditionActivity.this);

			fragment.show(getSupportFragmentManager(),
					UserConditionAgeFragment.class.getName());
		}
			break;

		case R.id.user_condition_height: {
			// dialog to set height range
			UserConditionHeightFragment fragment = (UserConditionHeightFragment) UserConditionHeightFragment
					.instantiate(this,
							UserConditionHeightFragment.class.getName());

			fragment.setRange(userInfo.personalConditions.height);
			fragment.setCallback(this);
			fragment.show(getSupportFragmentManager(),
					UserConditionHeightFragment.class.getName());
		}
			break;

		case R.id.user_condition_city: {
			// dialog to switch city for base
			UserBaseCityFragment mCityFragment = (UserBaseCityFragment) UserBaseCityFragment
					.instantiate(this, UserBaseCityFragment.class.getName());
			mCityFragment.setListener(UserConditionActivity.this);
			mCityFragment.show(getSupportFragmentManager(),
					UserBaseCityFragment.class.getName());
		}
			break;

		case R.id.user_condition_degree: {
			// dialog to set education degree
			UserConditionEducationFragment fragment = (UserConditionEducationFragment) UserConditionEducationFragment.instantiate(this, UserConditionEducationFragment.class.getName());
			fragment.setSelected(userInfo.personalConditions.degree);
			fragment.setCallback(this);
			fragment.show(getSupportFragmentManager(), UserConditionEducationFragment.class.getName());
		}
			break;

		case R.id.user_condition_salary: {
			// dialog to set salary range
			UserConditionSalaryFragment fragment = (UserConditionSalaryFragment) UserConditionSalaryFragment
					.instantiate(this,
							UserConditionSalaryFragment.class.getName());

			fragment.setSelected(userInfo.personalConditions.salary);
			fragment.setCallback(this);
			fragment.show(getSupportFragmentManager(),
					UserConditionSalaryFragment.class.getName());
		}
			break;
		}
	}

	@Override
	public final void onValuesChosen(String provice, String city) {
		cityView.setText(city);

		// The province is sent alongside the city, but the label shows only the city.
		changedConditions.put("province", provice);
		changedConditions.put("city", city);
	}

	/**
	 * Age picker callback. Arrays.toString sends the range as text, for example start 20 and end
	 * 30 become "[20, 30]".
	 */
	@Override
	public final void onAgeRangePicked(int start, int end) {
		userInfo.personalConditions.age = new int[]{start, end};

		ageView.setText(RangeFormatter
				.formatAgeRange(userInfo.personalConditions.age));

		changedConditions.put("age",
				Arrays.toString(userInfo.personalConditions.age));
	}

	/**
	 * Height picker callback, sent as text the same way as the age range.
	 */
	@Override
	public final void onHeightRangePicked(int start, int end) {
		userInfo.personalConditions.height = new int[]{start, end};

		heightView.setText(RangeFormatter
				.formatHeightRange(userInfo.personalConditions.height));

		changedConditions.put("height",
				Arrays.toString(userInfo.personalConditions.height));
	}

	/**
	 * Education picker callback. The option's id is sent as a string, while its value becomes the
	 * label.
	 */
	@Override
	public final void onDegreePicked(PropertyOption selectedOption) {
		userInfo.personalConditions.degree = selectedOption;

		degreeView.setText(selectedOption.value);

		changedConditions.put("degree", String.valueOf(selectedOption.id));
	}

	/**
	 * Salary picker callback. As with degree, the id is sent as a string.
	 */
	@Override
	public final void onSalaryPicked(PropertyOption salaryResult) {
		userInfo.personalConditions.salary = salaryResult;

		salaryView.setText(salaryResult.value);

		changedConditions.put("salary", String.valueOf(salaryResult.id));
	}
}
