/*
 * Handles the next button on the bind-mobile screen. An empty or invalid phone number only shows a
 * toast. A valid number starts the countdown, marks the request as send-code and submits it in the
 * background.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class BindMobileNextClickListener implements View.OnClickListener {
    private BindMobileActivity activity;

    BindMobileNextClickListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        String mobile = this.activity.phoneEdit.getText().toString();
        // Empty input gets the "please enter" toast, and invalid input gets the "incorrect" toast.
        if(mobile != null && mobile.length() > 0) {
            if(!StorageUtils.isValidPhoneNumber(mobile)) {
                Toast.makeText(this.activity, "手机号地址不正确！",
                        Toast.LENGTH_SHORT).show();
            } else {
                // doSendVerifyCode is called before retryCount is reset to 0.
                BindMobileActivity.startCountdown(this.activity);
                // retryCount 0 marks this as the send-code request for BindMobileHandler.
                this.activity.retryCount = 0;
                // Called only after retryCount is 0, so the reply is handled as the send-code
                // request.
                BindMobileActivity.submitInBackground(this.activity);
            }
        } else {
            Toast.makeText(this.activity, "请输入手机号地址！",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
