/*
 * Lists membership packages in a SwipeContainer with pull-to-refresh on and load-more off, and
 * every refresh requests postActivePackage(1) again. Tapping a row opens PayPreviewActivity with
 * that row's PayData. A payment result of 11221 or 11222 is passed back to this screen's caller
 * before it closes, so a caller that used request 1122, such as the chat screen, receives it.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.PayMemberAdapter;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.listener.ItemClickCallback;
import com.cydetra.todayDating.listener.ItemTouchHandler;
import com.cydetra.todayDating.model.PayData;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.view.OnSwipeListener;
import com.cydetra.todayDating.view.SwipeContainer;

public class PayMemberActivity extends BaseActivity implements ItemClickCallback, OnSwipeListener {
    @ViewId(value = R.id.scroll_pay_vip)
    protected SwipeContainer swipeContainer;
    protected PayMemberAdapter vipAdapter;

    /**
     * Request 1122 is the code under which MessageConverseActivity reloads its messages when this
     * screen forwards 11221 or 11222.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, PayMemberActivity.class);
        activity.startActivityForResult(intent, 1122);
    }

    public static void start(BaseFragment fragment) {
        Intent intent = new Intent(fragment.pGetActivity(), PayMemberActivity.class);
        fragment.startActivityForResult(intent, 1122);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentWithSwipeBack(R.layout.slide_pay_vip, null);
        String title = this.getString(R.string.title_vip);
        this.setToolbarTitle(title);

        vipAdapter = new PayMemberAdapter();
        swipeContainer.setAdapter(vipAdapter);
        swipeContainer.setTargetScrollWithLayout(true);
        swipeContainer.setupHeader(this.getClass().getSimpleName());
        swipeContainer.addOnItemTouchListener(new ItemTouchHandler(this.getApplicationContext(),
                this));
        swipeContainer.setOnSwipeListener(this);
        // Load-more is switched off, which matches the empty onLoadMore below.
        swipeContainer.setCanLoadMore(false);
        swipeContainer.setCanRefresh(true);

        // The first load reuses the refresh path.
        onRefresh();
    }

    /**
     * 支付成功后，关闭页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1122:
                switch (resultCode) {
                    case 11221:
                    case 11222:
                        // Forwards the same code to this screen's caller before finishing.
                        this.setResult(resultCode);
                        this.finish();
                        break;
                }
                break;
        }
    }

    @Override
    public final void onRefresh() {
        // Mask state 1 shows while loading; PayMemberFinishAction takes the error path.
        this.pShowStateMasker(1);
        ApiClient.getActiveService().postActivePackage(1)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new PayMemberSubscriber(this), new
                        PayMemberFinishAction(this));
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions outside the adapter's data are ignored. For example, with 3 packages,
        // positions 0 to 2 open a preview, while 3 and -1 do nothing.
        if (position < this.vipAdapter.getPayDataCount() && position >= 0) {
            PayData data = this.vipAdapter.getPayData(position);
            if (data != null) {
                PayPreviewActivity.start(this, data);
            }
        }
    }

    @Override
    public void onItemLongPress(View view, int position) {
    }
}
