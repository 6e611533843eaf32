/*
 * Switches the main screen to the home page and closes the side menu, rebuilding the page only if
 * home is not already current.
 */
package com.zalratia.main.activity;

import android.view.View;

final class TabHomeClickListener implements View.OnClickListener {
    private MainActivity activity;

    TabHomeClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        if (MainActivity.currentPage != MainActivity.PAGE_HOME) {
            MainActivity.currentPage = MainActivity.PAGE_HOME;
            // Every page is hidden first and then home alone is made visible, which holds
            // whichever page was showing before.
            activity.homePage.setVisibility(View.GONE);
            activity.listenPage.setVisibility(View.GONE);
            activity.bookPage.setVisibility(View.GONE);
            activity.loginPage.setVisibility(View.GONE);
            activity.accountPage.setVisibility(View.GONE);
            activity.recordPage.setVisibility(View.GONE);
            activity.settingsPage.setVisibility(View.GONE);

            activity.homePage.setVisibility(View.VISIBLE);

            // Unlike the book, listen and record tabs, this one does not reset AppState.updateFlag
            // before rebuilding.
            activity.initPage();
            activity.initTopBar();
            activity.layoutPage();
        }

        // Runs even when home was already current, so a tap always closes the drawer.
        MainActivity.drawerOpen = false;
        MainActivity.updateMenuStateAnimated(activity, MainActivity.drawerOpen);
    }

}
