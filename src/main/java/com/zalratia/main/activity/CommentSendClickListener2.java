/*
 * Click listener that opens CommentSendActivity, passing the static CommentActivity.fromActivity
 * value under "fromactivity". It then applies a custom transition and finishes CommentActivity, so
 * that screen is not kept behind the new one.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class CommentSendClickListener2 implements View.OnClickListener {
	private CommentActivity activity;
    CommentSendClickListener2(CommentActivity activity) {
    	this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity, CommentSendActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("fromactivity", CommentActivity.fromActivity);
		intent.putExtras(bundle);//传值
		activity.startActivity(intent);
	    
		activity.overridePendingTransition(2130968578, 2130968577);
		activity.finish();
	}
}
