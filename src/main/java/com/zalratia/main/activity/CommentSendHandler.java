/*
 * Reacts to the reply for a sent comment (message 264). It closes the progress dialog and
 * re-enables the comment input, the sync check box and the share button. When currentBookId reads
 * "1", it drops the cached comments, may share the text, and simulates a Back press to leave the
 * screen. Otherwise it shows only a failure toast.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.ShareHelper;

final class CommentSendHandler extends Handler {

    private CommentSendActivity activity;

    CommentSendHandler(CommentSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264: {
                Thread.currentThread().interrupt();
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                activity.commentInput.setEnabled(true);
                activity.syncCheckBox.setEnabled(true);
                activity.shareButton.setEnabled(true);
                if (activity.currentBookId.equals("1")) {
                    Toast.makeText(activity, "评论成功！", Toast.LENGTH_SHORT).show();
                    MyApp.getInstance().settings.comments = null;
                    // With Weibo sync, a kept valid token shares at once; else the authorisation
                    // shares and goes back (WeiboAuthListener).
                    com.weibo.sdk.android.j token = com.weibo.sdk.android.a.a_2.b(activity);
                    // Authorisation is started only when sync is on and ShareHelper.isNotExpired
                    // rejects the kept token. If sync is off, no sharing happens and the screen
                    // closes at once.
                    if (activity.syncWeibo && !ShareHelper.isNotExpired(token.b(), token.d())) {
                        activity.authorizeWeibo();
                    } else {
                        if (activity.syncWeibo)
                            CommentSendActivity.shareToWeibo(activity, activity.commentInput.getText().toString());
                        // A synthetic Back key-down is passed to onKeyDown, so the activity's own
                        // Back handling runs instead of a direct finish.
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_BACK);
                        activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
                    }
                } else {
                    Toast.makeText(this.activity, "评论失败！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
