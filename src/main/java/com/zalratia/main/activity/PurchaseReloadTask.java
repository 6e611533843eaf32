/*
 * Posted runnable that makes MyPurchaseActivity load its data again when run.
 */
package com.zalratia.main.activity;

final class PurchaseReloadTask implements Runnable {
    private MyPurchaseActivity activity;

    PurchaseReloadTask(MyPurchaseActivity myPurchaseActivity) {
        this.activity = myPurchaseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.loadData();
    }
}
