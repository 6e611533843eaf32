package com.zalratia.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;

final class DeleteClickListener implements View.OnClickListener {
    final MainActivity activity;

    DeleteClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for confirmation only when settings.downloadList holds items. Null or empty just toasts that
     * there is nothing downloaded, and the confirm button is handled by DeleteConfirmListener.
     */
    public final void onClick(final View v) {
        if (MyApp.getInstance().settings.downloadList != null
                && MyApp.getInstance().settings.downloadList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    activity);
            builder.setMessage("是否删除下载？");
            builder.setTitle("删除下载");
            builder.setPositiveButton("确定",
                    new DeleteConfirmListener(this));
            builder.setNegativeButton("取消",
                    new DeleteCancelListener(this));
            builder.create().show();
        } else {
            Toast.makeText(activity, "没有下载内容！", Toast.LENGTH_SHORT).show();
        }
    }

}
