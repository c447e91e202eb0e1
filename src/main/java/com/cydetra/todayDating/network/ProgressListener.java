/*
 * Callback that receives the cumulative bytes read with the total length, plus each data chunk.
 */
package com.cydetra.todayDating.network;

public interface ProgressListener {

  void onProgress(long readed, long total);

  void onData(byte[] data);
}
