/*
 * Transformer that runs subscription work on RxJava's io scheduler and delivers results on the
 * Android main thread.
 */
package com.cydetra.todayDating.network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class IoMainTransformer implements Observable.Transformer<Object, Object> {

  @Override
  public final Observable<Object> call(Observable<Object> observable) {
    return observable //
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }
}
