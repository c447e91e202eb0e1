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

/**
 * Handles the user update after sending an image; the temporary output file is deleted on success
 * and on error.
 */
final class ConverseUserSubscriber
  extends RetroSubscriber<RetroResult<RetroUserResult>>
{
  final MessageConverseActivity activity;
  final long userId;

  ConverseUserSubscriber(MessageConverseActivity paramMessageConverseActivity, ToastCapable paramToastCapable, long paramLong)
  {
    super(paramToastCapable);
    this.activity = paramMessageConverseActivity;
    this.userId = paramLong;
  }

  public final void onError(Throwable paramThrowable)
  {
    super.onError(paramThrowable);
    FileUtil.deleteRecursively(this.activity.outputFile.getAbsolutePath());
  }

  public final void onFailure(RetroResult<RetroUserResult> paramRetroResult)
  {
    this.activity.pShowStateMasker(0);
    this.activity.showToastText(paramRetroResult.message);
  }

  public final void onSuccess(RetroResult<RetroUserResult> paramRetroResult)
  {
    // 11193 is the result code that tells the caller the user changed.
    this.activity.setResult(11193);
    FileUtil.deleteRecursively(this.activity.outputFile.getAbsolutePath());
    UserSessionStore.getInstance().saveUser(GlSysApp.getInstance(), paramRetroResult.items.user);
    // also add the image to the album while it has fewer than 5 pictures
    if ((paramRetroResult.items.user.imageList != null) && (paramRetroResult.items.user.imageList.length < 5))
    {
      MessageConverseActivity localMessageConverseActivity = this.activity;
      String str = this.activity.imagePath;
      long l = this.userId;
      // Decode, drop empty bytes, upload, then deliver on the main thread.
      Observable.just(str).map(new ConverseDecodeImageFunc(localMessageConverseActivity)).filter(new ConverseNonEmptyFilter(localMessageConverseActivity)).flatMap(new ConverseUploadAlbumFunc(localMessageConverseActivity, l)).compose(RxSchedulers.ioMainTransformer()).subscribe(new ConverseUserResultSubscriber(localMessageConverseActivity), new ConverseShowErrorAction(localMessageConverseActivity));
    }
  }
}
