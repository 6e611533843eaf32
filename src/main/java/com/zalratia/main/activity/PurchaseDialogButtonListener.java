/*
 * Button handler for the book detail purchase dialog that closes the dialog and then opens the
 * AppConnect offers screen from the shared instance for that activity.
 */
package com.zalratia.main.activity;

import android.view.View;

import cn.waps.AppConnect;

final class PurchaseDialogButtonListener
  implements View.OnClickListener
{
  private BookDetailActivity activity;

  PurchaseDialogButtonListener(BookDetailActivity paramBookDetailActivity)
  {
    this.activity = paramBookDetailActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.purchaseDialog.dismiss();
    AppConnect.getInstance(this.activity).showOffers(this.activity);
  }
}
