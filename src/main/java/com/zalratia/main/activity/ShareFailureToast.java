/*
 * Runnable that shows a long toast reporting that sending failed; it must be posted to a thread
 * with a looper.
 */
package com.zalratia.main.activity;

import android.widget.Toast;

final class ShareFailureToast implements Runnable {

    private ShareActivity activity;

    ShareFailureToast(final ShareActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "发送失败！", Toast.LENGTH_LONG).show();
    }
}
