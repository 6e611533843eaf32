/*
 * Logs in on its own thread with saved account details from the shared Session. LoginResultHandler
 * starts it when appState.status is non-empty. It reports to loginHandler: success stores
 * credentials.type as bookTitle and sends 265, which makes the handler record lastLoginTime, and a
 * failure or an exception sends 0.
 */
package com.zalratia.main.service;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.api.Credentials;

final class UserLoginTask
  implements Runnable
{
  private ListenService listenService;

  UserLoginTask(ListenService listenService)
  {
    this.listenService = listenService;
  }

  @Override
  public final void run()
  {
    int i = 0;
    Looper.prepare();
    Credentials credentials;
    try
    {
      // The first non-empty field in the order author, summary, language picks the login call,
      // each paired with status. For example, an empty author and a non-empty summary select
      // loginByEmail.
      if (this.listenService.appState.author != null && listenService.appState.author.length() > 0)
      {
        credentials = listenService.apiClient.loginByUsername(this.listenService.appState.author, this.listenService.appState.status, this.listenService.sessionManager.getIpAddress());
      }
      else if (listenService.appState.summary != null && listenService.appState.summary.length() > 0)
      {
        credentials = listenService.apiClient.loginByEmail(this.listenService.appState.summary, this.listenService.appState.status, this.listenService.sessionManager.getIpAddress());
      }
      else if (this.listenService.appState.language != null && listenService.appState.language.length() > 0)
      {
        credentials = listenService.apiClient.loginByMobile(this.listenService.appState.language, this.listenService.appState.status, this.listenService.sessionManager.getIpAddress());
      }
      else
      {
        // When all three are null or empty, loginByUsername is still called with author as it
        // stands.
        credentials = listenService.apiClient.loginByUsername(this.listenService.appState.author, this.listenService.appState.status, this.listenService.sessionManager.getIpAddress());
      }
      // A name of "1" marks success. Success leaves bookUrl as AppLoginTask set it, while failure
      // clears both bookUrl and bookTitle.
      if (credentials.name.equals("1"))
      {
        listenService.appState.bookTitle = credentials.type;
        // Unlike the anonymous path, a successful user login sets autoSave and enabled to false.
        listenService.appState.autoSave = false;
        listenService.appState.enabled = false;
        listenService.appState.offline = true;
        System.out.println("用户登录");
        i = 265;
      }
      else
      {
        listenService.appState.bookUrl = null;
        listenService.appState.bookTitle = null;
        listenService.appState.autoSave = true;
        listenService.appState.enabled = true;
        listenService.appState.offline = false;
        System.out.println("用户登录失败！" + credentials.value);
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
