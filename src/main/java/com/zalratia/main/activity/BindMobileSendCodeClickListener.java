/*
 * Handles the submit click on the bind-mobile screen. It checks in turn that a phone number was
 * entered, that it is valid, and that the code field holds exactly six characters, showing a toast
 * at the first failure. It then records the operation in retryCount and starts a verification
 * thread behind a cancellable progress dialog. The bind and unbind paths differ only in the cancel
 * listener and the task they start.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.util.StorageUtils;

final class BindMobileSendCodeClickListener implements View.OnClickListener {
    private BindMobileActivity activity;

    BindMobileSendCodeClickListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        String mobile = this.activity.phoneEdit.getText().toString();
        if(mobile != null && mobile.length() > 0) {
            if(!StorageUtils.isValidPhoneNumber(mobile)) {
                Toast.makeText(this.activity, "手机号地址不正确！",
                        Toast.LENGTH_SHORT).show();
            } else {
                String code = this.activity.codeEdit.getText().toString();
                // Only the length is checked here: "12345" and "1234567" are rejected, and any six
                // characters pass.
                if(code != null && code.length() == 6) {
                    // retryCount must be set before the thread starts so BindMobileHandler reports
                    // the right operation. Any bindType other than "bind" is treated as unbind.
                    if(this.activity.bindType.equals("bind")) {
                        this.activity.retryCount = 1;
                        doSendBindCode();
                    } else {
                        this.activity.retryCount = 2;
                        doSendUnbindCode();
                    }
                } else {
                    Toast.makeText(this.activity, "验证码错误，请重新输入！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this.activity, "请输入手机号地址！",
                    Toast.LENGTH_SHORT).show();
        }
    }

    // 绑定手机号
    private void doSendBindCode() {
        BindMobileActivity activity = this.activity;
        // A dialog already on screen is reused, so repeated clicks do not stack dialogs, but each
        // click still starts a new thread.
        if(activity.progressDialog == null
                || !activity.progressDialog.isShowing()) {
            // The last two arguments make the dialog indeterminate and cancelable, which is what
            // lets the cancel listener run.
            activity.progressDialog = ProgressDialog.show(activity, "",
                    activity.loadingText, true, true);
            activity.progressDialog.setOnCancelListener(new BindMobileCancelListener(activity));
        }
        Thread t = new Thread(new BindMobileVerifyTask(activity));
        t.start();
    }

    // 解绑手机号
    private void doSendUnbindCode() {
        BindMobileActivity activity = this.activity;
        if(activity.progressDialog == null
                || !activity.progressDialog.isShowing()) {
            activity.progressDialog = ProgressDialog.show(activity, "",
                    activity.loadingText, true, true);
            activity.progressDialog.setOnCancelListener(new BindMobileLoginCancelListener(activity));
        }
        Thread t = new Thread(new BindEmailVerifyTask(activity));
        t.start();
    }
}
