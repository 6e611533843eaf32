/*
 * Main-thread handler that moves BindMobileActivity through its steps using message codes 264 and
 * 265. It reads the outcome from currentBookId, where "1" means success, and reads retryCount to
 * know which request was made. After 264, a success with retryCount 0 starts the background
 * submit, and a failure dismisses the progress dialog and shows an error toast. After 265, count 0
 * means a verification code was sent, 1 a phone bind and 2 an unbind. A successful bind or unbind
 * updates the stored mobile value, returns a "bind_ok" result and finishes the activity.
 */
package com.zalratia.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.UserConfigPrefs;

final class BindMobileHandler extends Handler {
	private BindMobileActivity activity;
    BindMobileHandler(BindMobileActivity activity) {
    	this.activity = activity;
	}

    @Override
    public final void handleMessage(final Message what)
    {
        switch (what.what)
        {
    	case 264: // 应用登录
			Thread.currentThread().interrupt();
			// Only retryCount 0 continues after a successful app login. Any other count does
			// nothing further here.
			if (activity.currentBookId.equals("1")) {
				if (activity.retryCount == 0) {
					BindMobileActivity.submitInBackground(activity);
				}
			} else {
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
				Toast.makeText(activity, "应用登录失败！", Toast.LENGTH_SHORT).show(); 
				System.out.println("APP登录失败！" + activity.currentBookUrl);
			}
			break;
    		
		case 265: // 验证码、绑定或解绑请求
			Thread.currentThread().interrupt();
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			if (activity.currentBookId.equals("1")) {
				if (activity.retryCount == 0) {
					Toast.makeText(activity, "验证码已经发送，请注意查收！", Toast.LENGTH_SHORT).show(); 
				} else {
					// Every nonzero count reaches this branch. Only 1 and 2 update the stored
					// mobile, but every nonzero count returns the result and finishes.
					UserConfigPrefs prefs = new UserConfigPrefs(activity);
					if (activity.retryCount == 1) {
						Toast.makeText(activity, "手机已绑定成功！", Toast.LENGTH_SHORT).show(); 
						// The entered phone number is kept in settings.language and also written
						// under the "mobile" preference key, so the two stay equal. An unbind
						// clears both to an empty string.
						MyApp.getInstance().settings.language = activity.phoneEdit.getText().toString();
						prefs.putString("mobile", MyApp.getInstance().settings.language);
					} else if (activity.retryCount == 2) {
						Toast.makeText(activity, "手机已解绑成功！", Toast.LENGTH_SHORT).show(); 
						MyApp.getInstance().settings.language = "";
						prefs.putString("mobile", MyApp.getInstance().settings.language);
					}
					
					// Reuses the launching intent and adds result=bind_ok, so the caller receives
					// RESULT_OK with that extra.
					Intent intent = activity.getIntent();
					Bundle bundle = new Bundle();
					bundle.putString("result", "bind_ok");
					intent.putExtras(bundle);
					activity.setResult(Activity.RESULT_OK, intent);
					
					activity.overridePendingTransition(2130968579, 2130968587);
					activity.finish();
				}
			} else {
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
				
				if (activity.retryCount == 0) {
					Toast.makeText(activity, "获取验证码失败！", Toast.LENGTH_SHORT).show(); 
					System.out.println("获取验证码失败！" + activity.currentBookUrl);
				} else if (activity.retryCount == 1) {
					Toast.makeText(activity, "绑定手机号失败！", Toast.LENGTH_SHORT).show(); 
					System.out.println("绑定手机号失败！" + activity.currentBookUrl);
				} else if (activity.retryCount == 2) {
					Toast.makeText(activity, "解绑手机号失败！", Toast.LENGTH_SHORT).show(); 
					System.out.println("解绑手机号失败！" + activity.currentBookUrl);
				}
			}
			break;
    	
		default:
			break;
        }
    }
}
