/*
 * Main-thread handler that, on code 264, closes MediaPlayerActivity's progress dialog and logs the
 * message in currentBookUrl when the permission check did not succeed.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class LoginResultHandler2 extends Handler {
    private MediaPlayerActivity activity;

    LoginResultHandler2(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
                Thread.currentThread().interrupt();
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }

                // Only "1" counts as success; currentBookId must be non-null here or equals
                // throws.
                if (!activity.currentBookId.equals("1")) {
                    System.out.println("内容权限校验（按部）失败！" + activity.currentBookUrl);
                    return;
                }

                return;
            default:
                return;
        }
    }
}
