/*
 * Receives a province and city picked in a chooser dialog. It shows the city name and records both
 * names in the activity's pendingUpdates under the keys originProvince and originCity.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.dialog.OnValuesChosenListener;

final class UserBaseInfoRegionListener implements OnValuesChosenListener {
	final UserBaseInfoActivity activity;

	UserBaseInfoRegionListener(UserBaseInfoActivity userBaseInfoActivity) {
		this.activity = userBaseInfoActivity;
	}

	@Override
	public final void onValuesChosen(String provinceName, String cityName) {
		this.activity.originCityText.setText(cityName);
		this.activity.pendingUpdates.put("originProvince", provinceName);
		this.activity.pendingUpdates.put("originCity", cityName);
	}
}
