package com.zalratia.main.activity;

final class MainRefreshTask
  implements Runnable
{
  private MainActivity activity;

  MainRefreshTask(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  /**
   * Wraps refreshView.refresh() so it can be posted and run later.
   */
  public final void run()
  {
    this.activity.refreshView.refresh();
  }
}
