package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;

/**
 * Shows the listened list, then toasts a hint when settings.listenRecords is null or empty. The
 * progress dialog is not touched here.
 */
final class ListenedEmptyHandler extends Handler {
    private MainActivity activity;

    ListenedEmptyHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 264:
            Thread.currentThread().interrupt();
            MainActivity.showListenRecords(activity);
            if (MyApp.getInstance().settings.listenRecords == null
                    || MyApp.getInstance().settings.listenRecords.size() <= 0) {
                Toast.makeText(activity, "您还没有听过任何节目哦～", Toast.LENGTH_SHORT)
                        .show();
            }
            break;
        default:
            break;
        }

    }

}
