/*
 * Runnable that calls MainActivity.showHomeData on whatever thread or handler runs it.
 */
package com.zalratia.main.activity;

final class LoadMoreTask implements Runnable {
    private MainActivity activity;

    LoadMoreTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.showHomeData();
    }
}
