/*
 * Click handler that, on any click, asks BookCityActivity to switch its activity to the page that
 * MainActivity.PAGE_SETTINGS names.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookCityCategoryClickListener
  implements View.OnClickListener
{
  private BookCityActivity activity;

  BookCityCategoryClickListener(BookCityActivity paramBookCityActivity)
  {
    this.activity = paramBookCityActivity;
  }

  public final void onClick(View paramView)
  {
    BookCityActivity.switchPage(this.activity, MainActivity.PAGE_SETTINGS);
  }
}
