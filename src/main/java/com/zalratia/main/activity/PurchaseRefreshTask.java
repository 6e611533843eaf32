package com.zalratia.main.activity;

/**
 * Posted runnable that ends the pull-down refresh.
 */
final class PurchaseRefreshTask implements Runnable {
    private MyPurchaseActivity activity;

    PurchaseRefreshTask(MyPurchaseActivity myPurchaseActivity) {
        this.activity = myPurchaseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.pullRefreshView.completeRefresh();
    }
}
