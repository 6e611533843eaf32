/*
 * Reacts to message 264 for the episode list. It first closes any progress dialog. On result code
 * "1" it shows a loading dialog and starts an OrderTask on a new thread. On any other code it
 * shows a short toast and prints currentBookUrl to standard output.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class EpisodeOrderHandler extends Handler {

    private EpisodeListActivity activity;

    EpisodeOrderHandler(final EpisodeListActivity a) {
        activity = a;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 264:
                Thread.currentThread().interrupt();
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                if (activity.currentBookId.equals("1")) {
                    // A cancelable, indeterminate dialog with an empty title is created only if
                    // none is visible; the one just dismissed is not showing, so a new one is
                    // normally created here.
                    if (activity.progressDialog == null
                            || !activity.progressDialog.isShowing()) {
                        activity.progressDialog = ProgressDialog.show(activity, "",
                                activity.loadingText, true, true);
                    }
                    new Thread(new OrderTask(activity)).start();
                } else {
                    Toast.makeText(activity, "下单（购买部）失败！", Toast.LENGTH_SHORT)
                            .show();
                    System.out.println("下单（购买部）失败！" + activity.currentBookUrl);
                }
                break;
            default:
                break;
        }
    }

}
