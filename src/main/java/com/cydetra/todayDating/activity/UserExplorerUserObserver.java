/*
 * Shows one user fetched for UserExplorerActivity. A failure result shows the dialog_error state.
 * Success sets masker code 0, stores and displays the user, records its id in the builder, starts
 * the verification request, and removes that id from the builder's id list.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;
import com.cydetra.todayDating.util.ArrayUtil;

final class UserExplorerUserObserver extends ResultCallback<RetroResult<RetroUserResult>> {
	final UserExplorerActivity activity;

	UserExplorerUserObserver(UserExplorerActivity userExplorerActivity) {
		this.activity = userExplorerActivity;
	}

	@Override
	public final void onFailure(RetroResult<RetroUserResult> retroResult) {
		this.activity.showState(this.activity.getString(R.string.dialog_error), this.activity);
	}

	@Override
	public final void onSuccess(RetroResult<RetroUserResult> retroResult) {
		this.activity.pShowStateMasker(0);
		// The assignment stores the user in the activity's userInfo field before onUserFound runs,
		// so the next line can read its id.
		this.activity.onUserFound(this.activity.userInfo = retroResult.items.user);
		// The same id is written to builder.userId; the greet observer later reads this field to
		// know who was greeted.
		String userId = (this.activity.builder.userId = this.activity.userInfo.id);
		// Load the verification state of the shown user
		ApiClient.getUserService().postGetUserVerify(userId).compose(RxSchedulers.ioMainTransformer())
		.subscribe(new UserExplorerVerifyObserver(this.activity), new UserExplorerVerifyErrorAction(this.activity));
		// Only when ArrayUtil reports the list as non-empty is the id removed, leaving the list
		// without the user now on screen.
		if (!ArrayUtil.isEmpty(this.activity.builder.userIdList)) {
			this.activity.builder.userIdList.remove(this.activity.builder.userId);
		}
	}
}
