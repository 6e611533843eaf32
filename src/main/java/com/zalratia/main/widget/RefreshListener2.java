package com.zalratia.main.widget;

/** The home and top-list screens' name for a {@link LoadMoreListener}. */
public interface RefreshListener2 extends LoadMoreListener {
}
