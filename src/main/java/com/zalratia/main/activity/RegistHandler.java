/*
 * Reply handler for the registration screen, where activity.retryCount records which step is in
 * flight and so how each reply is read. Message 264 starts the task for the current step when
 * currentBookId reads "1". Message 265 closes the dialog and reports or advances: steps 4 and 5
 * save the username and move to login steps 6 and 7. Step 6 may go on to phone binding at step 8,
 * and steps 6, 7 and 8 end by opening MainActivity. When the id is not "1", each message instead
 * shows a per-step failure toast and prints the URL.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.util.RecordCache;
import com.zalratia.main.util.UserConfigPrefs;

final class RegistHandler extends Handler {
    private RegistActivity activity;

    RegistHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only 264 and 265 are handled; other codes have no effect.
        switch (msg.what) {
            case 264: {
                Thread.currentThread().interrupt();
                // Steps 0 to 3 are set by this package's listeners: 0 and 1 by the username field,
                // 2 by the phone field, and 3 by the code button. Each value from 0 to 5 starts
                // its step's task here, and values of 6 or more start nothing.
                if (activity.currentBookId.equals("1")) {
                    if (activity.retryCount == 0)
                        RegistActivity.startCheckTask(activity);
                    else if (activity.retryCount == 1) {
                        // A new dialog is shown only if none is already showing, so repeated
                        // replies do not stack dialogs. It is indeterminate and cancelable, and
                        // cancelling it runs DismissOnCancelListener2.
                        if (activity.progressDialog == null
                                || (!activity.progressDialog.isShowing())) {
                            activity.progressDialog = ProgressDialog.show(
                                    activity, "", activity.loadingText, true,
                                    true);
                            activity.progressDialog
                                    .setOnCancelListener(new DismissOnCancelListener2(
                                            activity));
                        }
                        Thread t = new Thread(new RegistResendTask(activity));
                        t.start();
                    } else if (activity.retryCount == 2)
                        new Thread(new CheckPhoneTask(activity)).start();
                    else if (activity.retryCount == 3)
                        RegistActivity.startCodeTask(activity);
                    else if (activity.retryCount == 4)
                        RegistActivity.startRegistTask(activity);
                    else if (activity.retryCount == 5)
                        RegistActivity.startResendTask(activity);
                } else {
                    // When currentBookId is not "1", no step runs: the dialog closes, a toast
                    // shows and the URL is printed.
                    if (activity.progressDialog != null)
                        activity.progressDialog.dismiss();
                    Toast.makeText(this.activity, "应用登录失败！", Toast.LENGTH_SHORT)
                            .show();
                    System.out.println("APP登录失败！" + activity.currentBookUrl);
                }
                break;
            }
            case 265: {
                Thread.currentThread().interrupt();
                // The dialog closes before any branch runs, so each later branch that starts
                // another request opens a fresh one.
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                if (activity.currentBookId.equals("1")) {
                    if (activity.retryCount == 0) {
                        // Steps 0 to 2 warn only when sendingCode is set; if it is clear, a 265 at
                        // these steps shows nothing.
                        if (activity.sendingCode)
                            Toast.makeText(activity, "用户名已存在，换个吧！",
                                    Toast.LENGTH_SHORT).show();
                    } else if (activity.retryCount == 1) {
                        if (activity.sendingCode)
                            Toast.makeText(activity, "该邮箱已注册，请重新输入！",
                                    Toast.LENGTH_SHORT).show();
                    } else if (activity.retryCount == 2) {
                        if (activity.sendingCode)
                            Toast.makeText(activity, "该手机已注册，请重新输入！",
                                    Toast.LENGTH_SHORT).show();
                    } else if (activity.retryCount == 3)
                        Toast.makeText(activity, "请注意查收验证码！",
                                Toast.LENGTH_SHORT).show();
                    else if (activity.retryCount == 4) {
                        // At step 4, the name typed in phoneInput becomes settings.author and is
                        // stored under "username". PasswordLoginTask then starts, so its reply is
                        // read by the step 6 branch.
                        MyApp.getInstance().settings.author = activity.phoneInput
                                .getText().toString();
                        UserConfigPrefs config = new UserConfigPrefs(
                                activity);
                        config.putString("username",
                                MyApp.getInstance().settings.author);
                        Toast.makeText(activity, "注册成功，恭喜您成为耳钉！",
                                Toast.LENGTH_SHORT).show();
                        // retryCount is raised before the thread starts, so no reply can arrive
                        // while the step still reads 4.
                        activity.retryCount = 6;
                        if (activity.progressDialog == null
                                || (!activity.progressDialog.isShowing())) {
                            activity.progressDialog = ProgressDialog.show(
                                    activity, "", activity.loadingText,
                                    true, true);
                            activity.progressDialog
                                    .setOnCancelListener(new DismissOnCancelListener7(
                                            activity));
                        }
                        Thread t = new Thread(
                                new PasswordLoginTask(activity));
                        t.start();
                    } else if (activity.retryCount == 5) {
                        // Step 5 mirrors step 4, but it moves to 7 and runs RegisterTask. The
                        // dialog cancel listener here is DismissOnCancelListener5.
                        MyApp.getInstance().settings.author = activity.phoneInput
                                .getText().toString();
                        UserConfigPrefs config = new UserConfigPrefs(
                                activity);
                        config.putString("username",
                                MyApp.getInstance().settings.author);
                        activity.retryCount = 7;
                        if (activity.progressDialog == null
                                || (!activity.progressDialog.isShowing())) {
                            activity.progressDialog = ProgressDialog.show(
                                    activity, "", activity.loadingText,
                                    true, true);
                            activity.progressDialog
                                    .setOnCancelListener(new DismissOnCancelListener5(
                                            activity));
                        }
                        Thread t = new Thread(new RegisterTask(activity));
                        t.start();
                    } else if (activity.retryCount == 6) {
                        // Step 6 applies the login. authToken goes to bookTitle, three settings
                        // flags are set, and the text of codeInput becomes status and is stored
                        // under "password". Cached lists and counts are then cleared around a call
                        // to BaseActivity.loadBookList.
                        MyApp.getInstance().settings.bookTitle = activity.authToken;
                        MyApp.getInstance().settings.autoSave = false;
                        MyApp.getInstance().settings.enabled = false;
                        MyApp.getInstance().settings.offline = true;
                        MyApp.getInstance().settings.status = activity.codeInput
                                .getText().toString();
                        UserConfigPrefs config = new UserConfigPrefs(
                                activity);
                        config.putString("password",
                                MyApp.getInstance().settings.status);
                        RecordCache.clearHistory();
                        // pendingCount goes to 0 and the static bookList and currentBook to null,
                        // so nothing loaded before this login stays in MyApp's static fields.
                        MyApp.pendingCount = 0;
                        MyApp.bookList = null;
                        MyApp.currentBook = null;
                        BaseActivity.loadBookList();
                        MyApp.getInstance().settings.extras = null;
                        MyApp.getInstance().settings.recentItems = null;
                        MyApp.getInstance().settings.searchResults = null;
                        MyApp.getInstance().settings.cachedChapters = null;

                        // 是否需要添加手机号！
                        if (activity.agreeCheck.isChecked()) {
                            activity.retryCount = 8;
                            if (activity.progressDialog == null
                                    || (!activity.progressDialog
                                    .isShowing())) {
                                activity.progressDialog = ProgressDialog.show(
                                        activity, "", activity.loadingText,
                                        true, true);
                                activity.progressDialog
                                        .setOnCancelListener(new RegistCancelListener(
                                                activity));
                            }
                            Thread t = new Thread(
                                    new RegistRequestTask(activity));
                            t.start();
                        } else {
                            Toast.makeText(activity, "登录成功！", Toast.LENGTH_SHORT)
                                    .show();
                            // MainActivity.currentPage is static, so it is set before
                            // startActivity so the new screen can read PAGE_ACCOUNT. finish then
                            // removes the registration screen.
                            MainActivity.currentPage = MainActivity.PAGE_ACCOUNT;
                            Intent intent = new Intent(
                                    activity,
                                    MainActivity.class);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(0, R.anim.zoom_exit);
                            activity.finish();
                        }
                    } else if (activity.retryCount == 7) {
                        // Step 7 repeats the step 6 reset with the same fields and keys. It always
                        // ends by opening MainActivity and never goes on to binding.
                        MyApp.getInstance().settings.bookTitle = activity.authToken;
                        MyApp.getInstance().settings.autoSave = false;
                        MyApp.getInstance().settings.enabled = false;
                        MyApp.getInstance().settings.offline = true;
                        MyApp.getInstance().settings.status = activity.codeInput
                                .getText().toString();
                        UserConfigPrefs config = new UserConfigPrefs(
                                activity);
                        config.putString("password",
                                MyApp.getInstance().settings.status);
                        RecordCache.clearHistory();
                        MyApp.pendingCount = 0;
                        MyApp.bookList = null;
                        MyApp.currentBook = null;
                        BaseActivity.loadBookList();
                        MyApp.getInstance().settings.extras = null;
                        MyApp.getInstance().settings.recentItems = null;
                        MyApp.getInstance().settings.searchResults = null;
                        MyApp.getInstance().settings.cachedChapters = null;
                        Toast.makeText(activity, "登录成功！", Toast.LENGTH_SHORT)
                                .show();
                        MainActivity.currentPage = MainActivity.PAGE_ACCOUNT;
                        Intent intent = new Intent(activity,
                                MainActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(0, R.anim.zoom_exit);
                        activity.finish();
                    } else if (activity.retryCount == 8) {
                        // At step 8, the number from passwordInput is kept in settings.language
                        // and stored under "mobile". The screen then closes to MainActivity, as
                        // the other login ends do.
                        MyApp.getInstance().settings.language = activity.passwordInput
                                .getText().toString();
                        UserConfigPrefs config = new UserConfigPrefs(
                                activity);
                        config.putString("mobile",
                                MyApp.getInstance().settings.language);
                        Toast.makeText(activity, "登录成功！", Toast.LENGTH_SHORT)
                                .show();
                        MainActivity.currentPage = MainActivity.PAGE_ACCOUNT;
                        Intent intent = new Intent(activity,
                                MainActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(0, R.anim.zoom_exit);
                        activity.finish();
                    }
                } else {
                    // Each step from 0 to 8 has its own toast and printed line, so a retryCount
                    // outside that range only closes the dialog.
                    if (activity.progressDialog != null)
                        activity.progressDialog.dismiss();
                    if (activity.retryCount == 0) {
                        Toast.makeText(activity, "用户名验证失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("用户名验证失败！" + activity.currentBookUrl);
                    } else if (activity.retryCount == 1) {
                        Toast.makeText(activity, "邮箱验证失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("邮箱验证失败！" + activity.currentBookUrl);
                    } else if (activity.retryCount == 2) {
                        Toast.makeText(this.activity, "手机号验证失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("手机号失败！" + activity.currentBookUrl);
                    } else if (activity.retryCount == 3) {
                        Toast.makeText(this.activity, "获取验证码失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("获取验证码失败！" + activity.currentBookUrl);
                    } else if (activity.retryCount == 4) {
                        Toast.makeText(this.activity, "用户名注册失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("用户名注册失败！" + activity.currentBookUrl);
                    } else if (activity.retryCount == 5) {
                        Toast.makeText(this.activity, "邮箱注册失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("邮箱注册失败！" + activity.currentBookUrl);
                    } else if (activity.retryCount == 7) {
                        Toast.makeText(activity, "邮箱登录失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("邮箱登录失败！" + activity.currentBookUrl);
                    } else if (activity.retryCount == 6) {
                        Toast.makeText(activity, "用户登录失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("用户登录失败！" + activity.currentBookUrl);
                    } else if (activity.retryCount == 8) {
                        Toast.makeText(this.activity, "用户手机绑定失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("用户手机绑定失败！" + activity.currentBookUrl);
                    }
                }
                break;
            }
        }
    }
}
