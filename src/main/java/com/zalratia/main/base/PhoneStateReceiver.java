/*
 * Sends state extras to the media-player service in response to phone-call broadcasts. An outgoing
 * call or ringing sends state 4. A return to idle sends state 2 only if a ring came while
 * MyApp.pendingCount was non-zero. SMS broadcasts are logged and ignored.
 */
package com.zalratia.main.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zalratia.main.MyApp;

public class PhoneStateReceiver extends BroadcastReceiver {   
	/**
	 * Static so the call's progress carries across separate broadcasts for ringing, offhook and
	 * idle, even if each broadcast reaches a different receiver instance.
	 */
	private static boolean ringing = false;
	private static String incomingNumber = null;
	private static boolean resumeAfterCall = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("PhoneStatReceiver", "收到广播");
		if(intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
			Log.i("PhoneStatReceiver", "收到短信");
			return;
		}else if(intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")){
			// Clearing this stops later offhook or idle broadcasts from logging the outgoing call
			// as an answered incoming one.
			ringing = false;
			String outgoingNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
			Log.i("PhoneStatReceiver", "呼叫：" + outgoingNumber);
			context.startService(new Intent("com.zalratia.main.mediaplayer").setPackage(context.getPackageName()).putExtra("state", 4));
			return;
		}
		// Any other action reads the current call state from TelephonyManager rather than from the
		// intent.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		switch(tm.getCallState()) {
		case TelephonyManager.CALL_STATE_RINGING:
			ringing = true;
			incomingNumber = intent.getStringExtra("incoming_number");
			context.startService(new Intent("com.zalratia.main.mediaplayer").setPackage(context.getPackageName()).putExtra("state", 4));
			Log.i("PhoneStatReceiver", "来电："	+ incomingNumber);
			// Resuming is armed only when pendingCount is non-zero at the moment the phone rings.
			if(MyApp.pendingCount != 0) {
				resumeAfterCall = true;
			}
			break;
		case  TelephonyManager.CALL_STATE_OFFHOOK://接电话
			if (ringing) {
				Log.i("PhoneStatReceiver", "接听：" + incomingNumber);
			}
			break;
		case TelephonyManager.CALL_STATE_IDLE://挂断电话
			if (ringing) {
				Log.i("PhoneStatReceiver", "挂断");
			}
			if(resumeAfterCall) {
				// Cleared before sending, so state 2 is sent at most once per armed ring.
				resumeAfterCall = false;
				context.startService(new Intent("com.zalratia.main.mediaplayer").setPackage(context.getPackageName()).putExtra("state", 2));
			}
			break;
		}
	}
}
