/*
 * Clears the main screen's search input, hides the clicked view itself, and then asks MainActivity
 * to show the saved search history.
 */
package com.zalratia.main.activity;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {

    private MainActivity activity;

    ClearSearchClickListener(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(final View view) {
        activity.searchInput.setText("");
        view.setVisibility(View.GONE);
        MainActivity.showSearchHistory(activity);
    }
}
