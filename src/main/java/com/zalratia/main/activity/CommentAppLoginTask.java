/*
 * Background runnable that signs the app in and copies the returned id and title into
 * CommentActivity's currentBookId and currentBookUrl. When the id is "1" it stores the returned
 * url in settings.bookUrl. It then posts message 264 to handler4 even if the call threw.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Hyperlink;

final class CommentAppLoginTask implements Runnable {
	private CommentActivity activity;
	CommentAppLoginTask(CommentActivity activity) {
    	this.activity = activity;
	}
	public final void run()
    {
         Looper.prepare();
        
         // Failure defaults, kept if signIn throws.
         activity.currentBookId = "-1";
         activity.currentBookUrl = "";
         try
         {
	         Hyperlink temp = MyApp.getInstance().status.signIn();
	         activity.currentBookId = temp.id;
	         activity.currentBookUrl = temp.title;
	         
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
         activity.handler4.sendMessage(msg);
     }
}
