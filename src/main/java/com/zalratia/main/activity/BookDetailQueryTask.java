/*
 * Loads the wallet overview for settings.bookTitle and copies the reply's label and value into
 * currentBookId and currentBookUrl. On label "1" it stores ascent, descent and leading as
 * unusedRate, discountRate and balance, which the printed text calls the cash, deduction and total
 * amounts. It then sends what 264 to followHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BoxMetrics;

final class BookDetailQueryTask
  implements Runnable
{
  private BookDetailActivity activity;

  BookDetailQueryTask(BookDetailActivity paramBookDetailActivity)
  {
    this.activity = paramBookDetailActivity;
  }

  public final void run()
  {
    Looper.prepare();
    this.activity.currentBookId = "-1";
    this.activity.currentBookUrl = "";
    // An exception skips both log lines and leaves the "-1" and "" defaults.
    try
    {
      BoxMetrics localBoxMetrics = MyApp.getInstance().status.getEwalletOverview(MyApp.getInstance().settings.bookTitle);
      this.activity.currentBookId = localBoxMetrics.label;
      this.activity.currentBookUrl = localBoxMetrics.value;
      // With any other label, the three amounts keep their previous values and only the failure is
      // logged.
      if (this.activity.currentBookId.equals("1"))
      {
        this.activity.unusedRate = localBoxMetrics.ascent;
        this.activity.discountRate = localBoxMetrics.descent;
        this.activity.balance = localBoxMetrics.leading;
        System.out.println("用户钱包概况:现金金额:" + localBoxMetrics.ascent + ",抵扣金额:" + localBoxMetrics.descent + ",账户总额:" + localBoxMetrics.leading);
      }
      else
      {
        System.out.println("获取用户钱包概况失败:" + localBoxMetrics.label + "," + localBoxMetrics.value);
      }
    }
    catch (Exception localException)
    {
    }
    Message localMessage = new Message();
    localMessage.what = 264;
    this.activity.followHandler.sendMessage(localMessage);
  }
}
