/*
 * Starts a keyword search from a history row. On a click it reads the text of the entry at the
 * stored position and clears the app's keywordBooks. It then opens BookCityActivity with type
 * "keywords", that keyword and searchtype 0, slides the screens and finishes the current activity.
 */
package com.zalratia.main.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.activity.BookCityActivity;
import com.zalratia.main.feed.HistoryEntry;

final class KeywordSearchListener implements View.OnClickListener
{
    private final int position;
	private HistoryAdapter owner;

    KeywordSearchListener(HistoryAdapter owner, int paramInt)
    {
    	this.owner = owner;
    	this.position = paramInt;
    }

    public final void onClick(View view)
    {
        // A position outside the current item list, e.g. after the list shrank, makes the click do
        // nothing.
        if ((this.position < 0) || (this.position >= owner.items.size()))
            return;
        
        MyApp.getInstance().settings.keywordBooks = null;
        Intent nextIntent = new Intent(owner.context, BookCityActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putString("type", "keywords");
        localBundle.putString("keyword", ((HistoryEntry)owner.items.get(position)).getText());
        localBundle.putInt("searchtype",0);
        nextIntent.putExtras(localBundle);
        owner.activity.startActivity(nextIntent);
        owner.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        owner.activity.finish();
    }
}
