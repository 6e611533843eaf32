package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;
import com.zalratia.main.util.DeviceInfo;

/**
 * 发送评论，结果交给 handler5 处理
 * com.zalratia.main.activity.CommentSendTask.java
 */
final class CommentSendTask implements Runnable {

    private CommentSendActivity activity;

    CommentSendTask(CommentSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        String coverUrl = "";
        // coverUrl is filled only for a signed-in user, falling back to author when null or empty;
        // otherwise an empty string is sent.
        if (MyApp.getInstance().settings.isUserSignedIn()) {
            coverUrl = MyApp.getInstance().settings.coverUrl;
            if (coverUrl == null || coverUrl.equals("")) {
                coverUrl = MyApp.getInstance().settings.author;
            }
        }
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        String content = activity.commentInput.getText().toString();
        try {
            DeviceInfo deviceInfo = new DeviceInfo(activity);
            // parseInt throws on a non-numeric pgid or cid. The catch then skips the
            // send, and handler5 sees currentBookId "-1".
            KeyValueText keyValue = MyApp.getInstance().status.submitCommentRecord(
                    MyApp.getInstance().settings.bookTitle,
                    deviceInfo.getDeviceId(), "", coverUrl, Integer.parseInt(MyApp
                            .getInstance().settings.currentBook.pgid),
                    Integer.parseInt(MyApp.getInstance().settings.currentBook.cid),
                    content, MyApp.getInstance().settings.autoSave, deviceInfo.getIpAddress());
            // Name and value of the reply are copied as-is for handler5.
            activity.currentBookId = keyValue.name;
            activity.currentBookUrl = keyValue.value;
        } catch (Exception e) {
        }
        Message msg = new Message();
        msg.what = 264;
        // Always sent, one message per run.
        activity.resultHandler.sendMessage(msg);
    }
}
