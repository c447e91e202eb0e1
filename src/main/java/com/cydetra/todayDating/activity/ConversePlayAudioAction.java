package com.cydetra.todayDating.activity;

import com.facebook.drawee.view.SimpleDraweeView;

import android.media.MediaPlayer;

import rx.functions.Action1;

/**
 * Receives the started player, starts the view's animation and attaches error and completion
 * listeners.
 */
final class ConversePlayAudioAction
  implements Action1
{
  final MessageConverseActivity activity;
  final SimpleDraweeView audioView;

  ConversePlayAudioAction(MessageConverseActivity paramMessageConverseActivity, SimpleDraweeView paramSimpleDraweeView)
  {
    this.activity = paramMessageConverseActivity;
    this.audioView = paramSimpleDraweeView;
  }

  public final void call(Object paramObject)
  {
    MediaPlayer localMediaPlayer = (MediaPlayer)paramObject;
    // Each step of the chain may be null, so every one is checked before starting.
    if ((this.audioView.getController() != null) && (this.audioView.getController().getAnimatable() != null))
      this.audioView.getController().getAnimatable().start();
    localMediaPlayer.setOnErrorListener(new ConversePlayErrorListener(this));
    localMediaPlayer.setOnCompletionListener(new ConversePlayCompletionListener(this));
  }
}
