/*
 * Shows a stack of swipeable user cards filled from the user search request, and turns each swipe
 * into a request about that card's user: a greet for a right swipe and a not-interested report for
 * a left one. onActivityCreated may show a one-time guide, wires the like and dislike buttons and
 * the fling callbacks to the adapter, and then starts the load. When the top card leaves,
 * removeFirstObjectInAdapter drops that user and either refreshes the avatar, name and age views
 * for the next user or shows the finished state. Replies are handled by subscriber objects that
 * are given this fragment.
 */
package com.cydetra.todayDating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.BaseActivity;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.GlHomeActivity.CHANNEL;
import com.cydetra.todayDating.activity.UserExplorerActivity;
import com.cydetra.todayDating.adapter.UserListAdapter;
import com.cydetra.todayDating.database.LogicalTable;
import com.cydetra.todayDating.model.Logical;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.callback.ErrorCallback;
import com.cydetra.todayDating.util.image.ImageLoader;
import com.cydetra.todayDating.view.CmLockUpContainer;

//邂逅 Encounter
public class UserListEncounterFragment extends BaseFragment
        implements SwipeFlingAdapterView.onFlingListener, SwipeFlingAdapterView.OnItemClickListener {
    @ViewId(value = R.id.swipe_view)
    protected SwipeFlingAdapterView swipeView;
    @ViewId(value = R.id.container)
    protected ViewGroup container;
    @ViewId(value = R.id.avatar)
    protected SimpleDraweeView avatarView;
    @ViewId(value = R.id.name)
    protected TextView nameView;
    @ViewId(value = R.id.age)
    protected TextView ageView;
    @ViewId(value = R.id.dislike_button)
    protected TextView dislikeButton;
    @ViewId(value = R.id.like_button)
    protected TextView likeButton;
    @ViewId(value = R.id.guide)
    protected CmLockUpContainer guideView;

    /**
     * Created in onActivityCreated, so the fling and click callbacks below, which use it without a
     * null check, only work after that method has run.
     */
    protected UserListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateViewWithTitleBar(inflater, container, R.layout.fragment_user_list_encounter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 初始化 Table 对象
        LogicalTable.getInstance();

        // 读取 logical 实体
        Logical logical = LogicalTable.loadLogical();
        // 是否显示引导
        if (logical != null && !logical.guideEncounterPage) {
            guideView.setVisibility(View.VISIBLE);
            guideView.setGoneOnTouch(true);

            // 将标志位转为已显示，并持久化
            logical.guideEncounterPage = true;
            logical.save();
        }

        // Both buttons go to onClick below, which dispatches on the view id.
        dislikeButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);

        adapter = new UserListAdapter();
        swipeView.setAdapter(adapter);
        swipeView.setFlingListener(this);
        swipeView.setOnItemClickListener(this);

        // The load runs last, after the adapter and listeners are in place to receive its results.
        loadUserList();
    }

    private void loadUserList() {
        // The masker is shown before the request starts. The fragment is passed to both the
        // success and the error subscriber.
        pShowStateMasker(1);
        ApiClient.getUserService()
                .postUserSearch(10004)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new EncounterListSubscriber(this), new EncounterErrorSubscriber(UserListEncounterFragment.this));
    }


    @Override
    public void onClick(View v) {
        // Ids with no case here, including the default, fall through to BaseFragment.onClick.
        switch (v.getId()) {
            //去聊天
            case R.id.msg_img: {
                GlHomeActivity.start((BaseActivity) pGetActivity(), CHANNEL.MESSAGE);
                break;
            }

            //不喜欢
            case R.id.dislike_button: {
                // The buttons move the top card as a swipe would, so the card-exit callbacks below
                // send the request and nothing is sent here.
                swipeView.getTopCardListener().selectLeft();
                break;
            }

            //喜欢
            case R.id.like_button: {
                swipeView.getTopCardListener().selectRight();
                break;
            }

            default:
                super.onClick(v);
        }
    }

    @Override
    public void onRetryPressed() {
        loadUserList();
    }

    @Override
    public final void removeFirstObjectInAdapter() {
        // Nothing happens on an empty adapter or when removeFirstUser reports false. After a
        // removal, index 0 holds the next card's user; with no users left, state 2 shows the
        // finished text.
        if (adapter.getCount() > 0 && adapter.removeFirstUser()) {
            adapter.notifyDataSetChanged();

            if (adapter.getCount() > 0) {
                onUserFound(adapter.getUser(0));
            } else {
                pShowStateMasker(2, GlSysApp.getAppString(R.string.td_glEncounterFinished));
            }
        }
    }

    @Override
    public final void onLeftCardExit(Object dataObject) {
        // Items that are not UserInfo are ignored and no request is sent.
        if (dataObject instanceof UserInfo) {
            UserInfo user = (UserInfo) dataObject;

            //显示Loading
            pShowStateMasker(10);

            // Uses the same "ENCOUNTER" source string that onItemClicked passes to the user
            // explorer.
            ApiClient.getUserService().postUserUnInterested(user.id, "ENCOUNTER")
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new TimeStampSubscriber(this), new ErrorCallback(true, this));
        }
    }

    @Override
    public final void onRightCardExit(Object dataObject) {
        if (dataObject instanceof UserInfo) {
            UserInfo user = (UserInfo) dataObject;

            //显示Loading
            pShowStateMasker(10);

            ApiClient.getUserService().postUserGreet(user.id, "ENCOUNTER")
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new EncounterGreetSubscriber(this), new ErrorCallback(true, this));
        }
    }

    @Override
    public final void onAdapterAboutToEmpty(int itemsInAdapter) {
        // The remaining count is wrapped in an Observable so it goes through the same scheduler
        // transformer as the network calls, and EmptyStateAction gets it through a subscription
        // rather than directly inside the fling callback.
        rx.Observable.just(itemsInAdapter).compose(RxSchedulers.ioMainTransformer())
                .subscribe(new EmptyStateAction(UserListEncounterFragment.this), new PrintErrorAction(UserListEncounterFragment.this));
    }

    /**
     * Scroll progress is ignored, so dragging a card changes no other view.
     */
    @Override
    public final void onScroll(float scrollProgressPercent) {
    }

    @Override
    public final void onItemClicked(int itemPosition, Object dataObject) {
        if (dataObject instanceof UserInfo) {
            UserInfo user = (UserInfo) dataObject;
            // Opens the explorer for the tapped user with bottom 0 and the adapter's greet user id
            // list.
            new UserExplorerActivity.Builder().setBottom(0).setUserId(user.id).setUserIdList(adapter.getGreetUserIds()).setFrom("ENCOUNTER").build(this);
        }
    }

    protected final void onUserFound(UserInfo user) {
        // A null user leaves the previous avatar, name and age on screen. The age goes through the
        // td_ucInfoAgeFormat format string.
        if (user != null) {
            ImageLoader.loadUriWithCache(user.photo, avatarView);
            nameView.setText(user.name);
            ageView.setText(GlSysApp.getAppString(R.string.td_ucInfoAgeFormat, user.age));
        }
    }
}
