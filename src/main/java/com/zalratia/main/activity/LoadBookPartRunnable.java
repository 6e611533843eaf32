/*
 * Background job for the book-part screen. It calls fetchRelatedPrograms for the current book only
 * when settings hold no cached entries, and stores the returned pages there. It always posts
 * message code 264 to the activity's handler3 afterwards.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.Chapter;

final class LoadBookPartRunnable implements Runnable
{
    private BookPartActivity activity;
    
    LoadBookPartRunnable(BookPartActivity activity)
    {
        this.activity = activity;
    }
    
    public void run()
    {
        // Looper.prepare throws if this thread already has a Looper, so each run needs a fresh
        // thread.
        Looper.prepare();
        
        try
        {
            // A non-empty cache skips the fetch, so the entries stay until something else clears
            // or replaces cachedEntries.
            if (MyApp.getInstance().settings.cachedEntries == null || MyApp.getInstance().settings.cachedEntries.size() <= 0)
            {
                Chapter chapter = AudioStoreClient.fetchRelatedPrograms(MyApp.getInstance().settings.currentBook.id, MyApp.getInstance().settings.currentBook.type);
                MyApp.getInstance().settings.cachedEntries = chapter.pages;
            }
        } catch(Exception e)
        {
        }
        
        // Any exception from the fetch is swallowed above, so this message is still sent and the
        // waiting screen is notified even when nothing was loaded.
        Message message = new Message();
        message.what = 264;
        activity.handler3.sendMessage(message);
    }
}
