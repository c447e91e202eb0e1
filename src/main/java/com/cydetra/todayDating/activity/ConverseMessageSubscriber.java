/*
 * Handles the reply to loading a conversation. Failure shows the network-broken toast and closes
 * the activity. Success stores the conversation on the activity and hands its list to the adapter.
 * It then sets the banner and input bar visibility from the reply type. When markRead is true, it
 * first asks the message poller to fetch messages.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.poll.MessagePoller;
import com.cydetra.todayDating.model.MessageConverse;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.callback.ErrorCallback;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;

import java.util.concurrent.TimeUnit;

import rx.Observable;

final class ConverseMessageSubscriber
  extends ResultCallback<RetroResult<MessageConverse>>
{
  final MessageConverseActivity activity;
  final boolean markRead;

  ConverseMessageSubscriber(MessageConverseActivity activity, boolean markRead)
  {
    this.activity = activity;
    this.markRead = markRead;
  }

  public final void onFailure(RetroResult<MessageConverse> result)
  {
    this.activity.showToast(R.string.td_sysNetworkBroken);
    this.activity.finish();
  }

  public final void onSuccess(RetroResult<MessageConverse> result)
  {
    if (this.markRead)
      MessagePoller.getInstance().fetchMessages(true);
    this.activity.converse = result.items;
    this.activity.conversAdapter.setMessages(this.activity.converse.list);
    // On the first load the adapter is attached here, and the scroll and masker call wait 400 ms
    // in ConverseListRefreshAction. Later loads only notify the adapter and set the masker at
    // once.
    if (this.activity.messageList.getAdapter() == null)
    {
      this.activity.messageList.setAdapter(this.activity.conversAdapter);
      // scroll to the newest message once the list has been laid out
      Observable.timer(400L, TimeUnit.MILLISECONDS).compose(RxSchedulers.ioMainTransformer()).subscribe(new ConverseListRefreshAction(this), new ErrorCallback(false));
    }
    else
    {
      this.activity.conversAdapter.notifyDataSetChanged();
      this.activity.pShowStateMasker(0);
    }
    // the reply type decides whether the banner or the input bar is shown
    switch (this.activity.converse.replyType)
    {
    // Visibility 0 is View.VISIBLE and 8 is View.GONE: 50201 shows only the banner, 50202 only the
    // input bar, and 50203 neither. Any other value leaves both views as they were.
    case 50201:
      this.activity.vipBanner.setVisibility(0);
      this.activity.inputBar.setVisibility(8);
      break;
    case 50202:
      this.activity.vipBanner.setVisibility(8);
      this.activity.inputBar.setVisibility(0);
      break;
    case 50203:
      this.activity.vipBanner.setVisibility(8);
      this.activity.inputBar.setVisibility(8);
      break;
    default:
      break;
    }
  }
}
