package com.zalratia.main.activity;

/**
 * Runnable form of pullToRefresh.completeRefresh(), for posting rather than calling directly.
 */
final class CommentViewUpdater implements Runnable {
	private CommentActivity activity;

	CommentViewUpdater(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.pullToRefresh.completeRefresh();
	}
}
