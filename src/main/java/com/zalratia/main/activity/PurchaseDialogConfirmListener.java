/*
 * Confirm handler for the book detail purchase dialog: it dismisses purchaseDialog first, then
 * calls BookDetailActivity.startReload with the same activity.
 */
package com.zalratia.main.activity;

import android.view.View;

final class PurchaseDialogConfirmListener
  implements View.OnClickListener
{
  private BookDetailActivity activity;

  PurchaseDialogConfirmListener(BookDetailActivity paramBookDetailActivity)
  {
    this.activity = paramBookDetailActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.purchaseDialog.dismiss();
    BookDetailActivity.startReload(this.activity);
  }
}
