/*
 * Runs on the Timer's thread and posts an empty message, what 0, to updateHandler so the periodic
 * work happens on that handler's thread.
 */
package com.zalratia.main.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时向 updateHandler 发送消息
 * com.zalratia.main.activity.MediaPlayerTimerTask.java
 */
final class MediaPlayerTimerTask extends TimerTask {

    private MediaPlayerActivity activity;

    MediaPlayerTimerTask(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message msg = Message.obtain();
        activity.updateHandler.sendMessage(msg);
    }
}
