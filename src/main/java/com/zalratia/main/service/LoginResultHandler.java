/*
 * Continues the login chain on the service's thread. 264 from AppLoginTask starts the user or
 * anonymous login. 265 from either of those records the login time. 0 ends the chain.
 */
package com.zalratia.main.service;

import android.os.Handler;
import android.os.Message;

final class LoginResultHandler extends Handler
{
  private ListenService listenService;

  LoginResultHandler(ListenService listenService)
  {
    this.listenService = listenService;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 264:
      Thread.currentThread().interrupt();
      // A non-null, non-empty appState.status selects UserLoginTask. A null or empty status
      // selects AnonymousLoginTask.
      if ((listenService.appState.status != null) && listenService.appState.status.length() > 0)
        new Thread(new UserLoginTask(this.listenService)).start();
      else
        new Thread(new AnonymousLoginTask(this.listenService)).start();
      return;
    case 265:
      Thread.currentThread().interrupt();
      // Stored in milliseconds since the epoch, the same unit ListenService subtracts from its
      // current time.
      this.listenService.preferences.putLong("lastLoginTime", System.currentTimeMillis());
      return;
    case 0:
      Thread.currentThread().interrupt();
      return;
    default:
    }
  }
}
