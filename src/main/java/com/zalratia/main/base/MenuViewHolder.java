package com.zalratia.main.base;

import android.widget.Button;

/**
 * Caches the two buttons of a menu row.
 */
final class MenuViewHolder {

	Button firstButton;
	Button secondButton;
	private BookCityAdapter2 owner;

	MenuViewHolder(BookCityAdapter2 obj) {

		// The byte argument is never read; both constructors only store the adapter.
		this(obj, (byte) 0);
	}

	private MenuViewHolder(BookCityAdapter2 obj, byte marker) {
		super();
		owner = obj;
	}

}
