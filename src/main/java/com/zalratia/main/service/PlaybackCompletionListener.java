/*
 * Reacts to the end of playback by clearing the service's resumeEnabled flag and broadcasting on
 * com.zalratia.main.broadcast. When AppState.currentIndex equals 2, it resets that index to -1 and
 * sends flag 6. Any other index sends flag 5 and leaves the index unchanged.
 */
package com.zalratia.main.service;

import android.content.Intent;
import android.media.MediaPlayer;

import com.zalratia.main.util.AppState;

final class PlaybackCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  private MediaPlayerService owner;
  private MediaPlayerService playerService;

  PlaybackCompletionListener(MediaPlayerService owner, MediaPlayerService playerService)
  {
    this.owner = owner;
    this.playerService = playerService;
  }

  @Override
  public final void onCompletion(MediaPlayer player)
  {
    MediaPlayerService.disableResume(this.playerService);

    System.out.println("onCompletion:" + AppState.currentIndex);

    if(AppState.currentIndex == 2){
      AppState.currentIndex = -1;
      Intent intent = new Intent("com.zalratia.main.broadcast").putExtra("flag", 6);
      this.playerService.sendBroadcast(intent);
    }else{
      Intent intent = new Intent("com.zalratia.main.broadcast").putExtra("flag", 5);
      this.playerService.sendBroadcast(intent);
    }
  }
}
