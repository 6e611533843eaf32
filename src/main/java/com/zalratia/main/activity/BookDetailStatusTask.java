/*
 * Background check of whether the current book may be used. It calls status.checkPermission with
 * the book title and bookId, stores the result code and message in currentBookId and
 * currentBookUrl, and sends message 264 to downloadHandler whether or not the call worked.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Notice;

final class BookDetailStatusTask
  implements Runnable
{
  private BookDetailActivity activity;

  BookDetailStatusTask(BookDetailActivity paramBookDetailActivity)
  {
    this.activity = paramBookDetailActivity;
  }

  public final void run()
  {
    Looper.prepare();
    this.activity.currentBookId = "-1";
    this.activity.currentBookUrl = "";
    try
    {
      Notice localNotice = MyApp.getInstance().status.checkPermission(MyApp.getInstance().settings.bookTitle, MyApp.getInstance().settings.currentBook.bookId);
      this.activity.currentBookId = localNotice.id;
      this.activity.currentBookUrl = localNotice.name;
      // isAllowed takes the response's url text only for code "1" and is set to "false" for any
      // other code; an exception leaves isAllowed unchanged.
      if (this.activity.currentBookId.equals("1"))
        this.activity.isAllowed = localNotice.url;
      else
        this.activity.isAllowed = "false";
    }
    catch (Exception localException)
    {
    }
    Message localMessage = new Message();
    localMessage.what = 264;
    this.activity.downloadHandler.sendMessage(localMessage);
  }
}
