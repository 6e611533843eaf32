package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

/**
 * The send button of the comment screen: sends a non-empty comment.
 */
final class CommentSendClickListener implements View.OnClickListener {

	private CommentSendActivity activity;

	CommentSendClickListener(CommentSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.commentInput.getText().toString().trim().length() <= 0) {
			Toast.makeText(activity, "请输入评论内容！", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.sendComment();
	}
}
