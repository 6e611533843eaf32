/*
 * Worker task that signs in through the MyApp status object, copies the reply's id and title into
 * currentBookId and currentBookUrl, and posts 264 to modifyHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Hyperlink;

final class NicknameRequestRunnable implements Runnable {
	private UserInfoModifyActivity activity;
	
	NicknameRequestRunnable(UserInfoModifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		Looper.prepare();
		
		// These defaults remain if signIn throws, so the message still goes out with "-1" and an
		// empty text.
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		
		try {
			Hyperlink loginResult = MyApp.getInstance().status.signIn();
			activity.currentBookId = loginResult.id;
			activity.currentBookUrl = loginResult.title;
			
			// Only a "1" status stores the reply's url as settings.bookUrl, the value
			// LoginClickListener checks before choosing a login path.
			if (activity.currentBookId.equals("1")) {
				MyApp.getInstance().settings.bookUrl = loginResult.url;
			}
		} catch (Exception e) {
			
		}
		
		Message msg = new Message();
	    msg.what = 264;  
	    activity.modifyHandler.sendMessage(msg);
	}
}
