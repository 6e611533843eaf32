/*
 * Checks the username field on each edit. It shows a warning toast while the length is 6 to 16 and
 * StorageUtils.isValidUsername returns true. The before and after callbacks do nothing.
 */
package com.zalratia.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.zalratia.main.util.StorageUtils;

final class UsernameTextWatcher implements TextWatcher {

    private RegistActivity activity;

    UsernameTextWatcher(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        // Reads phoneInput instead of the CharSequence passed in, so it checks the field's full
        // current text. The test l > 5 && l <= 16 means 6 to 16 characters, so a 5-character name
        // is skipped.
        String username = activity.phoneInput.getText().toString();
        int l = username.length();
        if (l > 5 && l <= 16) {
            boolean isValid = StorageUtils.isValidUsername(username);
            if (isValid)
                Toast.makeText(activity, "请按要求输入用户名！", Toast.LENGTH_SHORT)
                        .show();
        }
    }
}
