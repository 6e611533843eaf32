/*
 * Drives a two-step login on the main screen. Code 264 handles the app-level step and, on success,
 * starts a user login chosen by the form of the typed user name. Code 265 handles the user step
 * and, on success, clears cached per-user data and loads the account. In both cases currentBookId
 * "1" takes the success path; any other value closes the progress dialog, shows a toast and logs
 * currentBookUrl.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.RecordCache;

final class LoginResultHandler extends Handler {
    private MainActivity activity;

    LoginResultHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 264:
            Thread.currentThread().interrupt();
            if (activity.currentBookId.equals("1")) {
                String userName = activity.usernameInput.getText()
                        .toString();
                // The email test runs first, so a name that passes both checks logs in by email; a
                // name that passes neither goes to loginWithPassword.
                if (StorageUtils.isValidEmail(userName)) {
                    MainActivity.loginByEmail(activity);
                } else if (StorageUtils.isValidPhoneNumber(userName)) {
                    MainActivity.loginByPhone(activity);
                } else {
                    activity.loginWithPassword();
                }
            } else {
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                Toast.makeText(activity, "应用登录失败！", Toast.LENGTH_SHORT).show();
                System.out.println("APP登录失败！" + activity.currentBookUrl);
            }
            break;
        case 265:
            Thread.currentThread().interrupt();
            if (activity.currentBookId.equals("1")) {
                // The cached lists in settings and the RecordCache history are cleared before the
                // new user's account is loaded, so data from a previous session is not shown for
                // this user.
                MyApp.getInstance().settings.books = null;
                MyApp.getInstance().settings.chapters = null;
                MyApp.getInstance().settings.favorites = null;
                MyApp.getInstance().settings.history = null;
                MyApp.getInstance().settings.comments = null;
                MyApp.getInstance().settings.bookmarks = null;
                MyApp.getInstance().settings.notes = null;
                RecordCache.clearHistory();
                MyApp.getInstance().settings.extras = null;
                MyApp.getInstance().settings.recentItems = null;
                MyApp.getInstance().settings.searchResults = null;
                MyApp.getInstance().settings.cachedChapters = null;

                // loadingFlag is set to 1 before loadAccountInfo; FavoriteListHandler reads this
                // value to show the favorites list instead of only closing the dialog.
                activity.loadingFlag = 1;
                activity.loadAccountInfo();
            } else {
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                Toast.makeText(activity, "用户名或密码错误，登录失败！", Toast.LENGTH_SHORT).show();
                System.out.println("用户登录失败！" + activity.currentBookUrl);
            }
            break;
        default:
            break;
        }

    }

}
