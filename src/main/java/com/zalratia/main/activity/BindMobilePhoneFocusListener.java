/*
 * Checks the phone field whenever it gains or loses focus. On losing focus it shows a toast when
 * the field is empty or the number is invalid. For a valid number it clears errorText and compares
 * the number with settings.language, writing an error when a "bind" request uses a matching number
 * or any other request uses a different one. On gaining focus it runs only that comparison, only
 * for a valid number, and shows no toasts.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class BindMobilePhoneFocusListener implements View.OnFocusChangeListener {
    private BindMobileActivity activity;

    BindMobilePhoneFocusListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View v, boolean f) {
        String phone = this.activity.phoneEdit.getText().toString();
        // Losing focus triggers the full validation, including the toasts for an empty field or an
        // invalid number.
        if(!f) {
            if(phone != null && phone.length() > 0) {
                if(!StorageUtils.isValidPhoneNumber(phone)) {
                    Toast.makeText(this.activity, "手机号地址不正确！",
                            Toast.LENGTH_SHORT).show();
                } else {
                    this.activity.errorText.setText("");
                    // For "bind", a match with settings.language is the error; every other
                    // bindType treats a mismatch as the error.
                    if(this.activity.bindType.equals("bind")) {
                        if(phone
                                .equals(MyApp.getInstance().settings.language)) {
                            this.activity.errorText
                                    .setText("该手机号已注册，请重新输入。");
                        }
                    } else {
                        if(!phone
                                .equals(MyApp.getInstance().settings.language)) {
                            this.activity.errorText
                                    .setText("该手机号未注册，请重新输入。");
                        }
                    }
                }
            } else {
                Toast.makeText(this.activity, "请输入手机号地址！",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Gaining focus with an invalid number leaves errorText as it was and shows nothing.
            if(StorageUtils.isValidPhoneNumber(phone)) {
                this.activity.errorText.setText("");

                if(this.activity.bindType.equals("bind")) {
                    if(phone
                            .equals(MyApp.getInstance().settings.language)) {
                        this.activity.errorText
                                .setText("该手机号已注册，请重新输入。");
                    }
                } else {
                    if(!phone
                            .equals(MyApp.getInstance().settings.language)) {
                        this.activity.errorText
                                .setText("该手机号未注册，请重新输入。");
                    }
                }
            }
        }
    }
}
