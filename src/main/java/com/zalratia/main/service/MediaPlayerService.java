/*
 * Plays audio through one lazily created MediaPlayer, controlled by start intents whose int extra
 * "state" selects the action. State 2 starts playback, 4 pauses, 5, 8 and 9 load a path, 6
 * releases the player and stops the service, and 7 seeks. Loading goes through startPlayback,
 * which hands the blocking prepare to PreparePlaybackTask on a new thread. The four listeners
 * built in the constructor are attached whenever initPlayer creates a player.
 */
package com.zalratia.main.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.Analytics;

public class MediaPlayerService extends Service
{
  MediaPlayer mediaPlayer;
  /**
   * Set from the progress extra for state 5 and reset to 0 for states 8 and 9. PreparePlaybackTask
   * seeks to it after start, and state 7 compares seek targets with it as a percentage.
   */
  public int progressThreshold;
  public int savedPosition;
  /**
   * Cleared through disableResume by PlaybackCompletionListener.
   */
  private boolean resumeEnabled = true;
  private Handler progressHandler = null;
  private MediaPlayer.OnBufferingUpdateListener bufferingListener;
  private MediaPlayer.OnCompletionListener completionListener;
  private MediaPlayer.OnErrorListener errorListener;
  private MediaPlayer.OnPreparedListener preparedListener;

  public MediaPlayerService()
  {
    this.bufferingListener = new MediaPlayerBufferingListener(this, this);
    this.completionListener = new PlaybackCompletionListener(this, this);
    this.errorListener = new MediaPlayerErrorListener(this, this);
    this.preparedListener = new MediaPlayerPreparedListener(this, this);
  }

  /**
   * Creates a player only if none exists, so the listeners are attached once per player. After
   * state 6 nulls the field, the next call builds and wires a new player.
   */
  private void initPlayer()
  {
    if (this.mediaPlayer == null)
    {
      this.mediaPlayer = new MediaPlayer();
      this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingListener);
      this.mediaPlayer.setOnCompletionListener(this.completionListener);
      this.mediaPlayer.setOnPreparedListener(this.preparedListener);
      this.mediaPlayer.setOnErrorListener(this.errorListener);
    }
  }

  public static void disableResume(MediaPlayerService service)
  {
    service.resumeEnabled = false;
  }

  private void startPlayback(String path)
  {
    initPlayer();
    // A playing player is paused and stopped first. PreparePlaybackTask then resets it, so a
    // paused or idle player goes straight to that reset.
    if (this.mediaPlayer.isPlaying())
    {
      this.mediaPlayer.pause();
      this.mediaPlayer.stop();
    }
    // MediaPlayer.prepare blocks until the source is ready, so it runs on a new thread rather than
    // inside onStart.
    new Thread(new PreparePlaybackTask(this, this, path)).start();
  }

  public static Handler getProgressHandler(MediaPlayerService service)
  {
    return service.progressHandler;
  }

  /**
   * No binder is returned, so control comes only through startService intents.
   */
  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    initPlayer();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Removes pending messages with what 1 so the progress handler stops after destruction. The
    // player itself is not released here.
    if (this.progressHandler != null)
    {
      this.progressHandler.removeMessages(1);
      this.progressHandler = null;
    }
  }

  @Override
  public void onStart(Intent intent, int startId)
  {
    super.onStart(intent, startId);
    // With no intent or no state extra the default 2 applies, so a bare restart starts playback.
    int state = 2;
    if ((intent != null) && (intent.hasExtra("state")))
      state = intent.getIntExtra("state", 0);
    MyApp.pendingCount = state;
      switch (state)
      {
      case 2:
        // The player is null only after state 6 released it, in which case a new one is created
        // before start.
        if (this.mediaPlayer != null)
          this.mediaPlayer.start();
        else
        {
          initPlayer();
          this.mediaPlayer.start();
        }
        // Play, pause and release each report the current episode and position to Analytics when
        // MyApp.currentBook is set.
        if ((MyApp.currentBook != null) && (this.mediaPlayer != null))
          Analytics.trackBookListen(this, MyApp.currentBook.getEpisode().episodeId, MyApp.currentBook.getEpisode().playUrl, this.mediaPlayer.getCurrentPosition());
        break;
      case 4:
        if (this.mediaPlayer != null)
          this.mediaPlayer.pause();
        if ((MyApp.currentBook != null) && (this.mediaPlayer != null))
          Analytics.trackBookListen(this, MyApp.currentBook.getEpisode().episodeId, MyApp.currentBook.getEpisode().playUrl, this.mediaPlayer.getCurrentPosition());
        break;
      case 5:
        if (intent != null)
        {
          if (intent.hasExtra("progress"))
            this.progressThreshold = intent.getIntExtra("progress", 0);
          else
            this.progressThreshold = 0;
          String str1 = intent.getStringExtra("path");
          startPlayback(str1);
          break;
        }
        // A null intent returns early and skips creating the progress handler at the end.
        return;
      case 6:
        if ((MyApp.currentBook != null) && (this.mediaPlayer != null))
          Analytics.trackBookListen(this, MyApp.currentBook.getEpisode().episodeId, MyApp.currentBook.getEpisode().playUrl, this.mediaPlayer.getCurrentPosition());
        if (this.mediaPlayer != null)
          this.mediaPlayer.release();
        // Nulling the field after release makes later commands rebuild the player through
        // initPlayer.
        this.mediaPlayer = null;
        if (this.progressHandler != null)
          this.progressHandler.removeMessages(1);
        stopSelf();
        break;
      case 7:
        if ((this.mediaPlayer != null) && (intent != null))
        {
          int progress = intent.getIntExtra("progress", 0);
          // With threshold 0, any seek is allowed once the duration is known. Otherwise the target
          // must lie below the threshold percentage. For a 200000 ms duration, progress 50000 is
          // 25 percent and passes a threshold of 30, while 80000 is 40 percent and is ignored.
          if (this.progressThreshold == 0)
          {
            if (this.mediaPlayer.getDuration() > 0)
            {
              this.mediaPlayer.seekTo(progress);
            }
          }
          else if ((this.mediaPlayer.getDuration() > 0) && ((int)(100.0F * ((float)progress / this.mediaPlayer.getDuration())) < this.progressThreshold))
            this.mediaPlayer.seekTo(progress);
          break;
        }
        return;
      case 8:
      case 9:
        if (intent != null)
        {
          // States 8 and 9 load the path with a threshold of 0, so playback begins at the start.
          this.progressThreshold = 0;
          String str2 = intent.getStringExtra("path");
          startPlayback(str2);
          break;
        }
        return;
      default:
        break;
      }

    // Created on the first command that does not return early. onDestroy and state 6 remove its
    // what-1 messages.
    if (this.progressHandler == null)
      this.progressHandler = new MediaPlayerProgressHandler(this, this);
  }
}
