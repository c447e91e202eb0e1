/*
 * Button-only dialog that offers camera and photo upload choices. The caller sets an upload source
 * code and a listener before showing it; each button click passes the dialog and that code to the
 * listener, and dismissal notifies the listener as well. It has no title and no positive or
 * negative button.
 */
package com.cydetra.todayDating.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;

public class UserBaseUploadPhotoFragment extends ClientDialogFragment {

    @ViewId(R.id.camera) protected TextView cameraButton;
    @ViewId(R.id.photo) protected TextView photoButton;
    /**
     * Opaque code passed back unchanged with each upload choice.
     */
    protected int uploadSource;
    protected UploadPhotoListener listener;

    public final void setUploadSource(int uploadSource) {
        this.uploadSource = uploadSource;
    }

    public final void setListener(UploadPhotoListener listener) {
        this.listener = listener;
    }

    @Override public final int getLayoutId() {
        return R.layout.user_base_upload;
    }

    @Override public final String getTitle() {
        return null;
    }

    @Override public final void initContent() {
        cameraButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
    }

    @Override public void onDismiss(DialogInterface dialog) {
        // Notifies the listener before the base class handles the dismissal; a null listener is
        // skipped.
        if (listener != null) {
            listener.uOnFragmentDismiss(this);
        }
        super.onDismiss(dialog);
    }

    @Override public final boolean showNegativeButton() {
        return false;
    }

    @Override public final boolean showPositiveButton() {
        return false;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                if (listener != null) {
                    listener.uOnUploadFromCamera(this, uploadSource);
                }
                break;
            case R.id.photo:
                if (listener != null) {
                    listener.uOnUploadFromPhoto(this, uploadSource);
                }
                break;
            // Views other than the two upload buttons fall through to the base class handler.
            default:
                super.onClick(v);
                break;
        }
    }
}
