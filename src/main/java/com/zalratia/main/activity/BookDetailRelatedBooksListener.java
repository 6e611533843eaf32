/*
 * Opens BookPartActivity from the detail screen, but only while purchaseFlag is above 0; otherwise
 * the click does nothing. Before leaving it may store currentBook in the static pendingRecord,
 * resets AppState.updateFlag to 0, forwards fromActivity and isAllowed, and finishes the detail
 * screen.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.Analytics;

final class BookDetailRelatedBooksListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailRelatedBooksListener(BookDetailActivity activity) {
        this.activity = activity;
    }


    public final void onClick(View view) {

        if (activity.purchaseFlag > 0) {
            Analytics.trackBookInfoButClick(activity, "相关书籍");
            System.out.println("returnactivity=" + activity.returnActivity);
            // pendingRecord is replaced only when the screen was not entered from bookpart, so
            // that route keeps the earlier value; returnActivity must be non-null here.
            if (!activity.returnActivity.equals("bookpart")) {
                BookDetailActivity.pendingRecord = MyApp.getInstance().settings.currentBook;
            }
            AppState.updateFlag = 0;
            Intent intent = new Intent(activity, BookPartActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fromactivity", BookDetailActivity.fromActivity);
            bundle.putString("isAllow", activity.isAllowed);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(2130968578, 2130968577);
            activity.finish();

        }
    }

}
