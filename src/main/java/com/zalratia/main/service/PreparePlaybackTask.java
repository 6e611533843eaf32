/*
 * Loads a path into the service's shared MediaPlayer and starts it, on the background thread
 * started by MediaPlayerService.startPlayback.
 */
package com.zalratia.main.service;

import android.content.Intent;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.Analytics;

import java.io.IOException;

final class PreparePlaybackTask
  implements Runnable
{
  private final String path;
  private MediaPlayerService owner;
  private MediaPlayerService playerService;

  PreparePlaybackTask(MediaPlayerService owner, MediaPlayerService playerService, String path)
  {
    this.owner = owner;
    this.playerService = playerService;
    this.path = path;
  }

  @Override
  public final void run()
  {
    try
    {
      // Flag 3 is broadcast before loading, so receivers hear of the load even if it then fails.
      Intent intent = new Intent("com.zalratia.main.broadcast").putExtra("flag", 3);
      playerService.sendBroadcast(intent);

      // reset returns the player to the idle state, the only state in which setDataSource is
      // allowed, whether the player was stopped, paused or new.
      playerService.mediaPlayer.reset();
      playerService.mediaPlayer.setDataSource(this.path);
      // prepare blocks this thread until the source is ready to play.
      playerService.mediaPlayer.prepare();
      playerService.mediaPlayer.start();


      // Seeks to progressThreshold after start, so a value of 0 plays from the beginning.
      playerService.mediaPlayer.seekTo(this.playerService.progressThreshold);

      if ((MyApp.currentBook != null) && (playerService.mediaPlayer != null))
        Analytics.trackBookListen(this.playerService, MyApp.currentBook.getEpisode().episodeId, MyApp.currentBook.getEpisode().playUrl, playerService.mediaPlayer.getCurrentPosition());

    }
    catch (IllegalArgumentException e) {
      // Argument, state and I/O failures are printed, and the task ends with nothing broadcast
      // after flag 3.
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
