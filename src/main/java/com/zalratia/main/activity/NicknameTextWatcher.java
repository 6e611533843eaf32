/*
 * Warns while the nickname is being typed. Only onTextChanged does any work; the before and after
 * callbacks are empty.
 */
package com.zalratia.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.zalratia.main.util.StorageUtils;

final class NicknameTextWatcher implements TextWatcher {
	private UserInfoModifyActivity activity;
	
	NicknameTextWatcher(UserInfoModifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		String nickname = activity.nickEdit.getText().toString();
		int strLength = nickname.length();
		
		// Reads the field rather than s. Lengths 0, 1 and above 16 show nothing here; within 2–16
		// the toast appears only when isValidUsername returns true.
		if (strLength > 1 && strLength <= 16) {
			if (StorageUtils.isValidUsername(nickname)) {
				Toast.makeText(activity, "昵称长度在2-16个字之间！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
