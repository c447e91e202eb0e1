/*
 * Message-list screen that fills a SwipeContainer through MessageListAdapter and gets its data
 * from the MessagePoller singleton, which it joins as a listener in onActivityCreated.
 * Pull-to-refresh, retry and the first show of the fragment all call fetchMessages(true). Results
 * come back through mOnMessageDataReceived or mOnMessageReceivedException, which update the
 * adapter, the state masker and the refresh indicator. Item taps open a conversation, and footer
 * user taps send a greeting. The postGetUserPercent request is re-sent on every show and for some
 * activity results.
 */
package com.cydetra.todayDating.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.MessageConverseActivity;
import com.cydetra.todayDating.activity.UserBaseInfoActivity;
import com.cydetra.todayDating.adapter.MessageListAdapter;
import com.cydetra.todayDating.listener.IntSelectListener;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.MessageList;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.callback.ErrorCallback;
import com.cydetra.todayDating.network.result.RetroListMessageResult;
import com.cydetra.todayDating.network.service.RetroApiUserService;
import com.cydetra.todayDating.poll.MessagePoller;
import com.cydetra.todayDating.view.OnSwipeListener;
import com.cydetra.todayDating.view.SwipeContainer;

import timber.log.Timber;

public class MessageListFragment extends BaseFragment implements IntSelectListener, OnSwipeListener {

    final static String tag = MessageListFragment.class.getSimpleName();
    protected MessageListAdapter adapter;

    @Injector.ViewId(R.id.user_info)
    protected TextView userInfoView;

    @Injector.ViewId(R.id.swipe_list_container)
    protected SwipeContainer swipeContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateViewWithTitleBar(inflater, container, R.layout.message_list_fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The super call injects userInfoView and swipeContainer, so it has to run before they are
        // used below.
        super.onActivityCreated(savedInstanceState);
        registerMessageReceiver();
        userInfoView.setOnClickListener(this);
        adapter = new MessageListAdapter();
        adapter.setListener(this);
        swipeContainer.setAdapter(adapter);
        swipeContainer.setTargetScrollWithLayout(true);
        swipeContainer.setupHeader(getClass().getSimpleName());
        swipeContainer.setupDivider(pGetActivity());
        // The list only refreshes; onLoadMore is left empty.
        swipeContainer.setCanLoadMore(false);
        swipeContainer.setOnSwipeListener(this);
        swipeContainer.scrollBy(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1119 reloads the percent only for result 11193 and leaves the adapter alone.
        // Request 1121 reloads it for 11193 and redraws the adapter for any result. Other request
        // codes are ignored.
        switch (requestCode) {
            case 1119:
                switch (resultCode) {
                    case 11193:
                        loadUserPercent();
                        return;
                    default:
                        return;
                }
            case 1121:
                switch (resultCode) {
                    case 11193:
                        loadUserPercent();
                        break;

                }
                adapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info:
                UserBaseInfoActivity.startFromFragment(this);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires only on show/hide changes, so the first load waits until the
        // fragment is first shown that way. onRefresh runs before isFirstVisible is cleared, so
        // that refresh uses masker state 1 and later ones use 10. The percent reload runs on every
        // show.
        if (!hidden) {
            if (isFirstVisible){
                onRefresh();
                isFirstVisible = false;
            }
            loadUserPercent();
        }
    }

    @Override
    public void onRetryPressed() {
        pShowStateMasker(1);
        // fromUser true keeps mOnMessageDataReceived from scrolling the list back to the top.
        MessagePoller.getInstance().fetchMessages(true);
    }

    @Override
    public final void onRefresh() {
        pShowStateMasker(isFirstVisible ? 1 : 10);
        MessagePoller.getInstance().fetchMessages(true);
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public void mOnMessageReceivedException(Throwable throwable) {
        Timber.tag(tag).e(throwable, "mOnMessageReceivedException");
        // Reached for transport errors and for rejected results alike. This fragment is passed as
        // the masker's click listener, and its inherited onClick calls onRetryPressed for the
        // retry view id.
        pShowStateMasker(3, GlSysApp.getAppString(R.string.network_failed_tip), this);
        swipeContainer.onRefreshComplete();
    }

    @Override
    public void mOnMessageDataReceived(RetroListMessageResult result, boolean fromUser) {
        pShowStateMasker(0);
        adapter.setMessageLists(result.list);
        adapter.setUsers(result.userList);
        adapter.notifyDataSetChanged();
        swipeContainer.onRefreshComplete();
        // Every successful poll is delivered to this fragment. Timer-driven results (fromUser
        // false) scroll to the top, while user-driven ones keep the current position.
        if(!fromUser) {
            swipeContainer.scrollToTop();
        }
    }

    @Override
    public final void onItemSelected(int index) {
        final MessageList list = adapter.getMessageList(index);
        if (list != null && list.sender != null) {
            // Clears the unread count on the adapter's cached item before opening the
            // conversation.
            list.newNum = 0;
            MessageConverseActivity.start(this, list.sender.id, list.sender.name);
        }
    }

    @Override
    public final void onFooterUserClick(int index) {
        final UserInfo user = adapter.getUser(index);
        // Only users not yet greeted are sent a greeting; GreetResultSubscriber receives the
        // result and HideMaskerAction the error.
        if (user != null && !user.greetStatus) {
            pShowStateMasker(10);
            ApiClient
                .getUserService()
                .postUserGreet(user.id, "MESSAGE_RECOMMEND")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new GreetResultSubscriber(this), new HideMaskerAction(this));
        }
    }

    private void loadUserPercent() {
        RetroApiUserService service = ApiClient.getUserService();
        UserSessionStore.getInstance();
        UserInfo info = UserSessionStore.getUser(GlSysApp.getInstance());
        // With no stored user, the request is sent with a null id; PercentVisibilityAction gets
        // the result and ErrorCallback(false) gets errors.
        service
            .postGetUserPercent(info == null ? null : info.id)
            .compose(RxSchedulers.ioMainTransformer())
            .subscribe(new PercentVisibilityAction(this), new ErrorCallback(false));
    }
}
