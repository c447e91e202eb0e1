package com.cydetra.todayDating.activity;

import android.media.MediaPlayer;

import rx.functions.Func1;

/**
 * Builds a music-stream player for a URL, prepares and starts it on this thread.
 */
final class ConversePlayAudioFunc
  implements Func1
{
  final MessageConverseActivity activity;

  ConversePlayAudioFunc(MessageConverseActivity paramMessageConverseActivity)
  {
    this.activity = paramMessageConverseActivity;
  }

  private MediaPlayer preparePlayer(String paramString)
  {
    // The player is kept on the activity so completion can release it.
    this.activity.mediaPlayer = new MediaPlayer();
    this.activity.mediaPlayer.setAudioStreamType(3);
    try
    {
      this.activity.mediaPlayer.setDataSource(paramString);
      this.activity.mediaPlayer.prepare();
      this.activity.mediaPlayer.start();
      MediaPlayer localMediaPlayer = this.activity.mediaPlayer;
      return localMediaPlayer;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.activity.mediaPlayer.release();
      this.activity.mediaPlayer = null;
    }
    // Reached only on failure; the player is released, so a later tap can play again.
    this.activity.showToast(2131099753);
    return null;
  }

  public final Object call(Object paramObject)
  {
    return preparePlayer((String)paramObject);
  }
}
