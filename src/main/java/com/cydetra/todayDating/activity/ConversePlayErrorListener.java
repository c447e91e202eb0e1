package com.cydetra.todayDating.activity;

import android.media.MediaPlayer;

/**
 * Shows a playback error toast and returns false, so the player still calls its completion
 * listener.
 */
final class ConversePlayErrorListener
  implements MediaPlayer.OnErrorListener
{
  final ConversePlayAudioAction parent;

  ConversePlayErrorListener(ConversePlayAudioAction paramConversePlayAudioAction)
  {
    this.parent = paramConversePlayAudioAction;
  }

  public final boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2)
  {
    this.parent.activity.showToast(2131099753);
    return false;
  }
}
