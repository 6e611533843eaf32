/*
 * Opens ServiceAgreementActivity when the view is tapped. It passes two animation resources by raw
 * id to overridePendingTransition for the enter and exit transitions.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;

final class ServiceAgreementClickListener implements View.OnClickListener {

    private RegistActivity activity;

    ServiceAgreementClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ServiceAgreementActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130968578, 2130968577);
    }

}
