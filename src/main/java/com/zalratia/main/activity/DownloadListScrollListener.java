/*
 * Keeps the list's scroll position in the static AppState.updateFlag, where any code using
 * AppState can read it; scroll-state changes do nothing.
 */
package com.zalratia.main.activity;

import android.widget.AbsListView;

import com.zalratia.main.util.AppState;

final class DownloadListScrollListener
  implements AbsListView.OnScrollListener
{
  private MainActivity activity;

  DownloadListScrollListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  /**
   * Every scroll event stores the first visible item position in AppState.updateFlag.
   */
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    AppState.updateFlag = paramInt1;
  }

  /**
   * Left empty, so idle, touch and fling transitions change nothing.
   */
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
