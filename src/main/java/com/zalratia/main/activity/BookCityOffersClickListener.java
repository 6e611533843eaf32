/*
 * Handles the offers button. A logged-out user is sent to the login page; for a logged-in user the
 * drawer is closed and the AppConnect offers wall is shown.
 */
package com.zalratia.main.activity;

import android.view.View;

import cn.waps.AppConnect;

import com.zalratia.main.MyApp;

final class BookCityOffersClickListener
  implements View.OnClickListener
{
  private BookCityActivity activity;

  BookCityOffersClickListener(BookCityActivity paramBookCityActivity)
  {
    this.activity = paramBookCityActivity;
  }

  public final void onClick(View paramView)
  {
    // purchaseHintType is set before either branch, so it stays set to 1 even when the login page
    // is shown instead.
    MainActivity.purchaseHintType = 1;
    if (!MyApp.getInstance().settings.isLoggedIn())
    {
      BookCityActivity.switchPage(this.activity, MainActivity.PAGE_LOGIN);
      MainActivity.sortMode = 1;
    }
    else
    {
      BookCityActivity localBookCityActivity = this.activity;
      boolean bool = false;
      localBookCityActivity.drawerOpen = bool;
      BookCityActivity.showDrawer(this.activity, this.activity.drawerOpen);
      AppConnect.getInstance(this.activity).showOffers(this.activity);
    }
  }
}
