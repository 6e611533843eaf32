/*
 * Handles the results of the forgot-password workers. Message 264 ends the app login: a failure
 * dismisses the dialog and reports it, and a success chains into sendVerifyRequest. Message 265
 * ends the code request: a failure shows a toast, and a success opens the password-reset screen
 * with the typed number.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.R;

final class ForgetMobileHandler extends Handler {
    private ForgetMobileActivity activity;

    ForgetMobileHandler(ForgetMobileActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 264: // 登录应用结束
                Thread.currentThread().interrupt();
                // Only the id "1" counts as success; any other id is a failure, and currentBookUrl
                // is printed to help trace it.
                if(!this.activity.currentBookId.equals("1")) {
                    if(this.activity.progressDialog != null) {
                        this.activity.progressDialog.dismiss();
                    }

                    Toast.makeText(this.activity, "应用登录失败！",
                            Toast.LENGTH_SHORT).show();
                    System.out.println("APP登录失败！" + this.activity.currentBookUrl);
                } else {
                    // The reset-code request runs only after a successful login. The countdown
                    // already started on the button.
                    ForgetMobileActivity.sendVerifyRequest(this.activity);
                }

                break;
            case 265: // 获取验证码结束
                Thread.currentThread().interrupt();
                // The dialog is dismissed before the outcome is checked, so it closes on success
                // and failure alike.
                if(this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                }

                if(!this.activity.currentBookId.equals("1")) {
                    if(this.activity.progressDialog != null) {
                        this.activity.progressDialog.dismiss();
                    }

                    Toast.makeText(this.activity, "获取验证码失败！",
                            Toast.LENGTH_SHORT).show();
                    System.out.println("获取验证码失败！" + this.activity.currentBookUrl);
                } else {
                    // The number goes in the "mobile" extra, and finish removes this screen so
                    // that going back from the reset screen skips it.
                    Intent it = new Intent(this.activity, ResetPasswordActivity.class);
                    it.putExtra("mobile", this.activity.mobileInput.getText().toString());

                    this.activity.startActivity(it);
                    this.activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    this.activity.finish();
                }

                break;
            default:
                break;
        }
    }
}
