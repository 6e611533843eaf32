/*
 * Confirms a new password on click. If phoneInput and codeInput differ, it shows a toast and
 * stops. Otherwise it resets resendCount to 0 and starts the submit task, whichever way the
 * bookUrl check goes.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;

final class PasswordConfirmClickListener implements
		android.view.View.OnClickListener {

	private ResetPasswordActivity activity;

	PasswordConfirmClickListener(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) { 
		if (!activity.phoneInput.getText().toString().equals(activity.codeInput.getText().toString())) {
			Toast.makeText(activity, "两次密码不一致！", Toast.LENGTH_SHORT).show();
			return;
		} else {
			activity.resendCount = 0;
			if (MyApp.getInstance().settings.bookUrl != null 
					&& MyApp.getInstance().settings.bookUrl.length() > 0) {
				ResetPasswordActivity.startSubmitTask(activity);
			} else {
				ResetPasswordActivity.startSubmitTask(activity);
			}
		}
	}

}
