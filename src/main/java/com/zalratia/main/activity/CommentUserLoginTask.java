/*
 * Background runnable that logs the stored user in with settings.author and settings.status, and
 * sends the device IP with the request. It picks the email, mobile or username login call by how
 * author validates. The response status and message go into CommentActivity's currentBookId and
 * currentBookUrl, and message 265 is posted to handler4 in every case. On status "1" it stores the
 * returned type in bookTitle, turns autoSave and enabled off and turns offline on.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Credentials;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DeviceInfo;

final class CommentUserLoginTask implements Runnable  {
	private CommentActivity activity;
	CommentUserLoginTask(CommentActivity activity) {
    	this.activity = activity;
	}
	public final void run()
    {
        Looper.prepare();
        
        // Failure defaults, so an exception still reaches the handler as "-1" with an empty
        // message.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        try
        {
        	DeviceInfo info = new DeviceInfo(activity);
        	Credentials temp;
        	// Email is tested first, so a string that passes both checks logs in by email.
        	// Anything that fails both checks falls back to the username login.
        	if (StorageUtils.isValidEmail(MyApp.getInstance().settings.author)) {
        		temp = MyApp.getInstance().status.loginByEmail(MyApp.getInstance().settings.author, MyApp.getInstance().settings.status, info.getIpAddress());
        	} else if (StorageUtils.isValidPhoneNumber(MyApp.getInstance().settings.author)) {
        		temp = MyApp.getInstance().status.loginByMobile(MyApp.getInstance().settings.author, MyApp.getInstance().settings.status, info.getIpAddress());
        	} else {
        		temp = MyApp.getInstance().status.loginByUsername(MyApp.getInstance().settings.author, MyApp.getInstance().settings.status, info.getIpAddress());
        	}
        	activity.currentBookId = temp.name;
            activity.currentBookUrl = temp.value;
            
            if (activity.currentBookId.equals("1")) {
            	//登录成功
            	MyApp.getInstance().settings.bookTitle = temp.type;
            	MyApp.getInstance().settings.autoSave = false;
            	MyApp.getInstance().settings.enabled = false;
            	MyApp.getInstance().settings.offline = true;
            	System.out.println("用户登录成功");
            } else {
            	System.out.println("用户登录失败！" + activity.currentBookUrl);
            }
    	} catch (Exception e) {
        }
    	Message msg = new Message();
        msg.what = 265;
        activity.handler4.sendMessage(msg); 
    }
}
