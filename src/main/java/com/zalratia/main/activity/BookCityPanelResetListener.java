/*
 * Click handler that closes the BookCityActivity drawer if it is open, clearing drawerOpen before
 * passing it to showDrawer; a click while the drawer is closed does nothing.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookCityPanelResetListener
  implements View.OnClickListener
{
  private BookCityActivity activity;

  BookCityPanelResetListener(BookCityActivity paramBookCityActivity)
  {
    this.activity = paramBookCityActivity;
  }

  public final void onClick(View paramView)
  {
    if (this.activity.drawerOpen)
    {
      BookCityActivity localBookCityActivity = this.activity;
      boolean bool = false;
      localBookCityActivity.drawerOpen = bool;
      BookCityActivity.showDrawer(this.activity, this.activity.drawerOpen);
    }
  }
}
