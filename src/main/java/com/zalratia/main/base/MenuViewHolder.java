/*
 * Holds the two buttons of one keyword row; the package constructor just delegates to the private
 * one.
 */
package com.zalratia.main.base;

import android.widget.Button;

final class MenuViewHolder {

	Button firstButton;
	Button secondButton;
	private KeywordAdapter owner;

	MenuViewHolder(KeywordAdapter obj) {

		this(obj, (byte) 0);
	}

	private MenuViewHolder(KeywordAdapter obj, byte marker) {
		super();
		owner = obj;
	}

}
