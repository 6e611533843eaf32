/*
 * Runnable that passes its TradeActivity to the static TradeActivity.updateRefreshTime, on
 * whichever thread runs it.
 */
package com.zalratia.main.activity;

/**
 * 回调 TradeActivity 的 Runnable
 * com.zalratia.main.activity.TradeRefreshTask.java
 */
final class TradeRefreshTask implements Runnable {

    private TradeActivity activity;

    TradeRefreshTask(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TradeActivity.updateRefreshTime(activity);
    }
}
