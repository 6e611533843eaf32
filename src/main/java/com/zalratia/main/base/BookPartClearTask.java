/*
 * Runs on a worker thread and uses the server or the local database depending on
 * settings.isLoggedIn(). clearHandler then dismisses the progress dialog for either code and
 * redraws the list only for 264.
 */
package com.zalratia.main.base;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.RecordDao;

/**
 * Removes the current book from the collection and reports the result to the adapter's handler:
 * 264 for success, 0 otherwise.
 */
final class BookPartClearTask implements Runnable
{
	private BookPartAdapter owner;

    BookPartClearTask(BookPartAdapter owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        // A Looper must exist on this thread before any Handler can be created on it.
        Looper.prepare();
        boolean success = false;
        try
        {
            if (MyApp.getInstance().settings.isLoggedIn())
            {
                // The bookmark name for owner.book is looked up first. The server delete counts
                // only when the reply's name equals "1", and only then are the local bookmark and
                // book entries removed.
                String token = MyApp.getInstance().settings.findBookmarkName(owner.book);
                if (MyApp.getInstance().status.deleteFavorit(MyApp.getInstance().settings.bookTitle, token).name.equals("1"))
                {
                    success = true;
                    MyApp.getInstance().settings.removeBookmark(token);
                    MyApp.getInstance().settings.removeBook(owner.book.id);
                }
                else
                {
                    success = false;
                }
            }
            else
            {
            	// When not logged in, the local record for this book is deleted.
            	success = RecordDao.deleteById(owner.book.bookId);
                if (success)
                    MyApp.getInstance().settings.records = RecordDao.loadAll();
            }
        }
        catch (Exception localException2)
        {
        }
        Message localMessage = new Message();
        localMessage.what = success ? 264 : 0;
        owner.clearHandler.sendMessage(localMessage);
    }
}
