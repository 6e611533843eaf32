/*
 * Requests a check code for ResetPasswordActivity.mobile on a worker thread, passing
 * settings.bookUrl, and leaves the reply's name and value in currentBookId and currentBookUrl for
 * resetHandler to read.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

/**
 * Sends the reset request for activity.mobile under the app session and posts 265 to handler. "-1"
 * remains if the call throws.
 */
final class ResetCodeTask implements Runnable {
	private ResetPasswordActivity activity;
    ResetCodeTask(ResetPasswordActivity activity) {
    	this.activity = activity;
	}
	public final void run()
    {
         // Looper.prepare() throws on a thread that already has a Looper, so each run needs its
         // own thread.
         Looper.prepare();
         
         activity.currentBookId = "-1";
         activity.currentBookUrl = "";
         try
         {
        	 KeyValueText temp = MyApp.getInstance().status.requestCheckcode(MyApp.getInstance().settings.bookUrl, activity.mobile);
             activity.currentBookId = temp.name;
             activity.currentBookUrl = temp.value;
         }
         catch (Exception exception)
         {
         }
         Message msg = new Message();
         msg.what = 265;
         activity.resetHandler.sendMessage(msg);
     }
}
