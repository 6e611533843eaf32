/*
 * Creates an order for the current book on a worker thread. It parses the price, splits it into
 * two amounts according to bookState, and passes them with the channel and AppState.paymentMethod
 * to createSeasonOrder. When the reply's id is "1" it keeps the reply's url in extraNote,
 * otherwise it clears extraNote. It then sends what 264 to ratingHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.api.ImageRef;

final class BookDetailReloadTask
  implements Runnable
{
  private BookDetailActivity activity;

  BookDetailReloadTask(BookDetailActivity paramBookDetailActivity)
  {
    this.activity = paramBookDetailActivity;
  }

  public final void run()
  {
    float f1 = 0.0F;
    Looper.prepare();
    this.activity.currentBookId = "-1";
    this.activity.currentBookUrl = "";
    try
    {
      // A price that does not parse throws here, skipping the order and leaving extraNote and the
      // "-1" and "" defaults untouched.
      float f2 = Float.parseFloat(MyApp.getInstance().settings.currentBook.price);
      float f3;
      // For a price of 12.5, state 2 passes f1 = 12.5 and f3 = 0, while state 1 and every other
      // state pass f1 = 0 and f3 = 12.5. f2 is always passed twice.
      if (this.activity.bookState == 1)
      {
        f3 = f2;
      }
      else if (this.activity.bookState == 2)
      {
        f3 = 0.0F;
        f1 = f2;
      }
      else
      {
        f3 = f2;
      }
      String str = StorageUtils.getMetaDataString(this.activity.appContext, "UMENG_CHANNEL");
      ImageRef localImageRef = MyApp.getInstance().status.createSeasonOrder(MyApp.getInstance().settings.bookTitle, MyApp.getInstance().settings.currentBook.bookId, MyApp.getInstance().settings.currentBook.title, f2, f2, f1, f3, AppState.paymentMethod, str);
      this.activity.currentBookId = localImageRef.id;
      this.activity.currentBookUrl = localImageRef.name;
      if (this.activity.currentBookId.equals("1"))
        this.activity.extraNote = localImageRef.url;
      else
        this.activity.extraNote = "";
    }
    catch (Exception localException)
    {
    }
    Message localMessage = new Message();
    localMessage.what = 264;
    this.activity.ratingHandler.sendMessage(localMessage);
  }
}
