/*
 * Caches the image and text view of one GridAdapter cell; it is created with the adapter that owns
 * it.
 */
package com.zalratia.main.base;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextViewHolder {
	ImageView imageView;
	TextView textView;
	private GridAdapter owner;

	ImageTextViewHolder(GridAdapter owner) {
		this.owner = owner;
	}
}
