/*
 * Starts a purchase from the detail screen for purchaseFlag 1 or 2, each logged with its own
 * Analytics label and its own MainActivity.purchaseHintType, 2 or 3. A signed-in user stays on
 * this screen and startReload runs; otherwise several MainActivity and AppState statics are reset
 * so MainActivity opens on PAGE_LOGIN, and the detail screen is finished.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.Analytics;

final class BookDetailPayClickListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailPayClickListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.purchaseFlag == 1) {
            Analytics.trackBookBuy(activity, "\u8d2d\u4e70", MyApp.getInstance().settings.currentBook.bookName);
            MainActivity.purchaseHintType = 2;
        } else if (activity.purchaseFlag == 2) {
            Analytics.trackBookBuy(activity, "\u9650\u514d", MyApp.getInstance().settings.currentBook.bookName);
            MainActivity.purchaseHintType = 3;
        } else {
            // Any other flag, such as 0, returns before any static is touched, so the click does
            // nothing.
            return;
        }

        // For a signed-in user the purchase runs here. Otherwise the user is sent to the
        // MainActivity login page.
        if (MyApp.getInstance().settings.isUserSignedIn()) {
            // purchaseHintType has already been set above, so it is in place before startReload
            // runs.
            BookDetailActivity.startReload(activity);
        } else {
            AppState.isPlaying = true;
            AppState.playMode = 0;
            MainActivity.currentPage = MainActivity.PAGE_LOGIN;
            MainActivity.sortMode = 0;
            MainActivity.drawerOpen = false;
            MainActivity.menuOpen = false;
            Intent intent = new Intent(activity, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fromactivity", "bookdetail");
            intent.putExtras(bundle);
            intent.addFlags(131072);
            activity.startActivity(intent);
            activity.overridePendingTransition(2130968581, 2130968589);
            activity.finish();
        }
    }

}
