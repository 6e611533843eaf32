/*
 * Caches the single text view of a SleepTimerAdapter row; it is created with the adapter that owns
 * it.
 */
package com.zalratia.main.base;

import android.widget.TextView;

final class TextViewHolder {
	TextView textView;
	private SleepTimerAdapter owner;

	TextViewHolder(SleepTimerAdapter owner) {
		this.owner = owner;
	}
}
