/*
 * Rx mapper that turns a voice URL into a started MediaPlayer and also stores it in the activity's
 * mediaPlayer field. prepare() blocks until the source is ready, so this step runs synchronously.
 * On any exception it releases the player, clears the field, shows the playback error toast and
 * returns null.
 */
package com.cydetra.todayDating.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.cydetra.todayDating.R;

import rx.functions.Func1;

final class ConversePlayAudioFunc
  implements Func1<String, MediaPlayer>
{
  final MessageConverseActivity activity;

  ConversePlayAudioFunc(MessageConverseActivity activity)
  {
    this.activity = activity;
  }

  private MediaPlayer preparePlayer(String url)
  {
    this.activity.mediaPlayer = new MediaPlayer();
    this.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    try
    {
      this.activity.mediaPlayer.setDataSource(url);
      this.activity.mediaPlayer.prepare();
      this.activity.mediaPlayer.start();
      return this.activity.mediaPlayer;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.activity.mediaPlayer.release();
      this.activity.mediaPlayer = null;
    }
    // Reached only on failure; the player is released, so a later tap can play again.
    this.activity.showToast(R.string.td_messageConverseVoicePlayError);
    return null;
  }

  public final MediaPlayer call(String url)
  {
    return preparePlayer(url);
  }
}
