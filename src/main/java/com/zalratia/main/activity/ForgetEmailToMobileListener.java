/*
 * Switches from the email screen to ForgetMobileActivity: the new screen starts with a custom
 * transition and the email screen is finished, so back does not return to it.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;

final class ForgetEmailToMobileListener implements View.OnClickListener {
    private ForgetEmailActivity activity;

    ForgetEmailToMobileListener(ForgetEmailActivity activity) {
        this.activity = activity;
    }


    public final void onClick(View view) {
        Intent intent = new Intent(activity, ForgetMobileActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130968581, 2130968589);
        activity.finish();
    }

}
