package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.ClientAbout;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.util.DateUtil;

import java.util.Calendar;

final class ClientAboutUsObserver extends ResultCallback<RetroResult<ClientAbout>> {
	final ClientAboutUsActivity activity;

	ClientAboutUsObserver(ClientAboutUsActivity clientAboutUsActivity) {
		this.activity = clientAboutUsActivity;
	}

	@Override
	public final void onFailure(RetroResult<ClientAbout> retroResult) {
		this.activity.pShowStateMasker(0);
	}

	@Override
	public final void onSuccess(RetroResult<ClientAbout> retroResult) {
		this.activity.pShowStateMasker(0);
		this.activity.versionView.setText(retroResult.items.qq);
		Calendar calendar = DateUtil.getCalendar();
		// timeStamp is taken as epoch milliseconds, so the year comes from the calendar's time
		// zone; for example, 0 gives 1970 in UTC.
		calendar.setTimeInMillis(retroResult.items.timeStamp);
		// Only the year is formatted into the string.
		this.activity.copyrightView.setText(this.activity.getString(R.string.gl_copyright, Integer.valueOf(calendar.get(Calendar.YEAR))));
	}
}
