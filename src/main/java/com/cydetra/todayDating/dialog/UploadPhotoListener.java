/*
 * Callbacks from the upload photo dialog for its dismissal and for a camera or photo pick, each
 * echoing the source code the dialog was given.
 */
package com.cydetra.todayDating.dialog;

public interface UploadPhotoListener {
    void uOnFragmentDismiss(UserBaseUploadPhotoFragment fragment);

    void uOnUploadFromCamera(UserBaseUploadPhotoFragment fragment, int uploadSource);

    void uOnUploadFromPhoto(UserBaseUploadPhotoFragment fragment, int uploadSource);
}
