/*
 * Select-all checkbox listener for MyDownloadChildActivity. When settings.downloads holds items,
 * it checks or unchecks every row in the adapter that downloadFlag selects and swaps the box
 * drawable to match.
 */
package com.zalratia.main.activity;

import android.widget.CompoundButton;

import com.zalratia.main.MyApp;

final class DownloadCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private MyDownloadChildActivity activity;
    DownloadCheckedListener(MyDownloadChildActivity activity) {
    	this.activity = activity;
	}
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// With a null or empty list nothing happens, so the drawable keeps its old look.
		if ((MyApp.getInstance().settings.downloads != null) && (MyApp.getInstance().settings.downloads.size() > 0)) {
        	// 列表记录是否选中
    		if (activity.downloadFlag == 0) {
    			activity.episodeAdapter.setAllChecked(isChecked);
    		} else {
    			activity.downloadAdapter.setAllChecked(isChecked);
    		}
    		
    		if (isChecked) {
    			activity.selectAllBox.setButtonDrawable(2130837574); // 选中
    		} else {
    			activity.selectAllBox.setButtonDrawable(2130837598); // 未选中
    		}
    	
        }
	}
}
