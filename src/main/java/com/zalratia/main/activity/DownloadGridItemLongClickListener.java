/*
 * Long-press handler for the grid of downloaded books that asks whether to delete the pressed
 * book. The confirm button goes to DeleteDownloadedBookListener with this listener and the
 * position, and the cancel button goes to DismissDialogListener2.
 */
package com.zalratia.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;

final class DownloadGridItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final MainActivity activity;

  DownloadGridItemLongClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if ((paramInt >= 0) && (paramInt < MyApp.getInstance().settings.downloadList.size()))
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
      localBuilder.setMessage("是否删除下载？");
      localBuilder.setTitle("删除下载");
      localBuilder.setPositiveButton("确定", new DeleteDownloadedBookListener(this, paramInt));
      localBuilder.setNegativeButton("取消", new DismissDialogListener2(this));
      localBuilder.create().show();
    }
    // Returning true consumes the long press even when the position is out of range, so no item
    // click follows it.
    return true;
  }
}
