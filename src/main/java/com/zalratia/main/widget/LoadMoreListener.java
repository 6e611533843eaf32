package com.zalratia.main.widget;

/** Told when the user pulls a {@link PullToRefreshView} up past its end to load more. */
public interface LoadMoreListener {
	void onLoadMore();
}
