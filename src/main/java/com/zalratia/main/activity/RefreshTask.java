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
   * Ends the pull refresh that onRefresh started, posted to run later.
   */
  public final void run()
  {
    this.activity.refreshView.completeRefresh();
  }
}
