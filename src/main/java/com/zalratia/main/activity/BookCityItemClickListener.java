/*
 * Opens the detail screen for a tapped row of the book list. It stores the row's BookDetail as the
 * app's current book and reports the click to Analytics. It then starts BookDetailActivity with
 * extras giving where it came from and the list's type, category index and keyword, and finishes
 * the list screen.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.api.BookDetail;

final class BookCityItemClickListener
  implements AdapterView.OnItemClickListener
{
  private BookCityActivity activity;

  BookCityItemClickListener(BookCityActivity paramBookCityActivity)
  {
    this.activity = paramBookCityActivity;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // A position outside bookList2 does nothing, so get() is never called with an out-of-range
    // index.
    if ((paramInt >= 0) && (paramInt < this.activity.bookList2.size()))
    {
      MyApp.getInstance().settings.setCurrentBook((BookDetail)this.activity.bookList2.get(paramInt));
      Analytics.trackBookClick(this.activity, MyApp.getInstance().settings.currentBook.id, MyApp.getInstance().settings.currentBook.categoryId);
      Intent localIntent = new Intent(this.activity, BookDetailActivity.class);
      Bundle localBundle = new Bundle();
      // The extras carry the list's query state, read from BookCityActivity's static fields at the
      // moment of the click.
      localBundle.putString("fromactivity", "bookcity");
      localBundle.putString("type", BookCityActivity.bookType);
      localBundle.putInt("item", BookCityActivity.categoryIndex);
      localBundle.putString("keyword", BookCityActivity.keyword);
      localIntent.putExtras(localBundle);
      this.activity.startActivity(localIntent);
      this.activity.overridePendingTransition(2130968581, 2130968589);
      // The list screen is finished only after the new activity has been started.
      this.activity.finish();
    }
  }
}
