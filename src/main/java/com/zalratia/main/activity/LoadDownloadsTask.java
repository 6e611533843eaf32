/*
 * Loads settings.downloadList in the background for the activity's listMode, then sends 264 to
 * downloadEmptyHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.DownloadCache;

final class LoadDownloadsTask
  implements Runnable
{
  private MainActivity activity;
  private final boolean delayed;

  LoadDownloadsTask(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
    this.delayed = false;
  }

  /**
   * Reloads settings.downloadList for the current listMode. Message 264 is posted to
   * downloadListHandler even if loading throws.
   */
  public final void run()
  {
    // Each run must be on a fresh thread, since a second Looper.prepare on the same thread throws.
    Looper.prepare();
    try
    {
      if (this.delayed)
        Thread.sleep(800L);
      // If the lookup throws, downloadList keeps its previous value.
      MyApp.getInstance().settings.downloadList = DownloadCache.listTracksByBook(this.activity.listMode);
    }
    catch (Exception localException)
    {
    }
    Message localMessage = new Message();
    localMessage.what = 264;
    this.activity.downloadEmptyHandler.sendMessage(localMessage);
  }
}
