/*
 * Logs in anonymously on its own thread with the device id and IP address from DeviceInfo.
 * LoginResultHandler starts it when appState.status is empty. It posts the outcome to
 * loginHandler: 265 on success, and 0 on a failed reply or any exception.
 */
package com.zalratia.main.service;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.api.Credentials;

final class AnonymousLoginTask
  implements Runnable
{
  private ListenService listenService;

  AnonymousLoginTask(ListenService listenService)
  {
    this.listenService = listenService;
  }

  @Override
  public final void run()
  {
    // Stays 0 unless the reply reports success, so an exception thrown before the assignment still
    // sends 0.
    int i = 0;
    // Each task runs on a freshly started thread, so this single prepare call stays within the
    // one-Looper-per-thread limit.
    Looper.prepare();
    Credentials credentials;
    try
    {
      credentials = listenService.apiClient.loginAnonymously(this.listenService.sessionManager.getDeviceId(), this.listenService.sessionManager.getIpAddress());
      // On success bookUrl is kept and offline becomes true. On failure bookUrl and bookTitle are
      // cleared and offline becomes false. In both cases autoSave and enabled end true.
      if (credentials.name.equals("1"))
      {
        listenService.appState.bookTitle = credentials.type;
        listenService.appState.autoSave = true;
        listenService.appState.enabled = true;
        listenService.appState.offline = true;
        System.out.println("匿名用户登录");
        i = 265;
      }
      else
      {
        listenService.appState.bookUrl = null;
        listenService.appState.bookTitle = null;
        listenService.appState.autoSave = true;
        listenService.appState.enabled = true;
        listenService.appState.offline = false;
        System.out.println("匿名用户登录失败！" + credentials.value);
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
