/*
 * Validates the nickname field on click. If it passes, starts a background thread that sends it:
 * an update runnable when settings.bookUrl is non-empty, otherwise a request runnable.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class NicknameClickListener implements View.OnClickListener {
	private UserInfoModifyActivity activity;
	
	NicknameClickListener(UserInfoModifyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		String nickname = activity.nickEdit.getText().toString();
		
		if (nickname == null || nickname.length() <= 0) {
			Toast.makeText(activity, "请输入昵称！", Toast.LENGTH_SHORT).show();
		} else {
			// Checks run in order and stop at the first hit: empty text, then
			// StorageUtils.isValidUsername returning true, then a length outside 2–16 (for example
			// 1 or 17 characters).
			if (StorageUtils.isValidUsername(nickname)) {
				Toast.makeText(activity, "昵称长度在2-16个字之间！", Toast.LENGTH_SHORT).show();
			} else {
				int strLength = nickname.length();
				
				if (strLength < 2 || strLength > 16) {
					Toast.makeText(activity, "昵称长度在2-16个字之间！", Toast.LENGTH_SHORT).show();
				} else {
					if (MyApp.getInstance().settings.bookUrl != null && MyApp.getInstance().settings.bookUrl.length() > 0) {
		    			new Thread(new NicknameUpdateRunnable(activity)).start();
		    		} else {
		    			new Thread(new NicknameRequestRunnable(activity)).start();
		    		}
				}
			}
		}
    }
}
