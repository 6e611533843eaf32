/*
 * Reads the user's wallet overview and the coin-to-money ratios on a worker thread, copies them
 * into MainActivity fields and then posts 264 to walletBalanceHandler. The two reads run in
 * sequence. A failed wallet label still lets the ratio read run, but an exception in the first
 * read skips the second.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BoxMetrics;
import com.zalratia.main.api.TextPlacement;

final class CoinBalanceTask implements Runnable {
    private MainActivity activity;

    CoinBalanceTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Looper.prepare();
        try {
            Thread.sleep(800);
            BoxMetrics fetchWallet = MyApp.getInstance().status.getEwalletOverview(MyApp.getInstance().settings.bookTitle);
            // Only a label of "1" counts. Then ascent, descent and leading become unusedRatio,
            // unusedRatio2 and ratio, which the log names cash, deduction and total.
            if (fetchWallet.label.equals("1")) {
                this.activity.unusedRatio = fetchWallet.ascent;
                this.activity.unusedRatio2 = fetchWallet.descent;
                this.activity.ratio = fetchWallet.leading;
                System.out.println("用户钱包概况:现金金额:" + fetchWallet.ascent + ",抵扣金额:" + fetchWallet.descent + ",账户总额:" + fetchWallet.leading);
            } else {
                System.out.println("获取用户钱包概况失败:" + fetchWallet.label + "," + fetchWallet.value);
            }
            TextPlacement fetchRecommended = MyApp.getInstance().status.getRatioVc2Rmb();
            // On any name but "1", vcRatio and vcReverseRatio keep their earlier values.
            if (fetchRecommended.name.equals("1")) {
                this.activity.vcRatio = fetchRecommended.x;
                this.activity.vcReverseRatio = fetchRecommended.y;
            }
        } catch (Exception e) {
        }
        // Sent in every case, even after an exception, so the handler reads whatever the fields
        // hold.
        Message message = new Message();
        message.what = 264;
        this.activity.walletBalanceHandler.sendMessage(message);
    }
}
