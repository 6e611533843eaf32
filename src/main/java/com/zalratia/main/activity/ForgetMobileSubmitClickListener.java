package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class ForgetMobileSubmitClickListener implements OnClickListener {
	private ForgetMobileActivity activity;
	
	ForgetMobileSubmitClickListener(ForgetMobileActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String mobile;
		mobile = activity.mobileInput.getText().toString();
		// An empty number and a malformed number get the same toast.
		if (mobile == null || mobile.length() <= 0) {
			Toast.makeText(activity, "请输入11位手机号！", Toast.LENGTH_SHORT).show();
		} else {
			if (!StorageUtils.isValidPhoneNumber(mobile)) {
				Toast.makeText(activity, "请输入11位手机号！", Toast.LENGTH_SHORT).show();
			} else {

				// The countdown starts before the session check, on both paths.
				ForgetMobileActivity.startCountdown(activity);

				if (MyApp.getInstance().settings.bookUrl == null
						|| MyApp.getInstance().settings.bookUrl.length() <= 0) {
					// The dialog is cancelable, so the back key cancels it through
					// ForgetMobileCancelListener. With no session id the login task runs first;
					// otherwise the code is requested directly.
					activity.progressDialog = ProgressDialog.show(activity, "",
							activity.loadingText, true, true);
					activity.progressDialog
							.setOnCancelListener(new ForgetMobileCancelListener(activity));
					Thread thread = new Thread(new ForgetMobileLoginTask(activity));
					thread.start();
				} else {
					ForgetMobileActivity.sendVerifyRequest(activity);
				}
			}
		}
	}
}
