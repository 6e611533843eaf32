/*
 * Worker job that logs in with the text of phoneInput and codeInput plus the device IP, leaves the
 * result code and message on RegistActivity, keeps the returned type as authToken on success, and
 * always posts what=265 to registHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Credentials;
import com.zalratia.main.util.DeviceInfo;

final class PasswordLoginTask implements Runnable {
    private RegistActivity activity;

    PasswordLoginTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Looper.prepare throws if this thread already has a Looper, so run it on a fresh thread.
        Looper.prepare();
        // These defaults stay if the login throws, so the handler then sees failure code "-1".
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        try {
            DeviceInfo dInfo = new DeviceInfo(activity);
            String phone = activity.phoneInput.getText().toString();
            String passwd = activity.codeInput.getText().toString();
            Credentials regInfo = MyApp.getInstance().status.loginByUsername(phone, passwd,
                    dInfo.getIpAddress());
            activity.currentBookId = regInfo.name;
            activity.currentBookUrl = regInfo.value;
            // authToken is only replaced when the code is "1"; on failure it keeps its earlier
            // value.
            if (activity.currentBookId.equals("1")) {
                activity.authToken = regInfo.type;
            }
        } catch (Exception e) {
        }

        // Posted on every path, including after an exception.
        Message toMsg = new Message();
        toMsg.what = 265;
        activity.registHandler.sendMessage(toMsg);
    }
}
