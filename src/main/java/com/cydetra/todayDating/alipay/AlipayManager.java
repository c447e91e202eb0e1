package com.cydetra.todayDating.alipay;

import android.app.Activity;

import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.result.RetroPayPreviewResult;

import rx.Observable;

/**
 * Pays the order the server signed. PayTask.pay blocks until the payment ends, so it runs on an
 * io thread and the result comes back on the main thread.
 */
public final class AlipayManager {
	private static AlipayManager instance = new AlipayManager();

	public static AlipayManager getInstance() {
		return instance;
	}

	public final void pay(final Activity activity, final RetroPayPreviewResult items,
			final AlipayCallback callback) {
		// A null items throws here on the caller's thread. The subscription is not kept, so a
		// running payment cannot be cancelled.
		Observable.just(items.orderInfo).map(new AlipayPayFunc(activity))
				.compose(RxSchedulers.ioMainTransformer())
				.subscribe(new AlipayResultAction(callback), new AlipayErrorAction());
	}
}
