package com.zalratia.main.activity;

/**
 * Posted runnable that refreshes the home sections.
 */
final class MainActivityReloadTask implements Runnable {
    private MainActivity activity;

    MainActivityReloadTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.refreshHomeSections();
    }
}
