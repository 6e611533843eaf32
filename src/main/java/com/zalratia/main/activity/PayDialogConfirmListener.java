/*
 * Confirm button of the pay dialog, which hides payDialog, shows a cancelable loading dialog and
 * starts PlayListCommitTask on a new thread.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.view.View;

final class PayDialogConfirmListener implements android.view.View.OnClickListener {
	private PlayListActivity activity;
	
	PayDialogConfirmListener(PlayListActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onClick(View arg0) {
    	activity.payDialog.dismiss();
    	
    	// A progress dialog already on screen is reused, so repeated taps do not stack dialogs;
    	// the commit thread starts either way.
    	if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
    		activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
    		activity.progressDialog.setOnCancelListener(new PlayListCancelListener(activity));
    	}
		
    	new Thread(new PlayListCommitTask(activity)).start();
    }
}
