/*
 * When voice playback ends, stops the audio view's animation if present and refreshes the
 * conversation list. It then clears the activity's player field and releases the finished player.
 */
package com.cydetra.todayDating.activity;

import android.media.MediaPlayer;

final class ConversePlayCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final ConversePlayAudioAction parent;

  ConversePlayCompletionListener(ConversePlayAudioAction parent)
  {
    this.parent = parent;
  }

  public final void onCompletion(MediaPlayer player)
  {
    if ((this.parent.audioView != null) && (this.parent.audioView.getController() != null) && (this.parent.audioView.getController().getAnimatable() != null))
      this.parent.audioView.getController().getAnimatable().stop();
    this.parent.activity.conversAdapter.notifyDataSetChanged();
    // The field is cleared before release, so the activity never holds a player that has already
    // been released.
    this.parent.activity.mediaPlayer = null;
    player.release();
  }
}
