/*
 * Success handler for the batch greeting request: it only logs the list of strings carried in the
 * result, under a tag made from this class's simple name.
 */
package com.cydetra.todayDating.dialog;

import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;

import timber.log.Timber;

/*package*/ final class BatchGreetCallback extends ResultCallback<RetroResult<RetroListResult<String>>> {

    final UserFirstVisibleFragment fragment;

    /*package*/ BatchGreetCallback(UserFirstVisibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onSuccess(RetroResult<RetroListResult<String>> result) {
        // %s formats the list through its toString, so the log shows every returned entry.
        Timber.tag(getClass().getSimpleName())
            .d("postUserBatchGreet::%s", result.items.list);
    }
}
