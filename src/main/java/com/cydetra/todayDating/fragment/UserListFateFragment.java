/*
 * Shows a grid of users from the user search request (10001) under a banner that opens the payment
 * screen. The first load waits until the fragment first becomes visible, and the isFirstVisible
 * flag picks masker 1 for that load and 10 for later pull refreshes. Tapping an item opens the
 * user explorer, and the item's button view sends a greet. When the explorer returns the ids of
 * greeted users, onActivityResult marks those users in the adapter. Loading more is turned off, so
 * each load fetches the whole list again.
 */
package com.cydetra.todayDating.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.BaseActivity;
import com.cydetra.todayDating.activity.GlHomeActivity;
import com.cydetra.todayDating.activity.GlHomeActivity.CHANNEL;
import com.cydetra.todayDating.activity.PayActiveActivity;
import com.cydetra.todayDating.activity.UserExplorerActivity;
import com.cydetra.todayDating.adapter.UserListFateAdapter;
import com.cydetra.todayDating.listener.ItemViewClickListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.view.OnSwipeListener;
import com.cydetra.todayDating.view.SwipeGridContainer;

import java.util.ArrayList;

//缘分 Fate
public class UserListFateFragment
        extends BaseFragment
        implements ItemViewClickListener, OnSwipeListener {

    @ViewId(value = R.id.swipe_grid)
    protected SwipeGridContainer swipeGrid;
    @ViewId(value = R.id.image_header)
    protected SimpleDraweeView headerImage;
    /**
     * Created in onActivityCreated and used by every handler below.
     */
    protected UserListFateAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateViewWithTitleBar(inflater, container, R.layout.fragment_user_list_fate);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The request is built only to get the URI of a bundled drawable, which the drawee then
        // loads like any other URI.
        ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.banner_fate_header).build();
        headerImage.setImageURI(request.getSourceUri());
        headerImage.setOnClickListener(this);

        adapter = new UserListFateAdapter();
        adapter.setOnAdapterItemClickListener(this);

        swipeGrid.setAdapter(adapter);
        swipeGrid.setTargetScrollWithLayout(true);
        swipeGrid.setupHeader(this.getClass().getSimpleName());
        swipeGrid.setOnSwipeListener(this);
        // With loading more turned off, the empty onLoadMore below is not expected to be reached.
        swipeGrid.setCanLoadMore(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // VISIBLE
        if (!hidden && isFirstVisible) {
            onRefresh();
            isFirstVisible = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1119 with result code 11195 is handled, and other codes are ignored.
        // For example, if "user" holds ["a"] and the adapter has users a and b, only a gets
        // greetStatus true, followed by a single notifyDataSetChanged.
        switch (requestCode) {
            case 1119:
                switch (resultCode) {
                    case 11195:
                        if (data != null) {
                            ArrayList<String> greetUsers = data.getStringArrayListExtra("user");
                            // A null or empty id list leaves the adapter untouched.
                            if (!ArrayUtil.isEmpty(greetUsers)) {
                                int adapterSize = adapter.getUserCount();

                                for (int i = 0; i < adapterSize; i++) {
                                    UserInfo user = adapter.getUser(i);
                                    if (user != null && greetUsers.contains(user.id)) {
                                        user.greetStatus = true;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //去聊天
            case R.id.msg_img: {
                GlHomeActivity.start((BaseActivity) pGetActivity(), CHANNEL.MESSAGE);
                break;
            }

            case R.id.image_header: {
                // The banner header is the only view in this class that opens the payment screen.
                PayActiveActivity.start(this);
                break;
            }

            default:
                super.onClick(v);
        }
    }

    @Override
    public void onRetryPressed() {
        // A retry always uses masker 1, the same as the first load.
        loadUserList(1);
    }

    @Override
    public final void onRefresh() {
        if (isFirstVisible) {
            loadUserList(1);
        } else {
            loadUserList(10);
        }
    }

    @Override
    public final void onLoadMore() {

    }

    @Override
    public final void onItemClick(View view) {
        // The item view's tag must hold an Integer position. Out-of-range positions are ignored.
        int position = (int) view.getTag();
        if (0 <= position && position < adapter.getUserCount()) {
            UserInfo user = adapter.getUser(position);
            if (user != null) {
                new UserExplorerActivity.Builder()
                        .setBottom(0)
                        .setUserId(user.id)
                        .setUserIdList(adapter.getGreetUserIds())
                        .setFrom("FATE")
                        .build(this);
            }
        }
    }

    @Override
    public final void onViewClick(View view, int position) {
        // A null user sends no request. The success subscriber gets the tapped view and the user,
        // and any error goes to FateHideMaskerAction.
        UserInfo user = adapter.getUser(position);
        if (user != null) {
            pShowStateMasker(10);
            ApiClient.getUserService().postUserGreet(user.id, "FATE")
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new FateGreetSubscriber(this, view, user), new FateHideMaskerAction(this));
        }
    }

    private void loadUserList(int stateMasker) {
        // The masker state given by the caller is shown before the search starts.
        pShowStateMasker(stateMasker);
        ApiClient.getUserService()
                .postUserSearch(10001)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new FateListSubscriber(this), new FateListErrorAction(this));
    }
}
