/*
 * On message 264, dismisses the purchase screen's progress dialog. If the message carries a
 * BookDetail, it makes it the current book, records a click in Analytics, opens BookDetailActivity
 * with fromactivity "mypurchase" and finishes the purchase screen. Other codes are ignored.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.Analytics;

final class PurchaseDetailHandler extends Handler {
	
	private MyPurchaseActivity activity;
	
	PurchaseDetailHandler(MyPurchaseActivity a) {
		this.activity = a;
	}

    @Override
    public final void handleMessage(Message message) {
    	switch (message.what) {
	    	case 264:
	    		Thread.currentThread().interrupt();
	    		if (activity.progressDialog != null) {
	    			activity.progressDialog.dismiss();
	    		}
	    		// A null obj only closes the dialog and leaves the user here. A non-null obj must
	    		// be a BookDetail or the cast throws.
	    		if (message.obj != null) {
	    			BookDetail book = (BookDetail)message.obj;
	    			if (book != null) {
			    		MyApp.getInstance().settings.setCurrentBook(book);
			    		Analytics.trackBookClick(activity, 
			    				MyApp.getInstance().settings.currentBook.id, MyApp.getInstance().settings.currentBook.name);
						Intent intent = new Intent(activity, BookDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("fromactivity", "mypurchase");
						intent.putExtras(bundle);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.enter, R.anim.exit);
						activity.finish();
	    			}
	    		}
	    		break;
	    	default:
    	}
    }
}
