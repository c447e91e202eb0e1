/*
 * Lists nearby users from the user search request (10002) and lets the user greet one user or a
 * batch of users. As in the other lists, the first load waits until the fragment first becomes
 * visible. pageIndex counts pages of ten: a refresh resets it to 1, and loading more or a batch
 * with no ungreeted users increments it. The load_more view sends a batch greet for the ungreeted
 * users from the current page onward. When all of them are already greeted, it loads the next page
 * instead, or shows a toast when no more can be loaded.
 */
package com.cydetra.todayDating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.BaseActivity;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.GlHomeActivity.CHANNEL;
import com.cydetra.todayDating.activity.UserExplorerActivity;
import com.cydetra.todayDating.adapter.UserNearAdapter;
import com.cydetra.todayDating.listener.ItemViewClickListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.view.OnSwipeListener;
import com.cydetra.todayDating.view.SwipeContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserListNearFragment extends BaseFragment
        implements ItemViewClickListener, OnSwipeListener {

    @ViewId(R.id.swipe_container)
    protected SwipeContainer swipeContainer;
    @ViewId(R.id.load_more)
    protected ViewGroup loadMoreView;

    protected UserNearAdapter adapter;
    /**
     * Starts at 1. The batch greet starts at (pageIndex - 1) * 10, so this counter assumes pages
     * of ten users.
     */
    protected int pageIndex = 1;
    /**
     * Replaced with a new list on each batch greet click. It holds the users whose ids go into
     * that batch request.
     */
    protected List<UserInfo> selectedUsers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateViewWithTitleBar(inflater, container, R.layout.fragment_user_list_near);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new UserNearAdapter();
        adapter.setOnAdapterItemClickListener(this);

        swipeContainer.setAdapter(adapter);
        swipeContainer.setTargetScrollWithLayout(true);
        swipeContainer.setupHeader(this.getClass().getSimpleName());
        swipeContainer.setupDivider(pGetActivity());
        swipeContainer.setOnSwipeListener(this);

        loadMoreView.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // VISIBLE
        if (!hidden && isFirstVisible) {
            onRefresh();
            isFirstVisible = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msg_img: {
                GlHomeActivity.start((BaseActivity) pGetActivity(), CHANNEL.MESSAGE);
                break;
            }

            case R.id.load_more: {
                selectedUsers = new ArrayList<>();
                StringBuilder builder = new StringBuilder();

                int total = adapter.getItemCount();
                // Example: with pageIndex 2 and 25 items, indices 10 to 24 are checked. Null users
                // and users already greeted are skipped.
                for (int index = (pageIndex - 1) * 10;
                     index < total;
                     index++) {
                    UserInfo user = adapter.getUser(index);
                    if (user != null && !user.greetStatus) {
                        selectedUsers.add(user);
                        builder.append(user.id).append(",");
                    }
                }

                // 全部都是已经打过招呼了，直接读取更多
                if (builder.length() == 0) {
                    if (swipeContainer.canLoadMore()) {
                        pageIndex++;
                        loadUserList(10, true);
                    } else {
                        showToast(R.string.td_userGreetHintBatchFully);
                    }
                } else {
                    // 显示正在打招呼状态
                    pShowStateMasker(10);
                    // Every id is followed by a comma, so the substring drops the last one. For
                    // example, "a,b," is sent as "a,b". No separate error action is given here.
                    ApiClient.getUserService()
                            .postUserBatchGreet(builder.toString().substring(0, builder.length() - 1),
                                    "NEAR")
                            .compose(RxSchedulers.ioMainTransformer())
                            .subscribe(new NearBatchGreetSubscriber(this, this));
                }
                break;
            }

            default:
                super.onClick(v);
        }
    }

    @Override
    public void onRetryPressed() {
        loadUserList(1, false);
    }

    @Override
    public final void onRefresh() {
        // A refresh starts paging again from the first page.
        pageIndex = 1;
        if (isFirstVisible) {
            loadUserList(1, false);
        } else {
            loadUserList(10, false);
        }
    }

    @Override
    public final void onLoadMore() {
        pageIndex++;
        // pageIndex is already increased when, after a one-second timer, NearListRefreshAction
        // runs.
        rx.Observable.timer(1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new NearListRefreshAction(this), new NearListErrorAction(this));
    }

    @Override
    public final void onItemClick(View view) {
        int position = (int) view.getTag();
        UserInfo user = adapter.getUser(position);
        if (user != null) {
            // A user already greeted opens the explorer with bottom 2 and no id list. Any other
            // user opens it with bottom 0 and all the adapter's user ids.
            if (user.greetStatus) {
                new UserExplorerActivity.Builder()
                        .setBottom(2)
                        .setUserId(user.id)
                        .setFrom("NEAR")
                        .build(this);
            } else {
                new UserExplorerActivity.Builder()
                        .setBottom(0)
                        .setUserId(user.id)
                        .setUserIdList(adapter.getUserIds())
                        .setFrom("NEAR")
                        .build(this);
            }
        }
    }

    @Override
    public final void onViewClick(View view, int position) {
        // Negative positions and null users send no greet.
        if (position >= 0) {
            UserInfo user = adapter.getUser(position);
            if (user != null) {
                // 正在打招呼中
                pShowStateMasker(10);
                ApiClient.getUserService().postUserGreet(user.id, "NEAR")
                        .compose(RxSchedulers.ioMainTransformer())
                        .subscribe(new NearGreetSubscriber(this, user, view), new NearHideMaskerAction(this));
            }
        }
    }

    /**
     * The caller's masker state is shown first, and the loadMore flag is passed on to
     * NearLoadMoreSubscriber with the fragment.
     */
    protected final void loadUserList(int stateMasker, final boolean loadMore) {
        pShowStateMasker(stateMasker);
        ApiClient.getUserService()
                .postUserSearch(10002)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new NearLoadMoreSubscriber(this, this, loadMore));
    }
}
