/*
 * Click listener that starts the countdown and sets resendCount to 1. It runs the code task at
 * once when settings.bookUrl is non-empty, and the resend task otherwise.
 */
package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.MyApp;

final class ResetPasswordClickListener implements View.OnClickListener {
	private ResetPasswordActivity activity;
    ResetPasswordClickListener(ResetPasswordActivity activity) {
    	this.activity = activity;
	}
	public void onClick(View v) {
   	 	// 启动倒计时
    	activity.startCountdown();
    	
		// ResetPasswordHandler reads this value, where 1 selects the code-request path for
		// messages 264 and 265.
		activity.resendCount = 1;

        if ((MyApp.getInstance().settings.bookUrl != null)
        		&& (MyApp.getInstance().settings.bookUrl.length() > 0)) {
            ResetPasswordActivity.startCodeTask(activity);
        } else {
        	 ResetPasswordActivity.startResendTask(activity);
        }
	}
}
