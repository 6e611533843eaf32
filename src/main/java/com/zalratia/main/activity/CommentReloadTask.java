/*
 * Runnable that calls CommentActivity.updateRefreshTime on the activity it was built with.
 */
package com.zalratia.main.activity;

final class CommentReloadTask implements Runnable {
	private CommentActivity activity;

	CommentReloadTask(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		CommentActivity.updateRefreshTime(this.activity);
	}
}
