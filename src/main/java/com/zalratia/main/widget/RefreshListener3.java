package com.zalratia.main.widget;

/** The book city's name for a {@link PullRefreshListener}. */
public interface RefreshListener3 extends PullRefreshListener {
}
