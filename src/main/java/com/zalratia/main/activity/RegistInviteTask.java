/*
 * Background runnable that registers through registerByEmail with the text of phoneInput,
 * codeInput and referralInput, adding the device IP, subscriber id, device id and a channel
 * meta-data string. The reply name and value land in currentBookId and currentBookUrl, and message
 * 265 then goes to registHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DeviceInfo;

final class RegistInviteTask implements Runnable {
    private RegistActivity activity;

    RegistInviteTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // These defaults are kept when any step below throws, including building DeviceInfo or
        // reading the input fields.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        KeyValueText sData;
        try {
            DeviceInfo dInfo = new DeviceInfo(activity);
            String msg = StorageUtils.getMetaDataString(activity, "UMENG_CHANNEL");
            String phone = activity.phoneInput.getText().toString();
            String passwd = activity.codeInput.getText().toString();
            String name = activity.referralInput.getText().toString();
            // The second argument is always an empty string here.
            sData = MyApp.getInstance().status.registerByEmail(
                    MyApp.getInstance().settings.bookUrl, "", phone, passwd, dInfo.getIpAddress(), msg, name, dInfo.getSubscriberId(),
                    dInfo.getDeviceId());
            activity.currentBookId = sData.name;
            activity.currentBookUrl = sData.value;
        } catch (Exception e) {
        }

        Message toMsg = new Message();
        toMsg.what = 265;
        activity.registHandler.sendMessage(toMsg);
    }
}
