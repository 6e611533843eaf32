/*
 * Stand-in for the outside feedback SDK's agent (an analytics service, not rebuilt): it
 * checks for no replies, and its conversation is FeedbackScreen, which says that no feedback
 * service is here.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public final class n {

	private final Context context;

	public n(Context context) {
		this.context = context;
	}

	/** Syncs replies to earlier feedback: there are none here. */
	public void b() {
	}

	/** Opens the feedback conversation: the stand-in's screen. */
	public void e() {
		context.startActivity(new Intent(context, FeedbackScreen.class));
	}
}
