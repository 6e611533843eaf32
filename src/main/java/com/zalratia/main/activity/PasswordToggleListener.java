/*
 * Switches the code-request part of the registration form on and off from one check box. Checked
 * gives agreeCheck its checked drawable, shows agreeLayout, enables getCodeButton with its active
 * background, and enables referralInput. Unchecked reverses each of these.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.zalratia.main.R;

final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    private RegistActivity activity;

    PasswordToggleListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        if (isChecked) {
            activity.agreeCheck.setButtonDrawable(R.drawable.checkbox_on_2x);
            activity.agreeLayout.setVisibility(View.VISIBLE);
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setBackgroundResource(R.drawable.btn_code);
            activity.referralInput.setEnabled(true);
        } else {
            activity.agreeCheck.setButtonDrawable(R.drawable.checkbox_off_2x);
            // GONE, not INVISIBLE, so the hidden layout also gives up its space.
            activity.agreeLayout.setVisibility(View.GONE);
            activity.getCodeButton.setEnabled(false);
            activity.getCodeButton
                    .setBackgroundResource(R.drawable.btn_code_disable);
            activity.referralInput.setEnabled(false);
        }
    }

}
