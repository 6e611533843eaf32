package com.zalratia.main.widget;

/** The home and top-list screens' name for a {@link PullRefreshListener}. */
public interface RefreshListener extends PullRefreshListener {
}
