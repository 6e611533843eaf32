/*
 * Runnable that hands text to an a overload of an a_2 built from j, adding token only when token
 * is non-empty; each branch passes its own listener, which receives this task.
 */
package com.zalratia.main.util;

import android.os.Looper;
import android.text.TextUtils;

import com.weibo.sdk.android.j;
import com.weibo.sdk.android.b.a_2;

final class ShareTask implements Runnable {
    private final j weibo;
    private final String token;
    private final String text;

    ShareTask(j weibo, String token, String text) {
        this.weibo = weibo;
        this.token = token;
        this.text = text;
    }

    @Override
    public final void run() {
        // Looper.prepare throws a RuntimeException when the running thread already has a Looper,
        // so this task must run on a thread that has none, such as a newly started one.
        Looper.prepare();
        a_2 weiboApi = new a_2(weibo);
        if(TextUtils.isEmpty(token)) {
            weiboApi.a(text, "", "", new ShareListener2(this));
        } else {
            weiboApi.a(text, token, "", "", new ShareListener(this));
        }
    }
}
