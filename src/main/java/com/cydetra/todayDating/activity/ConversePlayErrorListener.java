/*
 * Shows the voice-playback error toast. Returning false tells MediaPlayer the error was not
 * handled, so MediaPlayer then calls the completion listener, which releases the player.
 */
package com.cydetra.todayDating.activity;

import android.media.MediaPlayer;

import com.cydetra.todayDating.R;

final class ConversePlayErrorListener
  implements MediaPlayer.OnErrorListener
{
  final ConversePlayAudioAction parent;

  ConversePlayErrorListener(ConversePlayAudioAction parent)
  {
    this.parent = parent;
  }

  public final boolean onError(MediaPlayer player, int what, int extra)
  {
    this.parent.activity.showToast(R.string.td_messageConverseVoicePlayError);
    return false;
  }
}
