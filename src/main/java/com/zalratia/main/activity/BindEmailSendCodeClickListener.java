/*
 * Submits the verification code for a bind or an unbind after checking the input. A tap needs a
 * well-formed email and a code of exactly six characters. It then sets retryCount to 1 in bind
 * mode or 2 otherwise, which tells BindEmailHandler how to report the result. Last, it starts the
 * matching background worker behind a progress dialog.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.util.StorageUtils;

final class BindEmailSendCodeClickListener implements View.OnClickListener {
    private BindEmailActivity activity;

    BindEmailSendCodeClickListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        String mobile = this.activity.emailEdit.getText().toString();
        if(mobile != null && mobile.length() > 0) {
            if(!StorageUtils.isValidEmail(mobile)) {
                Toast.makeText(this.activity, "邮箱地址不正确！",
                        Toast.LENGTH_SHORT).show();
            } else {
                String code = this.activity.codeEdit.getText().toString();
                // Only the length is checked: "12345" and "1234567" are rejected, while any six
                // characters pass.
                if(code != null && code.length() == 6) {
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
            Toast.makeText(this.activity, "请输入邮箱地址！",
                    Toast.LENGTH_SHORT).show();
        }
    }

    // 绑定邮箱
    private void doSendBindCode() {
        BindEmailActivity activity = this.activity;
        // A new dialog is created only when none is showing, so repeated taps do not stack
        // dialogs; the worker thread is started either way.
        if(activity.progressDialog == null
                || !activity.progressDialog.isShowing()) {
            activity.progressDialog = ProgressDialog.show(activity, "",
                    activity.loadingText, true, true);
            activity.progressDialog.setOnCancelListener(new BindEmailDismissCancelListener(activity));
        }
        Thread t = new Thread(new BindEmailRunnable(activity));
        t.start();
    }

    // 解绑邮箱
    private void doSendUnbindCode() {
        // Same dialog rule as the bind path, but with its own cancel listener and worker.
        BindEmailActivity activity = this.activity;
        if(activity.progressDialog == null
                || !activity.progressDialog.isShowing()) {
            activity.progressDialog = ProgressDialog.show(activity, "",
                    activity.loadingText, true, true);
            activity.progressDialog.setOnCancelListener(new BindEmailProgressCancelListener(activity));
        }
        Thread t = new Thread(new BindEmailSubmitTask(activity));
        t.start();
    }
}
