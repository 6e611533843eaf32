/*
 * Ties the submit button to a check box. Checking it gives the activity's showPasswordCheck box
 * its checked drawable and enables submitButton with its active background. Unchecking reverses
 * all three.
 */
package com.zalratia.main.activity;

import android.widget.CompoundButton;

import com.zalratia.main.R;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    private RegistActivity activity;

    AgreementCheckListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        // The drawable, the enabled state and the background always change together, so the button
        // never looks active while it is disabled.
        if (isChecked) {
            activity.showPasswordCheck
                    .setButtonDrawable(R.drawable.checkbox_on_2x);
            activity.submitButton.setEnabled(true);
            activity.submitButton.setBackgroundResource(R.drawable.btn_submit);
        } else {
            activity.showPasswordCheck
                    .setButtonDrawable(R.drawable.checkbox_off_2x);
            activity.submitButton.setEnabled(false);
            activity.submitButton
                    .setBackgroundResource(R.drawable.btn_submit_disable);
        }
    }

}
