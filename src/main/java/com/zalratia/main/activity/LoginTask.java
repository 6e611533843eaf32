/*
 * Signs in through the app status object, then posts message 264 to one of two MainActivity
 * handlers. The result's id and title are stored in currentBookId and currentBookUrl. On id "1"
 * its url becomes settings.bookUrl; on any other id bookUrl is set to null.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Hyperlink;

final class LoginTask implements Runnable {

    private MainActivity activity;

    LoginTask(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Looper.prepare();

        // These failure values stay in place if signIn throws, and bookUrl then keeps whatever
        // value it had before.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        try {

            Hyperlink hyperlink = MyApp.getInstance().status.signIn();
            activity.currentBookId = hyperlink.id;
            activity.currentBookUrl = hyperlink.title;
            if (activity.currentBookId.equals("1")) {
                MyApp.getInstance().settings.bookUrl = hyperlink.url;
                System.out.println("app登录");
            } else {
                MyApp.getInstance().settings.bookUrl = null;
            }

        } catch (Exception e) {

        }
        // On the login page the result goes to loginResultHandler; on any other page it goes to
        // listenHandler.
        if (MainActivity.currentPage == MainActivity.PAGE_LOGIN) {
            Message m = new Message();
            m.what = 264;
            activity.loginResultHandler.sendMessage(m);
        } else {
            Message m = new Message();
            m.what = 264;
            activity.listenHandler.sendMessage(m);
        }
    }

}
