/*
 * Background runnable that logs in anonymously with the device id and IP address. It copies the
 * response status and message into CommentActivity's currentBookId and currentBookUrl, then posts
 * message 265 to handler4 whether or not the call succeeded. Status "1" stores the returned type
 * in bookTitle and turns autoSave, enabled and offline on.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Credentials;
import com.zalratia.main.util.DeviceInfo;

final class CommentAnonymousLoginTask implements Runnable  {
	private CommentActivity activity;
	CommentAnonymousLoginTask(CommentActivity activity) {
    	this.activity = activity;
	}
	public final void run()
    {
        Looper.prepare();
        // Preset to failure, so an exception thrown before the response arrives still reports "-1"
        // with an empty message to the handler.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        try
        {
        	DeviceInfo info = new DeviceInfo(activity);
        	Credentials temp = MyApp.getInstance().status.loginAnonymously(info.getDeviceId(), info.getIpAddress());
            activity.currentBookId = temp.name;
            activity.currentBookUrl = temp.value;
            
            if (activity.currentBookId.equals("1")) {
            	//登录成功
            	MyApp.getInstance().settings.bookTitle = temp.type;
            	MyApp.getInstance().settings.autoSave = true;
            	MyApp.getInstance().settings.enabled = true;
            	MyApp.getInstance().settings.offline = true;
            	
            	System.out.println("匿名用户登录成功");
            } else {
            	System.out.println("匿名用户登录失败！" + activity.currentBookUrl);
            }
    	} catch (Exception e) {
        }
    	Message msg = new Message();
        msg.what = 265;
        activity.handler4.sendMessage(msg); 
    }
}
