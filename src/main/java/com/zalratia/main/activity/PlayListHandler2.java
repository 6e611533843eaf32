/*
 * Handles message code 264 on the play-list screen. It dismisses any progress dialog. If
 * currentBookId equals "1", it shows a new cancellable progress dialog and starts
 * PlayListQueryTask on a new thread. Any other id gives a failure toast and a console line with
 * currentBookUrl; other message codes are ignored.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class PlayListHandler2 extends Handler 
{
    private PlayListActivity activity;
    
    PlayListHandler2(PlayListActivity activity)
    {
        this.activity = activity;
    }
    
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 264:
            Thread.currentThread().interrupt();
            if (activity.progressDialog != null)
                activity.progressDialog.dismiss();
            
            // currentBookId must be non-null, because equals is called on it.
            if (activity.currentBookId.equals("1"))
            {
                // After the dismiss above the dialog is not showing, so a new one is created; the
                // last two arguments of show make it indeterminate and cancelable.
                if (activity.progressDialog == null || !activity.progressDialog.isShowing())
                {
                    activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
                }
                
                // The query runs on its own thread, so the handler returns right away.
                Thread thread = new Thread(new PlayListQueryTask(activity));
                thread.start();
            }
            else
            {
                Toast.makeText(activity, "下单（购买部）失败！", Toast.LENGTH_SHORT).show();
                System.out.println("下单（购买部）失败！" + activity.currentBookUrl);
            }
            break;
        }
    }
}
