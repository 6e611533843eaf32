/*
 * Calls signIn on its own thread, started by ListenService once the last login is old enough, and
 * stores the returned url as appState.bookUrl. Only an id of "1" sends 264, which makes
 * LoginResultHandler start the user or anonymous login. Any other reply, or an exception, sends 0
 * and the chain stops there.
 */
package com.zalratia.main.service;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.api.Hyperlink;

 final class AppLoginTask
  implements Runnable
{
  private ListenService listenService;

  AppLoginTask(ListenService listenService)
  {
    this.listenService = listenService;
  }

  @Override
  public final void run()
  {
    Looper.prepare();
    int i = 0;
    Hyperlink tmpMp3;
    try
    {
      tmpMp3 = listenService.apiClient.signIn();
      if (tmpMp3.id.equals("1"))
      {
        listenService.appState.bookUrl = tmpMp3.url;
        System.out.println("app登录");
        i = 264;
      }
      else
      {
        // A failed sign-in clears bookUrl so that no stale value survives.
        listenService.appState.bookUrl = null;
      }
    }
    catch (Exception e)
    {
    }

    Message message = new Message();
    message.what = i;
    this.listenService.loginHandler.sendMessage(message);
  }
}
