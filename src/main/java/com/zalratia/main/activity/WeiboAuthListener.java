/*
 * Callback given to the SDK's sign-in flow for CommentSendActivity. The no-argument, h and i
 * overloads only show a toast. The Bundle overload builds a j from access_token and expires_in and
 * stores it in the static MainActivity.accessToken. When that token's check passes, it hands the
 * token to a_2.a, logs d() as a date and shows a success toast. It then shares the typed comment
 * and leaves the screen with a synthetic back press.
 */
package com.zalratia.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.weibo.sdk.android.c_2;
import com.weibo.sdk.android.h;
import com.weibo.sdk.android.i;
import com.weibo.sdk.android.j;
import com.weibo.sdk.android.a.a_2;

import java.text.SimpleDateFormat;
import java.util.Date;

final class WeiboAuthListener implements c_2 {
    private CommentSendActivity activity;

    WeiboAuthListener(CommentSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        Toast.makeText(activity.getApplicationContext(), "认证取消", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void a(Bundle values) {
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        MainActivity.accessToken = new j(token, expires_in);
        // If the check fails, the new token stays in MainActivity.accessToken but nothing is
        // shared or shown.
        if (MainActivity.accessToken.a()) {
            a_2.a(MainActivity.appContext, MainActivity.accessToken);
            // new Date(long) takes milliseconds since the epoch, so d() is read that way for the
            // log line.
            long expiresTime = MainActivity.accessToken.d();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = new Date(expiresTime);
            String sTime = sdf.format(date);
            System.out.println("weibo expiresTime:" + sTime);

            Toast.makeText(activity, "认证成功", Toast.LENGTH_SHORT).show();

            // The comment is read only after sign-in succeeds, so text typed before the prompt is
            // what gets shared.
            String msg = activity.commentInput.getText().toString();
            CommentSendActivity.shareToWeibo(activity, msg);

            // Sent after sharing starts so the activity treats the successful sign-in like a back
            // press.
            KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, key);
        }
    }

    @Override
    public final void a(h err) {
        Toast.makeText(activity.getApplicationContext(), "认证错误 ！", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void a(i e) {
        Toast.makeText(activity.getApplicationContext(), "认证异常 ！", Toast.LENGTH_LONG).show();
    }
}
