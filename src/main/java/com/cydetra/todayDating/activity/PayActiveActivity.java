/*
 * Shows an active offer screen. It requests the active index, then showResult fills the
 * description, a list of user names with an action that fires every 100 ms, and one view per
 * PayData in the result list. Tapping one of those views opens PayPreviewActivity with its
 * PayData, and a payment result of 11221 or 11222 closes this screen. The interval subscription is
 * kept in a field so that onDestroy can stop it.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.PayNameListAdapter;
import com.cydetra.todayDating.dialog.FragmentDialogBuilder;
import com.cydetra.todayDating.dialog.PayActiveDetailFragment;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.model.PayData;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.result.RetroActiveListResult;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.concurrent.TimeUnit;

public class PayActiveActivity extends BaseActivity {
    @ViewId(value = R.id.container_active)
    protected ViewGroup rootView;
    @ViewId(value = R.id.list_active)
    protected RecyclerView activeList;
    @ViewId(value = R.id.text_active)
    protected TextView descriptionView;
    @ViewId(value = R.id.button_detail)
    protected TextView detailButton;
    /**
     * Holds the 100 ms ticker started in showResult; it stays null when the user list is empty.
     */
    protected rx.Subscription subscription;

    public static void start(BaseFragment fragment) {
        Intent intent = new Intent(fragment.pActivity, PayActiveActivity.class);
        fragment.startActivityForResult(intent, 1119);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 设置页面
        this.setContentWithSwipeBack(R.layout.slide_pay_group, null);
        String title = this.getString(R.string.title_active);
        this.setToolbarTitle(title);
        // 读取数据
        this.pShowStateMasker(1);
        ApiClient.getActiveService().postActiveIndex(1)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new PayActiveSubscriber(this), new PayActiveLoadingAction(this));
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker if showResult started it, so it no longer fires after the screen is
        // gone.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // PayPreviewActivity is started with 1122; its payment results 11221 and 11222 close
            // this screen without forwarding a result.
            case 1122:
                switch (resultCode) {
                    case 11221:
                    case 11222:
                        this.finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_detail:
                FragmentDialogBuilder fragmentDialogBuilder = FragmentDialogBuilder.create()
                        .withContext(this);
                fragmentDialogBuilder.show(this.getSupportFragmentManager(), PayActiveDetailFragment.class);
                break;
            case R.id.container_item:
                // Expects the tapped item's tag to hold its PayData.
                PayData payData = (PayData) view.getTag();
                PayPreviewActivity.start(this, payData);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    final protected void showResult(RetroActiveListResult result) {
        this.descriptionView.setText(result.description);
        // The detail button only becomes clickable once data has arrived.
        this.detailButton.setOnClickListener(this);
        // 展示活动列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext
                (), LinearLayoutManager.VERTICAL, false);
        this.activeList.setLayoutManager(linearLayoutManager);

        // 设置用户列表
        if (!ArrayUtil.isEmpty(result.userList)) {
            // The ticker starts only when there are users: 100 ms means 10 ticks a second
            // delivered to PayActiveScrollAction.
            RecyclerView.Adapter adapter = new PayNameListAdapter(result.userList);
            this.activeList.setAdapter(adapter);
            this.subscription = rx.Observable.interval(100L, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new PayActiveScrollAction(this), new PayActiveErrorAction(this));
        }

        if (!ArrayUtil.isEmpty(result.list)) {
            // The filter drops null entries; each remaining PayData is mapped to a view and added
            // by PayActiveAddViewAction, and errors are logged.
            rx.Observable.from(result.list)
                    .filter(new PayDataNonNullFilter(this))
                    .map(new PayActiveBuildViewFunc(this))
                    .subscribe(new PayActiveAddViewAction(this), new PayActiveLogErrorAction(this));
        }
    }
}
