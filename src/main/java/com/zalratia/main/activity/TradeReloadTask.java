/*
 * Runnable that calls completeRefresh on its TradeActivity's refreshView, read when run rather
 * than at construction.
 */
package com.zalratia.main.activity;

/**
 * 结束 TradeActivity 的刷新视图
 * com.zalratia.main.activity.TradeReloadTask.java
 */
final class TradeReloadTask implements Runnable {

    private TradeActivity activity;

    TradeReloadTask(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshView.completeRefresh();
    }
}
