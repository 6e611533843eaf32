/*
 * Reacts to message code 264, the value LoadBookPartRunnable posts when it finishes. On that code
 * it dismisses any progress dialog, copies the shared cachedEntries from settings into the
 * activity's bookList3 and rebuilds the list with initList; other codes are ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.MyApp;

final class BookPartHandler extends Handler 
{
    private BookPartActivity activity;
    
    BookPartHandler(BookPartActivity activity)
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
        
            activity.bookList3 = MyApp.getInstance().settings.cachedEntries;
            activity.initList();
        }
    }

}
