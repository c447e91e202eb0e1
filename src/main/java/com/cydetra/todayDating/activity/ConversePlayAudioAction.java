/*
 * Runs once a voice message's MediaPlayer has been started. It starts the audio view's animation
 * when the view's controller has one. It then attaches an error listener and a completion listener
 * that stop the animation and release the player.
 */
package com.cydetra.todayDating.activity;

import com.facebook.drawee.view.SimpleDraweeView;

import android.media.MediaPlayer;

import rx.functions.Action1;

final class ConversePlayAudioAction
  implements Action1<MediaPlayer>
{
  final MessageConverseActivity activity;
  final SimpleDraweeView audioView;

  ConversePlayAudioAction(MessageConverseActivity activity, SimpleDraweeView audioView)
  {
    this.activity = activity;
    this.audioView = audioView;
  }

  public final void call(MediaPlayer player)
  {
    if ((this.audioView.getController() != null) && (this.audioView.getController().getAnimatable() != null))
      this.audioView.getController().getAnimatable().start();
    player.setOnErrorListener(new ConversePlayErrorListener(this));
    player.setOnCompletionListener(new ConversePlayCompletionListener(this));
  }
}
