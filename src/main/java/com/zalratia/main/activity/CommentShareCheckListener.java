/*
 * Checkbox listener for CommentSendActivity that copies the checked state into syncWeibo. It swaps
 * the box's drawable and text colour between the checked and unchecked looks, and saves the value
 * under the "share" preference key.
 */
package com.zalratia.main.activity;

import android.widget.CompoundButton;

import com.zalratia.main.util.UserConfigPrefs;

final class CommentShareCheckListener implements CompoundButton.OnCheckedChangeListener {
	private CommentSendActivity activity;
	CommentShareCheckListener(CommentSendActivity activity) {
    	this.activity = activity;
	}
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		activity.syncWeibo = isChecked;
		if (isChecked) {
			activity.syncCheckBox.setButtonDrawable(2130837595); // 选中
			
			// 设置字体颜色
			activity.syncCheckBox.setTextColor(activity.getResources().getColorStateList(2131099655));
		} else {
			activity.syncCheckBox.setButtonDrawable(2130837599); // 未选中
			
			// 设置字体颜色
			activity.syncCheckBox.setTextColor(activity.getResources().getColorStateList(2131099657));
		}
		
		// Written on every toggle, so the stored choice always matches the last state of the box.
		UserConfigPrefs prefs = new UserConfigPrefs(activity);
		prefs.putBoolean("share", activity.syncWeibo);
	}
}
