/*
 * Caches one comment row's text views and reply and praise buttons, alongside a reference to the
 * CommentAdapter that created it.
 */
package com.zalratia.main.base;

import android.widget.Button;
import android.widget.TextView;

public final class CommentViewHolder {

	public TextView nameView;
	public TextView timeView;
	public TextView contentView;
	public Button replyButton;
	private CommentAdapter owner;

	public CommentViewHolder(CommentAdapter owner) {
		super();
		this.owner = owner;
	}

	public TextView dateView;
	public Button praiseButton;
}
