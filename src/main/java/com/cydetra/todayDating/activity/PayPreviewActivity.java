/*
 * Shows the order title and price for one PayData package and lets the user choose Alipay or
 * WeChat. Paying posts a preview request with channel 2 for Alipay or 1 for WeChat, together with
 * the mobile text. Alipay outcomes arrive through onAlipayResult, and WeChat outcomes are picked
 * up in onResume from the static WXPayEntryActivity.lastResp. Alipay status 9000 sets result 11221
 * and any WeChat response sets 11222; both then wait 3 seconds before running a follow-up action.
 * refreshUserInfo reloads the user with the PAY_SUCCESS tag.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.alipay.AlipayCallback;
import com.cydetra.todayDating.alipay.AlipayResult;
import com.cydetra.todayDating.dialog.FragmentDialogBuilder;
import com.cydetra.todayDating.dialog.PayActiveDetailFragment;
import com.cydetra.todayDating.dialog.PayProtocolFragment;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.PayData;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.service.RetroPayService;
import com.cydetra.todayDating.wxapi.WXPayEntryActivity;

import java.util.concurrent.TimeUnit;

public class PayPreviewActivity extends BaseActivity implements AlipayCallback {
    final private static String logTag = PayPreviewActivity.class.getSimpleName();

    @ViewId(value = R.id.title)
    protected TextView titleView;

    @ViewId(value = R.id.price)
    protected TextView priceView;

    @ViewId(value = R.id.option_alipay)
    protected TextView alipayOption;

    @ViewId(value = R.id.option_wechat)
    protected TextView wechatOption;

    @ViewId(value = R.id.mobile)
    protected EditText mobileInput;

    @ViewId(value = R.id.button_detail)
    protected TextView detailLink;

    @ViewId(value = R.id.link_protocol)
    protected TextView protocolLink;

    @ViewId(value = R.id.button_pay)
    protected TextView payButton;

    protected PayData payData;

    /**
     * Request 1122 is the code for which PayMemberActivity, PayActiveActivity and
     * MessageConverseActivity check results 11221 and 11222.
     */
    public static void start(BaseActivity activity, PayData data) {
        Intent intent = new Intent(activity, PayPreviewActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 1122);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RetroPayService payService = ApiClient.getPayService();
        UserSessionStore store = UserSessionStore.getInstance();
        // Sent with the stored session key as soon as the screen is created, before the PayData
        // extra is checked.
        payService.postPayToPay(store.getSessionKey(this.getApplicationContext()))
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new PayPreviewSubscriber(this), new PayPreviewNoopAction(this));

        this.payData = (PayData) this.getSerializableArg("data");
        // Without a PayData extra the screen closes before its layout is set.
        if (this.payData == null) {
            this.finish();
            return;
        }
        this.setContentWithSwipeBack(R.layout.slide_pay_detail, null);
        String title = this.getString(R.string.title_vip);
        this.setToolbarTitle(title);

        this.titleView.setText(this.getString(R.string.format_order, this.payData.orderTitle));
        // priceYuan is formatted to two decimals before it goes into format_price, so 30 becomes
        // 30.00.
        this.priceView.setText(getString(R.string.format_price, String.format("%.2f", this
                .payData.priceYuan)));
        // INVISIBLE keeps the space of the mobile field and the detail link when payData.mobile is
        // false.
        this.mobileInput.setVisibility(this.payData.mobile ? View.VISIBLE : View.INVISIBLE);
        this.detailLink.setVisibility(this.payData.mobile ? View.VISIBLE : View.INVISIBLE);

        // Alipay starts selected, so paying without touching an option uses channel 2.
        this.alipayOption.setSelected(true);
        this.alipayOption.setOnClickListener(this);
        this.wechatOption.setOnClickListener(this);

        this.detailLink.setOnClickListener(this);
        this.protocolLink.setOnClickListener(this);
        this.payButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the masker to state 0 on every resume, which includes returning from another
        // activity.
        this.pShowStateMasker(0);
        if (WXPayEntryActivity.lastResp != null) {
            // The static response is cleared first so that a later resume does not handle it
            // again.
            WXPayEntryActivity.lastResp = null;
            this.setResult(11222);
            rx.Observable.timer(3L, TimeUnit.SECONDS)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(
                            new PayPreviewRefreshAction(this),
                            new PayPreviewErrorLogAction(this));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.link_protocol:
                FragmentDialogBuilder fragmentDialogBuilder = FragmentDialogBuilder.create()
                        .withContext(this);

                fragmentDialogBuilder.show(this.getSupportFragmentManager(), PayProtocolFragment
                        .class);
                break;
            case R.id.button_detail:
                FragmentDialogBuilder fragmentDialogDetail = FragmentDialogBuilder.create()
                        .withContext(this);
                fragmentDialogDetail.show(this.getSupportFragmentManager(), PayActiveDetailFragment
                        .class);
                break;
            case R.id.option_alipay:
            case R.id.option_wechat:
                // Each option is compared against the tapped id, so exactly one of the two ends up
                // selected.
                this.alipayOption.setSelected(this.alipayOption.getId() == view.getId());
                this
                        .wechatOption
                        .setSelected(this.wechatOption.getId() == view.getId());
                break;
            case R.id.button_pay:
                // The selected option decides the channel and the observers: 2 goes with the
                // Alipay observers and 1 with the WeChat ones. The mobile text is sent even when
                // its field is hidden.
                if (this.alipayOption.isSelected()) {
                    this.pShowStateMasker(10);
                    ApiClient.getPayService().postPayPreview(this.payData.id, 2, this
                            .mobileInput.getText().toString())
                            .compose(RxSchedulers.ioMainTransformer())
                            .subscribe(new PayPreviewAlipayObserver(this), new PayPreviewErrorAction(this));
                } else {
                    this.pShowStateMasker(10);
                    ApiClient.getPayService().postPayPreview(this.payData.id, 1, this
                            .mobileInput.getText().toString())
                            .compose(RxSchedulers.ioMainTransformer())
                            .subscribe(new PayPreviewWxPayObserver(this), new PayPreviewFailAction(this));
                }
                break;
        }
    }

    @Override
    final public void onAlipayResult(int resultStatus, AlipayResult result) {
        timber.log.Timber.tag(logTag).d("pOnAliPayCallback::resultStatus::%d, result::%s", resultStatus, result);
        this.pShowStateMasker(0);
        // Statuses other than 4000 and 9000 only clear the masker, with no toast and no result.
        switch (resultStatus) {
            case 4000:
                this.showToast(R.string.msg_pay_fail);
                break;
            case 9000:
                this.showToast(R.string.msg_pay_succeed);
                this.setResult(11221);
                rx.Observable.timer(3L, TimeUnit.SECONDS)
                        .compose(RxSchedulers.ioMainTransformer())
                        .subscribe(
                                new PayPreviewReloadAction(this),
                                new PayPreviewLogAction(this));
                break;
        }
    }

    /**
     * Refetches the user with the PAY_SUCCESS tag; PayPreviewFinishAction handles failures.
     */
    final protected void refreshUserInfo() {
        this.pShowStateMasker(10);
        ApiClient.getUserService().postUserInfo(null, "PAY_SUCCESS")
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new PayPreviewUserSubscriber(this), new PayPreviewFinishAction(this));
    }
}
