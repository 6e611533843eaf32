/*
 * Refreshes each purchase record in settings.searchResults on a background thread by querying its
 * order detail with settings.bookTitle and its orderNo. A reply with name "1" and at least one
 * segment replaces that record with its first segment. The last reply's name and url stay in
 * currentBookId and currentBookUrl. A message with what = 265 then goes to updateHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Category;
import com.zalratia.main.api.PurchaseRecord;

final class OrderReloader implements Runnable {
	private MyPurchaseActivity activity;
    OrderReloader(MyPurchaseActivity activity) {
    	this.activity = activity;
	}
	public final void run()
    {
         Looper.prepare();
        
         // These defaults remain when no query completes, for example with an empty list.
         activity.currentBookId = "-1";
         activity.currentBookUrl = "";
         try
         {
             if ((MyApp.getInstance().settings.searchResults != null) ||
        		         (MyApp.getInstance().settings.searchResults.size() > 0)) {
            	 for (int i = 0; i < MyApp.getInstance().settings.searchResults.size(); i++) {
            		 // A throw ends the loop, so later records keep their old values; the message
            		 // is still sent.
            		 Category temp = MyApp.getInstance().status.queryOrderDetail(MyApp.getInstance().settings.bookTitle, ((PurchaseRecord) MyApp.getInstance().settings.searchResults.get(i)).orderNo);
            		 activity.currentBookId = temp.name;
                     activity.currentBookUrl = temp.url;
                     if (activity.currentBookId.equals("1") && ((temp.segments != null) && (temp.segments.length > 0))) {
                    	 // set keeps the list size, so index i stays valid for the rest of the
                    	 // loop.
                    	 MyApp.getInstance().settings.searchResults.set(i, temp.segments[0]);
                     }
        		 }
             }
         }
         catch (Exception exception)
         {
         }
         
         Message msg2 = new Message();
         msg2.what = 265;
         activity.updateHandler.sendMessage(msg2);
    }
}
