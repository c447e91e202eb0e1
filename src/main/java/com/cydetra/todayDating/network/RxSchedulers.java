package com.cydetra.todayDating.network;

import rx.Observable;

public final class RxSchedulers {

  /**
   * Applies common operations, such as Schedulers, for all Observables.
   * 
   * @return the transformer
   */
  @SuppressWarnings("unchecked")
  public static <T> Observable.Transformer<T, T> ioMainTransformer() {
    // One non-generic transformer serves every element type; the cast is unchecked but the
    // transformer only changes threads.
    return (Observable.Transformer<T, T>) new IoMainTransformer();
  }
}
