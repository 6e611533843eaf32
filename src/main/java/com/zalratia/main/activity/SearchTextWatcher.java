/*
 * Shows the clear-search button while MainActivity's search box holds any text and hides it with
 * GONE when the box is empty. Only onTextChanged does any work, and it reads the box's full
 * current text rather than the changed span it is given.
 */
package com.zalratia.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

    private MainActivity activity;

    SearchTextWatcher(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void afterTextChanged(final Editable s) {

    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start,
                                        final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start,
                                    final int before, final int count) {
        if (activity.searchInput.getText().toString().length() > 0) {
            activity.clearSearchButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearSearchButton.setVisibility(View.GONE);
        }
    }
}
