package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.ListenRecord;
import com.zalratia.main.util.RecordCache;

/**
 * Records a listen sent to a screen: a message whose obj is a ListenRecord is kept in the
 * logged-in history (RecordCache) or in the guest history (ListenHistory), as loadBookList reads
 * them back.
 */
final class RecordListenHandler extends Handler {

	private BaseActivity activity;

	RecordListenHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!(msg.obj instanceof ListenRecord)) {
			return;
		}
		if (MyApp.getInstance().settings.isLoggedIn()) {
			RecordCache.addRecordTrimmed((ListenRecord) msg.obj);
		} else {
			ListenHistory.addListen((ListenRecord) msg.obj);
		}
	}
}
