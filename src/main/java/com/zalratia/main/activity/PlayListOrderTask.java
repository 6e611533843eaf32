/*
 * Loads the user's e-wallet overview on a background thread, keyed by settings.bookTitle. The
 * label and value go to currentBookId and currentBookUrl. Only label "1" copies ascent, descent
 * and leading into balance, rate and price. A message with what = 264 always goes to
 * walletHandler; after a thrown call the "-1" and "" defaults remain.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BoxMetrics;

final class PlayListOrderTask
  implements Runnable
{
  private PlayListActivity activity;

  PlayListOrderTask(PlayListActivity paramPlayListActivity)
  {
    this.activity = paramPlayListActivity;
  }

  public final void run()
  {
    Looper.prepare();
    this.activity.currentBookId = "-1";
    this.activity.currentBookUrl = "";
    try
    {
      BoxMetrics localBoxMetrics = MyApp.getInstance().status.getEwalletOverview(MyApp.getInstance().settings.bookTitle);
      this.activity.currentBookId = localBoxMetrics.label;
      this.activity.currentBookUrl = localBoxMetrics.value;
      if (this.activity.currentBookId.equals("1"))
      {
        this.activity.balance = localBoxMetrics.ascent;
        this.activity.rate = localBoxMetrics.descent;
        this.activity.price = localBoxMetrics.leading;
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
    this.activity.walletHandler.sendMessage(localMessage);
  }
}
