/*
 * Validates the phone field of the forgot-password screen when its focus changes. On losing focus,
 * an empty or invalid number gets the same toast asking for eleven digits. On either change, a
 * valid number that differs from settings.language sets a hint saying the number is not bound.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class ForgetMobileFocusListener implements View.OnFocusChangeListener {
    private ForgetMobileActivity activity;

    ForgetMobileFocusListener(ForgetMobileActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View v, boolean f) {
        String mobile = this.activity.mobileInput.getText().toString();
        if(!f) {
            if(mobile != null && mobile.length() > 0) {
                if(!StorageUtils.isValidPhoneNumber(mobile)) {
                    Toast.makeText(this.activity, "请输入11位手机号！",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if(!mobile
                            .equals(MyApp.getInstance().settings.language)) {
                        this.activity.hintView.setText("该手机号未绑定，请重新输入。");
                    }
                }
            } else {
                Toast.makeText(this.activity, "请输入11位手机号！",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Gaining focus shows no toast; only a valid number is compared.
            if(StorageUtils.isValidPhoneNumber(mobile)) {
                if(!mobile.equals(MyApp.getInstance().settings.language)) {
                    this.activity.hintView.setText("该手机号未绑定，请重新输入。");
                }
            }
        }
    }
}
