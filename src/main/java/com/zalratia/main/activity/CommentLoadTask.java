/*
 * Fetches one page of comments for the current book and then posts message 272 to the comment
 * screen's handler4. On the first load, when settings.comments is null or empty, it resets paging
 * to page 1 and asks for that page. Otherwise it asks for the next page, but only while
 * currentPage is below pageCount. The returned Shelf's result code and text go into currentBookId
 * and currentBookUrl. Only code "1" updates the comments list, the static page counters and the
 * book's comment count. Exceptions are swallowed, so the message is still sent when a query fails.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Shelf;
import com.zalratia.main.util.AppState;

import java.util.ArrayList;

final class CommentLoadTask implements Runnable {

    private CommentActivity activity;

    CommentLoadTask(final CommentActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // These failure values are set before the query, so if anything throws, currentBookId
        // stays "-1" when message 272 goes out.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        try {
            // The current book's pgid must parse as an int; a non-numeric or null value throws,
            // and both branches are skipped.
            int book = Integer
                    .parseInt(MyApp.getInstance().settings.currentBook.pgid);

            if (MyApp.getInstance().settings.comments == null
                    || MyApp.getInstance().settings.comments.size() <= 0) {
                // Page 1 of 1 is assumed before the request, so the query asks for the first page.
                CommentActivity.currentPage = 1;
                CommentActivity.pageCount = 1;
                Shelf aBook = MyApp
                        .getInstance().status.queryCommentRecords(
                                MyApp.getInstance().settings.bookUrl, book,
                                AppState.pageSize, CommentActivity.currentPage);
                activity.currentBookId = aBook.name;
                activity.currentBookUrl = aBook.url;
                // The Shelf's name field carries the result code; only "1" counts as success and
                // changes shared state.
                if (activity.currentBookId.equals("1")) {
                    if (aBook.items != null) {
                        // comments is replaced, not extended, so it holds only the latest
                        // page's items.
                        MyApp.getInstance().settings.comments = new ArrayList<>();
                        for (int i = 0; i < aBook.items.length; i++) {
                            MyApp.getInstance().settings.comments
                                    .add(aBook.items[i]);
                        }
                    }
                    // Ceiling division of the total by the page size: with a page size of 10, a
                    // count of 25 gives 3 pages, 20 gives 2, and 0 gives 0.
                    if (aBook.count % AppState.pageSize == 0) {
                        CommentActivity.pageCount = aBook.count / AppState.pageSize;
                    } else {
                        CommentActivity.pageCount = aBook.count / AppState.pageSize + 1;
                    }
                    // The response's height field, not the page number that was requested, becomes
                    // currentPage.
                    CommentActivity.currentPage = aBook.height;
                    MyApp.getInstance().settings.currentBook.commentCount = new StringBuilder(
                            String.valueOf(aBook.count)).toString();
                }
            } else {
                // Once currentPage has reached pageCount, no request is made, currentBookId stays
                // "-1", and only message 272 is sent.
                if (CommentActivity.currentPage < CommentActivity.pageCount) {
                    // The counter is advanced before the request so that it asks for the next
                    // page; a successful response then overwrites it with height.
                    CommentActivity.currentPage = CommentActivity.currentPage + 1;
                    Shelf aBook = MyApp
                            .getInstance().status.queryCommentRecords(
                                    MyApp.getInstance().settings.bookUrl, book,
                                    AppState.pageSize, CommentActivity.currentPage);
                    activity.currentBookId = aBook.name;
                    activity.currentBookUrl = aBook.url;
                    if (activity.currentBookId.equals("1")) {
                        if (aBook.items != null) {
                            MyApp.getInstance().settings.comments = new ArrayList<>();
                            for (int i = 0; i < aBook.items.length; i++) {
                                MyApp.getInstance().settings.comments
                                        .add(aBook.items[i]);
                            }
                        }
                        if (aBook.count % AppState.pageSize == 0) {
                            CommentActivity.pageCount = aBook.count / AppState.pageSize;
                        } else {
                            CommentActivity.pageCount = aBook.count / AppState.pageSize + 1;
                        }
                        CommentActivity.currentPage = aBook.height;
                        MyApp.getInstance().settings.currentBook.commentCount = new StringBuilder(
                                String.valueOf(aBook.count)).toString();
                    }
                }
            }
        } catch (Exception e) {

        }
        // The message carries no data; currentBookId is "1" only after a successful query.
        Message m = new Message();
        m.what = 272;
        activity.handler4.sendMessage(m);
    }

}
