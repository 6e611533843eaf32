/*
 * Opens a confirmation dialog for cancelling a favorite. The positive button hands this listener
 * and the row position to ConfirmCancelFavoriteListener, which reads owner to reach the
 * FavoriteAdapter. The negative button only dismisses the dialog.
 */
package com.zalratia.main.base;

import android.app.AlertDialog;
import android.view.View;

final class FavoriteClickListener implements android.view.View.OnClickListener {
    /**
     * Package-visible because ConfirmCancelFavoriteListener reads it to start the adapter's
     * loading.
     */
    final FavoriteAdapter owner;
    private final int position;

    FavoriteClickListener(FavoriteAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.context);
        builder.setMessage("是否取消收藏？");
        builder.setTitle("取消收藏");
        builder.setPositiveButton("确定", new ConfirmCancelFavoriteListener(this, position));
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        builder.create().show();
    }
}
