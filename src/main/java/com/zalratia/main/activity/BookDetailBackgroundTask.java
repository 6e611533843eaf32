/*
 * Calls getRatioVc2Rmb on a worker thread and copies the reply's name and type into currentBookId
 * and currentBookUrl. When the name is "1", it stores x and y in vcRatio and vcReverseRatio and
 * saves both as floats under "vc_ratio" and "vc_reverseRatio". It then sends what 264 to
 * favoriteHandler, whether or not the call succeeded.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.UserConfigPrefs;
import com.zalratia.main.api.TextPlacement;

final class BookDetailBackgroundTask
  implements Runnable
{
  private BookDetailActivity activity;

  BookDetailBackgroundTask(BookDetailActivity paramBookDetailActivity)
  {
    this.activity = paramBookDetailActivity;
  }

  public final void run()
  {
    // Looper.prepare throws if the thread already has a Looper, so each run of this task needs a
    // thread of its own.
    Looper.prepare();
    // If the call throws, the handler still sees "-1" and "", and the stored ratios keep their
    // earlier values.
    this.activity.currentBookId = "-1";
    this.activity.currentBookUrl = "";
    try
    {
      TextPlacement localTextPlacement = MyApp.getInstance().status.getRatioVc2Rmb();
      this.activity.currentBookId = localTextPlacement.name;
      this.activity.currentBookUrl = localTextPlacement.type;
      if (this.activity.currentBookId.equals("1"))
      {
        this.activity.vcRatio = localTextPlacement.x;
        this.activity.vcReverseRatio = localTextPlacement.y;
        UserConfigPrefs localUserConfigPrefs = new UserConfigPrefs(this.activity);
        localUserConfigPrefs.putFloat("vc_ratio", this.activity.vcRatio);
        localUserConfigPrefs.putFloat("vc_reverseRatio", this.activity.vcReverseRatio);
      }
    }
    catch (Exception localException)
    {
    }
    Message localMessage = new Message();
    localMessage.what = 264;
    this.activity.favoriteHandler.sendMessage(localMessage);
  }
}
