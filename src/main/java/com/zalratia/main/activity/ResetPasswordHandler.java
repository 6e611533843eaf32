/*
 * Main-thread handler for ResetPasswordActivity that reads currentBookId, where "1" means success,
 * and resendCount to choose the next step. After message 264, success runs startSubmitTask when
 * resendCount is 0 or startCodeTask when it is 1. A failed 264 dismisses the progress dialog and
 * shows a toast. After 265 the dialog is dismissed, and success finishes the activity for count 0
 * or restarts the countdown for count 1. A failed 265 shows and logs the matching error.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ResetPasswordHandler extends Handler {
	private ResetPasswordActivity activity;
    ResetPasswordHandler(ResetPasswordActivity activity) {
    	this.activity = activity;
	}
    @Override
    public final void handleMessage(final Message what)
    {
        switch (what.what)
        {
    	case 264: // 应用登录
			Thread.currentThread().interrupt();
			
			if (activity.currentBookId.equals("1")) {
				// Counts other than 0 and 1 take no further step after a successful app login.
				if (activity.resendCount == 0) {
					ResetPasswordActivity.startSubmitTask(activity);
				} else if (activity.resendCount == 1) {
					ResetPasswordActivity.startCodeTask(activity);
				}
			} else {
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
				Toast.makeText(activity, "应用登录失败！", Toast.LENGTH_SHORT).show(); 
				System.out.println("APP登录失败！" + activity.currentBookUrl);
			}
			break;
    		
		case 265: // 重置密码或获取验证码
			Thread.currentThread().interrupt();
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			if (activity.currentBookId.equals("1")) {
				if (activity.resendCount == 0) {
					activity.finish();
				} else if (activity.resendCount == 1) {
					activity.startCountdown();
				}
			} else {
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
				}
				
				if (activity.resendCount == 0) {
					Toast.makeText(activity, "重置密码失败！", Toast.LENGTH_SHORT).show(); 
					System.out.println("重置密码失败！" + activity.currentBookUrl);
				} else if (activity.resendCount == 1) {
					Toast.makeText(activity, "获取验证码！", Toast.LENGTH_SHORT).show(); 
					System.out.println("获取验证码！" + activity.currentBookUrl);
				}
			}
			break;
    	
		default:
			break;
        }
    }
}
