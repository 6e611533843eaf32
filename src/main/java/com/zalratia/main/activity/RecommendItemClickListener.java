/*
 * Opens the detail screen for a tapped recommended book: the item at the clicked position is
 * tracked as a free click, made the current book in settings, and BookDetailActivity starts with a
 * sliding transition and fromactivity set to main.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.Analytics;

import java.util.List;

final class RecommendItemClickListener implements AdapterView.OnItemClickListener {

    private MainActivity activity;
    /**
     * Raw list holding BookDetail entries; each item is cast when clicked.
     */
    private final List items;

    RecommendItemClickListener(final MainActivity a, final List l) {
        activity = a;
        items = l;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent,
                                  final View view, final int position, final long id) {
        // Out-of-range positions do nothing; for example, 5 in a 5-item list is ignored.
        if (position >= 0 && position < items.size()) {
            Analytics.trackFreeClick(activity, ((BookDetail) items.get(position)).title);
            MyApp.getInstance().settings.setCurrentBook((BookDetail) items
                    .get(position));
            Intent intent = new Intent(activity, BookDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fromactivity", "main");
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_right_in,
                    R.anim.slide_left_out);
        }
    }

}
