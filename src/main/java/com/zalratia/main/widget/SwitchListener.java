package com.zalratia.main.widget;

/** Told when a {@link SlipButton} is switched. */
public interface SwitchListener {
	void onSwitchChanged(boolean checked);
}
