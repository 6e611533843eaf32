/*
 * Background runnable that fetches the current book's episodes through AudioStoreClient, passing
 * "1" and episodeCount as strings, and, when the returned list is not null, copies pageCount,
 * totalCount and episodes into MyApp.currentBook. It then sends message 264 to
 * MediaPlayerActivity's coverHandler whether the fetch worked or threw.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.BookCatalog;

final class ReloadTask implements Runnable
{
    private MediaPlayerActivity activity;
    
    ReloadTask(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void run() 
    {
        Looper.prepare();
        
        try
        {
        	AudioStoreClient apiClient = AudioStoreClient.getInstance();
            // A count of 120 becomes "120"; the book is read through currentBook.get() on each
            // use.
            BookCatalog bookCatalog = apiClient.fetchEpisodes(MyApp.currentBook.get().id, MyApp.currentBook.get().type, "1", MyApp.currentBook.get().episodeCount + "");
            
            // 查询成功后将结果保存到当前书籍
            if (bookCatalog.episodes != null)
            {
                MyApp.currentBook.get().pageCount = bookCatalog.pageCount;
                MyApp.currentBook.get().totalCount = bookCatalog.totalCount;
                MyApp.currentBook.get().episodes = bookCatalog.episodes;
            }
        }
        catch(Exception e)
        {
        }

        Message message = new Message();
        message.what = 264;
        activity.coverHandler.sendMessage(message);
    }
}
