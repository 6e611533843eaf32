/*
 * Opens CommentActivity from the book detail screen: the click is logged with Analytics first, the
 * intent carries fromactivity set to bookdetail, and the detail screen is finished after the new
 * one starts.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.util.Analytics;

final class BookDetailCommentListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailCommentListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Analytics.trackBookInfoButClick(activity, "评论");
        Intent intent = new Intent(activity, CommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromactivity", "bookdetail");
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130968578, 2130968577);
        activity.finish();
    }

}
