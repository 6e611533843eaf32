/*
 * Background logout: it calls status.logout for the current userId and stores the result code and
 * text on MainActivity. It then clears the userId, flags the home and list for reset, and marks
 * the user as logged out.
 */
package com.zalratia.main.activity;

import android.os.Looper;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class MainResetSessionTask
  implements Runnable
{
  private MainActivity activity;

  MainResetSessionTask(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void run()
  {
    Looper.prepare();
    this.activity.currentBookId = "-1";
    this.activity.currentBookUrl = "";
    try
    {
      KeyValueText localKeyValueText = MyApp.getInstance().status.logout(MyApp.getInstance().settings.userId);
      this.activity.currentBookId = localKeyValueText.name;
      this.activity.currentBookUrl = localKeyValueText.value;
      // Local session state is cleared only after logout returns; if the call throws, the user
      // stays logged in locally. This task sends no handler message.
      MyApp.getInstance().settings.userId = "";
      MyApp.getInstance().settings.resetHome = true;
      MyApp.getInstance().settings.resetList = true;
      MyApp.getInstance().settings.loggedIn = false;
    }
    catch (Exception localException)
    {
    }
  }
}
