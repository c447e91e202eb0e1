/*
 * Runs when the timer fires: scrolls the message list to the adapter's last position, then calls
 * pShowStateMasker with 0. The emitted tick is ignored.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class ConverseListRefreshAction
  implements Action1
{
  final ConverseMessageSubscriber subscriber;

  ConverseListRefreshAction(ConverseMessageSubscriber subscriber)
  {
    this.subscriber = subscriber;
  }

  public final void call(Object tick)
  {
    this.subscriber.activity.messageList.scrollToPosition(this.subscriber.activity.conversAdapter.getLastPosition());
    this.subscriber.activity.pShowStateMasker(0);
  }
}
