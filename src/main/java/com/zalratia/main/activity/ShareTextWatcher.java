/*
 * Enables the share button only while the share text holds between 1 and 140 minus textLength
 * characters, and disables it otherwise.
 */
package com.zalratia.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ShareTextWatcher implements TextWatcher {
    private ShareActivity activity;

    ShareTextWatcher(final ShareActivity a) {
        activity = a;
    }

    @Override
    public final void afterTextChanged(final Editable arg0) {

    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start,
                                        final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start,
                                    final int before, final int count) {
        int l = activity.contentInput.getText().toString().length();
        // For example, with textLength 20 the limit is 120, so 1 to 120 characters enable the
        // button and 0 or 121 disable it; a textLength of 140 or more means no length enables it.
        if (l > 0 && l <= 140 - activity.textLength) {
            // setEnabled is called only when the state actually changes.
            if (!activity.shareButton.isEnabled()) {
                activity.shareButton.setEnabled(true);
            }
        } else {
            if (activity.shareButton.isEnabled()) {
                activity.shareButton.setEnabled(false);
            }
        }
    }

}
