/*
 * Handles the reply to a user upload. Success sets activity result 11193, deletes the local output
 * file and saves the returned user. It then re-encodes imagePath as JPEG and posts it to the album
 * when the user's image list is non-null and shorter than 5. An error deletes the output file
 * after the base handling; a failure reply only resets the masker and shows the server text.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;
import com.cydetra.todayDating.util.FileUtil;

import rx.Observable;

final class ConverseUserSubscriber
  extends RetroSubscriber<RetroResult<RetroUserResult>>
{
  final MessageConverseActivity activity;
  /**
   * Passed unchanged to ConverseUploadAlbumFunc, which forwards it to postUserAlbum.
   */
  final long linker;

  ConverseUserSubscriber(MessageConverseActivity activity, ToastCapable toastCapable, long linker)
  {
    super(toastCapable);
    this.activity = activity;
    this.linker = linker;
  }

  public final void onError(Throwable throwable)
  {
    super.onError(throwable);
    FileUtil.deleteRecursively(this.activity.outputFile.getAbsolutePath());
  }

  public final void onFailure(RetroResult<RetroUserResult> result)
  {
    this.activity.pShowStateMasker(0);
    this.activity.showToastText(result.message);
  }

  public final void onSuccess(RetroResult<RetroUserResult> result)
  {
    this.activity.setResult(11193);
    FileUtil.deleteRecursively(this.activity.outputFile.getAbsolutePath());
    UserSessionStore.getInstance().saveUser(GlSysApp.getInstance(), result.items.user);
    // also add the image to the album while it has fewer than 5 pictures
    if ((result.items.user.imageList != null) && (result.items.user.imageList.length < 5))
    {
      // Chain order: map decodes and filter drops empty byte arrays, then flatMap posts the bytes.
      // The reply goes to ConverseUserResultSubscriber, and any error goes to
      // ConverseShowErrorAction. For example, 4 images trigger the upload, but 5, or a null list,
      // skip it.
      Observable.just(this.activity.imagePath).map(new ConverseDecodeImageFunc(this.activity)).filter(new ConverseNonEmptyFilter(this.activity)).flatMap(new ConverseUploadAlbumFunc(this.activity, this.linker)).compose(RxSchedulers.ioMainTransformer()).subscribe(new ConverseUserResultSubscriber(this.activity), new ConverseShowErrorAction(this.activity));
    }
  }
}
