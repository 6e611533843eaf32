/*
 * Stand-in for the feedback SDK's conversation screen: there is no feedback service here, so it
 * only says so. Back closes it.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public final class FeedbackScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setPadding(32, 32, 32, 32);
		text.setText("意见反馈\n\n反馈服务暂不可用，您的意见无法发送。");
		setContentView(text);
	}
}
