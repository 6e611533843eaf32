/*
 * Feedback button handler: it logs the click to Analytics under its label, then calls e() on the
 * activity's agent.
 */
package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.util.Analytics;

final class FeedbackClickListener implements View.OnClickListener {
    private MainActivity activity;

    FeedbackClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        Analytics.trackSetButClick(activity, "给我们反馈");

        activity.agent.e();
    }

}
