/*
 * A click opens MainActivity.PAGE_BOOK through BookDetailActivity.openMainPage, passing the
 * activity kept from construction.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookDetailCategoryClickListener implements View.OnClickListener {

	private BookDetailActivity activity;

	BookDetailCategoryClickListener(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void onClick(View paramView) {
		BookDetailActivity.openMainPage(this.activity,
				MainActivity.PAGE_BOOK);
	}
}
