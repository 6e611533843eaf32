/*
 * Background runnable that reloads settings.downloads for activity.programId. It uses
 * listTracksMode0 when downloadFlag is 0 and listTracksMode1 otherwise, then posts message 264 to
 * listHandler. If loading throws, the assignment is skipped and the previous list stays, but the
 * message is still sent.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.DownloadCache;

final class DownloadLoadTask implements Runnable {
	private MyDownloadChildActivity activity;
    DownloadLoadTask(MyDownloadChildActivity activity) {
    	this.activity = activity;
	}
	public final void run()
     {
         Looper.prepare();
        
         try
         {
         if (activity.downloadFlag == 0) {
        	 MyApp.getInstance().settings.downloads = DownloadCache.listTracksMode0(activity.programId);
         } else {
        	 MyApp.getInstance().settings.downloads = DownloadCache.listTracksMode1(activity.programId);
         }
         }
         catch (Exception exception)
         {
         }
         
         Message msg2 = new Message();
         msg2.what = 264;
         activity.listHandler.sendMessage(msg2);
     }
}
