/*
 * Confirm button of the clear-cache dialog: it closes the dialog, records the settings click for
 * analytics and clears the cache through MainActivity. It then shows a success toast and resets
 * the shown cache size to 0K.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalratia.main.util.Analytics;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    private ClearCacheClickListener dialog;

    ClearCacheConfirmListener(ClearCacheClickListener dialog) {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface d, int id) {
        d.dismiss();
        Analytics.trackSetButClick(this.dialog.activity, "清除缓存");
        MainActivity.clearCache();

        Toast.makeText(this.dialog.activity, "清除缓存成功！", Toast.LENGTH_SHORT).show();
        this.dialog.activity.cacheDisplay.setText("缓存大小:0K");
    }
}
