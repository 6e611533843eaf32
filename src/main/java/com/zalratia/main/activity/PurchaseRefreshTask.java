package com.zalratia.main.activity;

/**
 * Posted runnable that fires the header refresh callback.
 */
final class PurchaseRefreshTask implements Runnable {
    private MyPurchaseActivity activity;

    PurchaseRefreshTask(MyPurchaseActivity myPurchaseActivity) {
        this.activity = myPurchaseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.onRefresh();
    }
}
