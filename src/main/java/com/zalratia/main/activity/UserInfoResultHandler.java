/*
 * Handles results on UserInfoModifyActivity, where success means currentBookId equals "1". Code
 * 264 answers an app login and, on success, starts NicknameUpdateRunnable on a new thread. Code
 * 265 answers the nickname update and, on success, saves the nickname and returns to the caller.
 */
package com.zalratia.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;

final class UserInfoResultHandler extends Handler {
	private UserInfoModifyActivity activity;
	
	UserInfoResultHandler(UserInfoModifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
            	Thread.currentThread().interrupt();
            	if (!activity.currentBookId.equals("1")) {
            		if (activity.progressDialog != null) {
            			activity.progressDialog.dismiss();
            		}
            		
            		Toast.makeText(activity, "应用登录失败！", Toast.LENGTH_SHORT).show();
            		System.out.println("APP登录失败！" + activity.currentBookUrl);
            	} else {
            		// The progress dialog stays open here because the update request follows; it
            		// is dismissed when 265 arrives.
            		new Thread(new NicknameUpdateRunnable(activity)).start();
            	}
                break;
            case 265:
            	Thread.currentThread().interrupt();
            	if (activity.progressDialog != null) {
        			activity.progressDialog.dismiss();
        		}
        		
        		if (!activity.currentBookId.equals("1")) {
        			if (activity.progressDialog != null) {
            			activity.progressDialog.dismiss();
            		}
            		
            		Toast.makeText(activity, "修改昵称失败！", Toast.LENGTH_SHORT).show();
        			System.out.println("修改昵称失败！" + activity.currentBookUrl);
        		} else {
        			// Saves the edited text into settings, then puts result "bind_ok" into the
        			// launching intent and sets RESULT_OK before finish, so the calling activity
        			// receives the outcome.
        			MyApp.getInstance().settings.nickname = activity.nickEdit.getText().toString();
        			
        			Intent inputIntent = activity.getIntent();  
      			    Bundle bundleRet = new Bundle();  
      			    bundleRet.putString("result", "bind_ok");
      			
      			    inputIntent.putExtras(bundleRet);
      			    activity.setResult(Activity.RESULT_OK, inputIntent);
      			  
      			    activity.overridePendingTransition(R.anim.in_right, R.anim.out_left);
                	activity.finish();
        		}
                break;
            default:
                break;
        }
    }
}
