/*
 * Turns an incoming link into an in-app action and then ends itself. The completeInfo key opens
 * UserBaseInfoActivity. The uploadAvatar key shows UserBaseUploadPhotoFragment as a dialog with
 * this activity as its listener, and each listener callback finishes, sometimes after setting a
 * result. onActivityResult handles request 1119.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cydetra.todayDating.dialog.UploadPhotoListener;
import com.cydetra.todayDating.dialog.UserBaseUploadPhotoFragment;

/**
 * Opens a page chosen by the last path segment of the incoming URI. A missing URI, or an empty or
 * unknown key, finishes at once.
 */
public class ClientSchemaActivity extends BaseActivity implements UploadPhotoListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = null;
        // getIntent is checked for null before its data URI is read.
        if (getIntent() != null) {
            uri = getIntent().getData();
        }

        if (uri == null) {
            super.finish();
            return;
        }

        // Only the last path segment picks the page, so earlier path segments and any query do not
        // affect the choice.
        final String pageKey = uri.getLastPathSegment();
        if (TextUtils.isEmpty(pageKey)) {
            super.finish();
            return;
        }

        switch (pageKey) {
            case "completeInfo":
                UserBaseInfoActivity.startFromActivity(this);
                break;
            case "uploadAvatar":
                // Fragment.instantiate builds the dialog through its no-argument constructor, and
                // the listener is set before show so the upload callbacks reach this activity.
                final UserBaseUploadPhotoFragment uploadFragment = (UserBaseUploadPhotoFragment) Fragment.instantiate(this, UserBaseUploadPhotoFragment.class.getName());
                uploadFragment.setListener(this);
                uploadFragment.show(getSupportFragmentManager(), UserBaseUploadPhotoFragment.class.getName());
                break;
            default:
                super.finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1119 is handled: any result for it finishes the activity, and the result
        // code is copied as this activity's own only when it is 11193.
        switch (requestCode) {
            case 1119:
                switch (resultCode) {
                    case 11193:
                        super.setResult(resultCode);
                        break;
                }
                finish();
                break;
        }
    }

    @Override
    public void uOnUploadFromCamera(UserBaseUploadPhotoFragment fragment, int reason) {
        // Camera and photo choices each set their own result code, 11211 or 11212, before
        // finishing.
        super.setResult(11211);
        super.finish();
    }

    @Override
    public void uOnUploadFromPhoto(UserBaseUploadPhotoFragment fragment, int reason) {
        super.setResult(11212);
        super.finish();
    }

    @Override
    public void uOnFragmentDismiss(UserBaseUploadPhotoFragment fragment) {
        // Closing the dialog also ends the activity, without setting a result.
        super.finish();
    }

}
