/*
 * A click opens MainActivity.PAGE_HOME through BookDetailActivity.openMainPage on the activity
 * given to the constructor.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookDetailTabClickListener implements View.OnClickListener {

	private BookDetailActivity activity;

	BookDetailTabClickListener(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void onClick(View paramView) {
		BookDetailActivity.openMainPage(this.activity,
				MainActivity.PAGE_HOME);
	}
}
