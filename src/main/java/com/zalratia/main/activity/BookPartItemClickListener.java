/*
 * Opens the detail screen for a tapped book. The chosen entry becomes the current book in shared
 * settings and the click is tracked. The book-part screen is then finished, and BookDetailActivity
 * starts with extras naming where to return.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.Analytics;

final class BookPartItemClickListener implements AdapterView.OnItemClickListener
{
    private BookPartActivity activity;
    
    BookPartItemClickListener(BookPartActivity activity)
    {
        this.activity = activity;
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) 
    {
        // Taps whose position is outside 0 to bookList3.size() - 1 are ignored, so with an empty
        // list every tap does nothing.
        if (position >= 0 && position < activity.bookList3.size())
        {
            MyApp.getInstance().settings.setCurrentBook((BookDetail) activity.bookList3.get(position));
            
            // currentBook is read back after setCurrentBook, so the tracked id and name are the
            // ones settings now holds.
            Analytics.trackBookClick(activity, MyApp.getInstance().settings.currentBook.id, MyApp.getInstance().settings.currentBook.name);
            
            activity.finish();
            
            Intent intent = new Intent(activity, BookDetailActivity.class);
            
            Bundle bundle = new Bundle();
            // The extras pass on the caller recorded in fromActivity and mark this screen,
            // "bookpart", as the return target.
            bundle.putString("fromactivity", activity.fromActivity);
            bundle.putString("returnactivity", "bookpart");
            bundle.putString("returntype", "new");
    	    intent.putExtras(bundle);
            
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 2130968592);
        }
    }
}
