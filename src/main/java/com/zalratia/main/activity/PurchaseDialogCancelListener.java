/*
 * Click handler for a BookDetailActivity button that backs out of the purchase dialog and resets
 * the app-wide playing flag.
 */
package com.zalratia.main.activity;

import android.view.View;

import com.zalratia.main.util.AppState;

final class PurchaseDialogCancelListener
  implements View.OnClickListener
{
  private BookDetailActivity activity;

  PurchaseDialogCancelListener(BookDetailActivity paramBookDetailActivity)
  {
    this.activity = paramBookDetailActivity;
  }

  /**
   * Closes the purchase dialog and clears AppState.isPlaying.
   */
  public final void onClick(View paramView)
  {
    this.activity.purchaseDialog.dismiss();
    // The flag is static, so every screen that reads it sees this reset.
    AppState.isPlaying = false;
  }
}
