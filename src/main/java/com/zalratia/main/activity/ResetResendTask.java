/*
 * Signs the app in on a worker thread, stores the reply's id and title in currentBookId and
 * currentBookUrl, and posts what=264 to resetHandler whether or not the call succeeds.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Hyperlink;

final class ResetResendTask implements Runnable {
	private ResetPasswordActivity activity;
    ResetResendTask(ResetPasswordActivity activity) {
    	this.activity = activity;
	}
	public final void run()
     {
         Looper.prepare();
        
         // These defaults remain if signIn throws.
         activity.currentBookId = "-1";
         activity.currentBookUrl = "";
         try
         {
	         Hyperlink temp = MyApp.getInstance().status.signIn();
	         activity.currentBookId = temp.id;
	         activity.currentBookUrl = temp.title;
	         
	         // Only id "1" replaces settings.bookUrl with the reply's url; otherwise the previous
	         // value stays.
	         if (activity.currentBookId.equals("1")) {
		         // app登录成功
		         MyApp.getInstance().settings.bookUrl = temp.url;
		         System.out.println("app登录成功");
	         }
         }
         catch (Exception exception)
         {
         }
         Message msg = new Message();
         msg.what = 264;
         activity.resetHandler.sendMessage(msg);
     }
}
