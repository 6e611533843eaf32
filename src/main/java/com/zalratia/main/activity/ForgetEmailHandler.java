/*
 * Drives the two-step forgot-password flow from background results. Message 264 reports the app
 * login: a currentBookId of "1" moves on to sending the verification request, anything else closes
 * the dialog and shows a failure toast. Message 265 reports the code request: on "1" it opens
 * ResetPasswordActivity with the typed input as the mobile extra and finishes this screen;
 * otherwise it shows a failure toast.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ForgetEmailHandler extends Handler {
	
	private ForgetEmailActivity activity;
	
	ForgetEmailHandler(ForgetEmailActivity activity) {		
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 264:
			Thread.currentThread().interrupt();
			if (this.activity.currentBookId.equals("1")) {
				ForgetEmailActivity.sendVerifyRequest(this.activity);
			} else {
				if (this.activity.progressDialog != null) {
					this.activity.progressDialog.dismiss();
				}
				Toast.makeText(this.activity, "应用登录失败！", Toast.LENGTH_SHORT).show();
				// Also prints currentBookUrl to standard output along with the failure text.
				System.out.println("APP登录失败！" + this.activity.currentBookUrl);
			}
			break;
		case 265:
			Thread.currentThread().interrupt();
			if (this.activity.progressDialog != null) {
				this.activity.progressDialog.dismiss();
			}
			if (this.activity.currentBookId.equals("1")) {
				Intent intent = new Intent(this.activity, ResetPasswordActivity.class);
				intent.putExtra("mobile", this.activity.emailInput.getText().toString());
				this.activity.startActivity(intent);
				this.activity.overridePendingTransition(2130968581, 2130968589);
				// Finishing here removes this screen from the back stack, so back from the reset
				// screen does not return to it.
				this.activity.finish();
			} else {
				if (this.activity.progressDialog != null) {
					this.activity.progressDialog.dismiss();
				}
				Toast.makeText(this.activity, "获取验证码失败！", Toast.LENGTH_SHORT).show();
				System.out.println("获取验证码失败！" + this.activity.currentBookUrl);
			}
			break;
		default:
			break;
		}
	}

}
