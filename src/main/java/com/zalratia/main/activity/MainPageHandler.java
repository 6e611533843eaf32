/*
 * Handler for MainActivity that answers message 264 by showing an ad inside the layout with id
 * adlinear; every other message code is ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.zalratia.main.R;

import cn.waps.AdView;

final class MainPageHandler extends Handler {
	private MainActivity activity;
	
	MainPageHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
            	Thread.currentThread().interrupt();
            	
            	LinearLayout adlayout = (LinearLayout) activity.findViewById(R.id.adlinear);
            	// A fresh AdView is built for each 264 message, inside the adlinear layout.
            	AdView adView = new AdView(activity,adlayout);
            	adView.DisplayAd();   // 调用此方法显示广告
            	
            	break;
            default:
                break;
       }
    }
}
