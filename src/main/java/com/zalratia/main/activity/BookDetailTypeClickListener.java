/*
 * A click is forwarded to BookDetailActivity.openMainPage with MainActivity.PAGE_LISTEN, using the
 * activity stored at construction.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookDetailTypeClickListener implements View.OnClickListener {

	private BookDetailActivity activity;

	BookDetailTypeClickListener(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void onClick(View paramView) {
		BookDetailActivity.openMainPage(this.activity,
				MainActivity.PAGE_LISTEN);
	}
}
