/*
 * Item click handler for the grid of downloaded books. In edit mode a tap flips that cell's check
 * mark in gridAdapter. Otherwise it opens MyDownloadChildActivity for the tapped book.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.BookInfo;

final class DownloadGridItemClickListener
  implements AdapterView.OnItemClickListener
{
  private MainActivity activity;

  DownloadGridItemClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Positions outside settings.downloadList are ignored, so a stale tap after the list shrinks
    // does nothing.
    if ((paramInt >= 0) && (paramInt < MyApp.getInstance().settings.downloadList.size()))
    {
      if (this.activity.editMode)
      {
        // Flips the cell's state, so tapping a checked cell unchecks it.
        boolean bool = !this.activity.gridAdapter.isChecked(paramInt);
        this.activity.gridAdapter.setChecked(paramInt, bool);
      }
      else
      {
        Intent localIntent = new Intent(this.activity, MyDownloadChildActivity.class);
        Bundle localBundle = new Bundle();
        // The child screen receives the book's categoryId, groupId and title under the keys cid,
        // pgid and title.
        localBundle.putString("cid", ((BookInfo)MyApp.getInstance().settings.downloadList.get(paramInt)).categoryId);
        localBundle.putString("pgid", ((BookInfo)MyApp.getInstance().settings.downloadList.get(paramInt)).groupId);
        localBundle.putString("title", ((BookInfo)MyApp.getInstance().settings.downloadList.get(paramInt)).title);
        // The activity's current listMode goes along as downloadFlag.
        localBundle.putInt("downloadFlag", this.activity.listMode);
        localIntent.putExtras(localBundle);
        this.activity.startActivity(localIntent);
        // Takes an enter and an exit animation. The exit one differs from the one
        // DownloadItemClickListener uses.
        this.activity.overridePendingTransition(2130968578, 2130968585);
      }
    }
  }
}
