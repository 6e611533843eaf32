/*
 * Opens EpisodeListActivity from the detail screen, passing on the purchase state (purchaseFlag as
 * payFeeStatus, isAllowed as isAllow), the two vc ratios and the static fromActivity, then
 * finishes the detail screen. The click is logged with Analytics before the intent is built.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.util.Analytics;

final class BookDetailEpisodeListListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailEpisodeListListener(BookDetailActivity activity) {
        this.activity = activity;
    }


    public final void onClick(View view) {
        Analytics.trackBookInfoButClick(activity, "集列表");
        Intent intent = new Intent(activity, EpisodeListActivity.class);
        Bundle bundle = new Bundle();
        // fromActivity is a static of BookDetailActivity, so the origin of the detail screen is
        // forwarded, not the detail screen itself.
        bundle.putString("fromactivity", BookDetailActivity.fromActivity);
        bundle.putInt("payFeeStatus", activity.purchaseFlag);
        bundle.putString("isAllow", activity.isAllowed);
        bundle.putFloat("vc_ratio", activity.vcRatio);
        bundle.putFloat("vc_reverseRatio", activity.vcReverseRatio);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130968578, 2130968577);
        activity.finish();
    }

}
