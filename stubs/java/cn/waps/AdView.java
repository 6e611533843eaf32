/*
 * Stand-in for the outside offer-wall SDK (an ad and points service, not rebuilt): the points
 * balance starts at 0 and nothing is shown. See README.
 */
package cn.waps;

import android.content.Context;
import android.widget.LinearLayout;

public final class AdView {

	public AdView(Context context, LinearLayout layout) {
	}

	/** Shows no advertisement. */
	public void DisplayAd() {
	}
}
