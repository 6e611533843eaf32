/*
 * Handler that finishes a share send on the thread of its Looper. A what of 0 means success and 1
 * means failure; each dismisses ShareHelper.progressDialog if it is set and shows a short toast
 * through ShareHelper.appContext. Any other what value is ignored.
 */
package com.zalratia.main.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class MessageHandler extends Handler {
    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 0:
            // 关闭对话框，提示发送成功
            if(ShareHelper.progressDialog != null)
                ShareHelper.progressDialog.dismiss();
            Toast.makeText(ShareHelper.appContext, "发送成功", Toast.LENGTH_SHORT).show();
            break;
        case 1:
            // 关闭对话框，提示发送失败
            if(ShareHelper.progressDialog != null)
                ShareHelper.progressDialog.dismiss();
            Toast.makeText(ShareHelper.appContext, "发送失败", Toast.LENGTH_SHORT).show();
            break;
        }
    }
}
