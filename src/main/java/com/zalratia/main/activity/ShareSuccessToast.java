/*
 * Runnable that shows a long toast reporting that sending succeeded; it must be posted to a thread
 * with a looper.
 */
package com.zalratia.main.activity;

import android.widget.Toast;

final class ShareSuccessToast implements Runnable {

    private ShareActivity activity;

    ShareSuccessToast(final ShareActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "发送成功！", Toast.LENGTH_LONG).show();
    }
}
