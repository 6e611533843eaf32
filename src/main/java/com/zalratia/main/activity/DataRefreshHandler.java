/*
 * Finishes a data refresh on the main screen's thread. It closes the progress dialog and adds the
 * current book to the listen history if it is not there yet. It then either updates the settings
 * page's account header or switches the screen to the login page and lays it out again.
 * MainActivity fields and the static state in MyApp and MediaPlayerActivity are read and written
 * directly, so they must be set before a 264 message arrives.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.ChapterInfo;
import com.zalratia.main.util.ListenRecord;

final class DataRefreshHandler extends Handler {
    private MainActivity activity;

    DataRefreshHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 264:
            Thread.currentThread().interrupt();
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }

            // The history entry is written at most once per book id: when hasListen already
            // reports the book, neither the record nor its episodes are added, so a repeat refresh
            // for the same book adds nothing.
            if (MyApp.currentBook != null
                    && !ListenHistory.hasListen(MyApp.currentBook.getBook().bookId)) {
                ListenRecord heard = Session.toMetaRecord(MyApp.currentBook
                        .getBook());
                heard.episodeIndex = MyApp.currentBook.getEpisodeIndex();
                heard.playTime = MyApp.currentBook.getPlayTime();
                // The play position is taken from MediaPlayerActivity's static field, not from the
                // current book, so it holds whatever the player last stored there.
                heard.playPosition = MediaPlayerActivity.playPosition;
                ListenHistory.addListen(heard);

                // Each episode is converted with buildVersion under the book's id and stored;
                // every element of episodes must be a PageItem for the cast to succeed.
                for (int ii = 0; ii < MyApp.currentBook.getBook().episodes.size(); ii++) {
                    ChapterInfo episode = Session.buildVersion(
                            MyApp.currentBook.getBook().bookId,
                            (PageItem) MyApp.currentBook.getBook().episodes.get(ii));
                    ListenHistory.addEpisode(episode);
                }
            }

            // On the settings page only the account header changes. A signed-in user sees the
            // author name and balance; otherwise it shows the sign-up prompt and icon.
            if (MainActivity.currentPage == MainActivity.PAGE_SETTINGS) {
                if (!MyApp.getInstance().settings.isUserSignedIn()) {
                    activity.accountNameText.setText("注册赠金币");
                    activity.accountBalanceText.setVisibility(View.GONE);
                    activity.accountIcon.setVisibility(View.VISIBLE);
                } else {
                    activity.accountNameText
                            .setText(MyApp.getInstance().settings.author);
                    activity.accountBalanceText.setVisibility(View.VISIBLE);
                    activity.accountIcon.setVisibility(View.GONE);
                }
            } else {
                // Any page other than settings leads here. currentPage becomes the login page, all
                // seven pages are hidden and only loginPage is shown again, and then initPage,
                // initTopBar and layoutPage rebuild the screen for that state.
                MainActivity.currentPage = MainActivity.PAGE_LOGIN;
                activity.homePage.setVisibility(View.GONE);
                activity.listenPage.setVisibility(View.GONE);
                activity.bookPage.setVisibility(View.GONE);
                activity.loginPage.setVisibility(View.GONE);
                activity.accountPage.setVisibility(View.GONE);
                activity.recordPage.setVisibility(View.GONE);
                activity.settingsPage.setVisibility(View.GONE);

                activity.loginPage.setVisibility(View.VISIBLE);

                activity.initPage();
                activity.initTopBar();
                activity.layoutPage();
            }

            break;
        default:
            break;
        }

    }

}
