/*
 * Background payment task for the current book. It splits the price between the activity's
 * deduction balance and a remainder, saves a TradeRecord locally under the order note, submits the
 * payment through status.payWithEwallet, and drops the saved record when the result code is "1".
 * The result code and text end up in currentBookId and currentBookUrl. Message 264 goes to
 * shelfHandler in every case, including swallowed failures.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.OrderRecordStore;
import com.zalratia.main.api.KeyValueText;
import com.zalratia.main.api.TradeRecord;

final class BookDetailOrderTask
  implements Runnable
{
  private BookDetailActivity activity;

  BookDetailOrderTask(BookDetailActivity paramBookDetailActivity)
  {
    this.activity = paramBookDetailActivity;
  }

  public final void run()
  {
    float f1 = 0.0F;
    Looper.prepare();
    // These defaults, "-1" and an empty string, are what the handler sees if anything below throws
    // before the result is stored.
    this.activity.currentBookId = "-1";
    this.activity.currentBookUrl = "";
    try
    {
      float f2 = Float.parseFloat(MyApp.getInstance().settings.currentBook.price);
      // With bookState 2 the charge becomes zero.
      if (this.activity.bookState == 2)
        f2 = 0.0F;
      // the deduction balance pays as much as it can, f1 is the remainder
      float f3;
      // For example, a price of 5.0 with a discountRate of 3.0 gives f3 = 3.0 and f1 = 2.0, while
      // a discountRate of 8.0 gives f3 = 5.0 and f1 = 0.
      if (this.activity.discountRate >= f2)
      {
        f3 = f2;
      }
      else
      {
        f3 = this.activity.discountRate;
        f1 = f2 - this.activity.discountRate;
      }
      TradeRecord localTradeRecord = new TradeRecord();
      localTradeRecord.userUuid = MyApp.getInstance().settings.userId;
      localTradeRecord.externalTranNo = this.activity.extraNote;
      localTradeRecord.recordType = "20";
      localTradeRecord.paymentMethod = "10";
      localTradeRecord.detailAmount = f2;
      localTradeRecord.externalEqualAmount = f2;
      localTradeRecord.externalEqualUnit = "RMB";
      localTradeRecord.convertToErRatio = this.activity.vcReverseRatio;
      localTradeRecord.time = System.currentTimeMillis();
      localTradeRecord.callback = true;
      localTradeRecord.reconfirm = false;
      // the order is kept locally until the server confirms it
      OrderRecordStore localOrderRecordStore = new OrderRecordStore(this.activity.appContext);
      // The record is saved before the network call, so an exception during payment leaves it
      // stored under extraNote.
      localOrderRecordStore.saveOrder(localTradeRecord);
      KeyValueText localKeyValueText = MyApp.getInstance().status.payWithEwallet(MyApp.getInstance().settings.bookTitle, f1, f3, "10", this.activity.extraNote);
      this.activity.currentBookId = localKeyValueText.name;
      this.activity.currentBookUrl = localKeyValueText.value;
      // Only result code "1" removes the record; any other code, or an exception, keeps it.
      if (this.activity.currentBookId.equals("1"))
        localOrderRecordStore.removeOrder(this.activity.extraNote);
    }
    catch (Exception localException)
    {
    }
    Message localMessage = new Message();
    localMessage.what = 264;
    this.activity.shelfHandler.sendMessage(localMessage);
  }
}
