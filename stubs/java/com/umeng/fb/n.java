/*
 * Stand-in for the outside feedback SDK's agent (an analytics service, not rebuilt): it
 * checks for no replies and opens no conversation.
 */
package com.umeng.fb;

import android.content.Context;

public final class n {

	public n(Context context) {
	}

	/** Syncs replies to earlier feedback: there are none here. */
	public void b() {
	}

	/** Opens the feedback conversation: there is no feedback service here. */
	public void e() {
	}
}
