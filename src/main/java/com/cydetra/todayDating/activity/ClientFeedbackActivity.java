/*
 * Collects feedback text and a contact and posts them when the toolbar's send action is tapped.
 * onCreate installs the layout and a title with a single send action. The right-view click checks
 * both fields, shows state masker 1 and subscribes: ClientFeedbackObserver receives the result,
 * and ClientFeedbackErrorAction sees errors as a side step through doOnEach.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.result.RetroResult;

public class ClientFeedbackActivity extends BaseActivity {
    @Injector.ViewId(R.id.etContent)
    protected EditText contentInput;
    @Injector.ViewId(R.id.etContact)
    protected EditText contactInput;

    public static void startFromActivity(BaseActivity activity) {
        final Intent intent = new Intent(activity, ClientFeedbackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentWithSwipeBack(R.layout.activity_client_feedback, null);
        // The true flag and the send string resource go to the root layout as the title's
        // visibility and its one action, and the tap comes back through tOnToolbarRightViewClick.
        super.setTitleAndActions(getString(R.string.td_ucFeedback), true, R.string.td_gl_Send);
    }

    @Override
    public void tOnToolbarRightViewClick(View view) {
        // Content needs at least five characters: four typed characters show the lack-content
        // toast and return focus to the field without sending anything.
        if (contentInput.length() < 5) {
            super.showToast(R.string.td_ucFeedbackLackContent);
            contentInput.requestFocus();
            return;
        }
        // Contact only has to be non-empty; its format is not checked.
        if (contactInput.length() == 0) {
            super.showToast(R.string.td_ucFeedbackHintMobile);
            contactInput.requestFocus();
            return;
        }
        final String content = contentInput.getText().toString();
        final String contact = contactInput.getText().toString();
        super.pShowStateMasker(1);
        // Next and complete actions do nothing; only errors are passed to errorAction, while
        // the result is handled by ClientFeedbackObserver.
        final rx.Observable<RetroResult<ClientTimeStamp>> feedbackCall = ApiClient.getClientService().postClientFeedback(content, contact).compose(RxSchedulers.ioMainTransformer());
        final ClientFeedbackErrorAction errorAction = new ClientFeedbackErrorAction(this);
        final rx.functions.Action1<Object> actionNext = rx.functions.Actions.empty();
        final rx.functions.Action0 actionComplete = rx.functions.Actions.empty();
        final rx.internal.util.ActionObserver<Object> errorObserver = new rx.internal.util.ActionObserver<>(actionNext, errorAction, actionComplete);
        // doOnEach runs errorObserver before ClientFeedbackObserver sees each event, so an error
        // reaches the error action first and is then passed on to the observer's own onError.
        feedbackCall.doOnEach(errorObserver).subscribe(new ClientFeedbackObserver(this, this));

    }

}
