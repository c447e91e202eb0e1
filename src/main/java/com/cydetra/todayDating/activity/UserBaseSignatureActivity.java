/*
 * Lets the signed-in user edit a signature text of up to 200 characters and submit it. Both the
 * toolbar action and the submit button run the Saripaar validator over the annotated fields. When
 * validation passes, the text is posted with postUpdateUserInterior; when it fails, each error is
 * shown as a toast.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.view.ClientCountingEditView;

import java.util.List;

/**
 * 签名
 */

public class UserBaseSignatureActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * The validator rejects an empty edit and shows this message. Order 1 places it first among
     * the annotated rules.
     */
    @NotEmpty(messageResId = R.string.user_base_signature_error)
    @Order(value = 1)
    @ViewId(R.id.user_signature_edit)
    protected ClientCountingEditView contentEdit;
    @ViewId(R.id.user_content_counting_text)
    protected TextView               countingText;
    @ViewId(R.id.user_signature_submit_button)
    protected TextView               saveButton;

    protected Validator validator;

    /**
     * Started with plain startActivity, so the caller gets no result back.
     */
    public static void start(BaseFragment fragment) {
        Intent intent = new Intent(fragment.pGetActivity(), UserBaseSignatureActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSessionStore.getInstance();
        UserInfo userInfo = UserSessionStore.getUser(getApplicationContext());
        if (userInfo == null) {
            finish();
        } else {
            setContentWithSwipeBack(R.layout.user_base_signature_layout, null);
            setTitleAndActions(this.getString(R.string.user_base_signature), true, R.string.common_submit);
            //校验
            validator = new Validator(this);
            validator.setValidationListener(this);
            saveButton.setOnClickListener(this);
            // The limit of 200 and the counter view are set before the text is filled in, so the
            // counter reflects the prefilled userInterior.
            contentEdit.setMaxLength(200);
            contentEdit.setCountingText(countingText);
            contentEdit.setText(userInfo.userInterior);
        }
    }

    @Override
    public void tOnToolbarRightViewClick(View view) {
        validator.validate();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled, and it has the same effect as the toolbar action.
        switch (v.getId()) {
            case R.id.user_signature_submit_button:
                tOnToolbarRightViewClick(v);
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The edit's current text is posted as-is; success and failure go to handlers built around
        // this activity.
        ApiClient.getUserService().postUpdateUserInterior(contentEdit.getText().toString())
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new UserBaseSignatureSaveObserver(this), new UserBaseSignatureErrorHandler(this));
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each validation error produces its own toast, using the collated message for that field.
        for (ValidationError error : errors) {
            showToastText(error.getCollatedErrorMessage(getApplicationContext()));
        }
    }
}
