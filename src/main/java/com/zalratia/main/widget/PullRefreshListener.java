package com.zalratia.main.widget;

/** Told when the user pulls a {@link PullToRefreshView} down to refresh it. */
public interface PullRefreshListener {
	void onRefresh();
}
