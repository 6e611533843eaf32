/*
 * Background registration through registerByUsername: phoneInput and codeInput supply the phone
 * and password, DeviceInfo supplies the IP, subscriber id and device id, and a meta-data lookup
 * supplies the channel. The reply name and value go to currentBookId and currentBookUrl, then
 * message 265 is sent to registHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DeviceInfo;

final class RegistSubmitTask implements Runnable {
    private RegistActivity activity;

    RegistSubmitTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // These are the defaults the handler sees when any step of the try block throws.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        KeyValueText sData;
        try {
            DeviceInfo dInfo = new DeviceInfo(activity);
            String msg = StorageUtils.getMetaDataString(activity, "UMENG_CHANNEL");
            String phone = activity.phoneInput.getText().toString();
            String passwd = activity.codeInput.getText().toString();

            // Unlike RegistInviteTask, this call passes no referral value.
            sData = MyApp.getInstance().status.registerByUsername(
                    MyApp.getInstance().settings.bookUrl, "", phone, passwd, dInfo.getIpAddress(), msg, dInfo.getSubscriberId(),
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
