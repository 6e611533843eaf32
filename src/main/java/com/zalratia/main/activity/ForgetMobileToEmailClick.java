/*
 * Replaces ForgetMobileActivity with ForgetEmailActivity, using the page_in/page_out transition.
 * It finishes the current activity so the back key does not return to it.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;

import com.zalratia.main.R;

final class ForgetMobileToEmailClick implements View.OnClickListener {
    private ForgetMobileActivity activity;

    ForgetMobileToEmailClick(final ForgetMobileActivity mact) {
        activity = mact;
    }

    @Override
    public final void onClick(final View v) {
        Intent regact = new Intent(activity, ForgetEmailActivity.class);
        activity.startActivity(regact);
        activity.overridePendingTransition(R.anim.page_in, R.anim.page_out);
        activity.finish();
    }

}
