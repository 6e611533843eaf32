package com.zalratia.main.activity;

final class RefreshTask
  implements Runnable
{
  private MainActivity activity;

  RefreshTask(MainActivity paramMainActivity)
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
