/*
 * Collects device facts once, in the constructor: the time, OS and SDK versions, brand, model,
 * local IP, device id, subscriber id, language and screen metrics. Most of these lookups sit
 * inside one try block that swallows any failure, so fields after the failing step stay null or 0.
 * getNetworkType works differently: it is computed again on each call from the active connection,
 * and it also stores the lowercase type name in networkType.
 */
package com.zalratia.main.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;

public final class DeviceInfo {

	/**
	 * A SimpleDateFormat is held per instance, and the pattern gives strings such as "2020-01-31
	 * 08:05:09".
	 */
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private String currentTime;
	private String ipAddress;
	private String deviceId;
	private String osVersion;
	private String sdkVersion;
	private String language;
	private String brand;
	private String model;
	private String screenSize;
	private String subscriberId;
	private String networkType;
	private int screenWidth;
	private int screenHeight;
	private Context context;

	public DeviceInfo(Context c) {
		context = c;
		currentTime = dateTimeFormat.format(new java.util.Date());
		osVersion = android.os.Build.VERSION.RELEASE;
		sdkVersion = android.os.Build.VERSION.SDK;
		brand = android.os.Build.BRAND;
		model = android.os.Build.MODEL;
		ipAddress = findLocalIp();
		try {
			// "phone" is the value of Context.TELEPHONY_SERVICE.
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) c.getSystemService("phone");
			try {
				deviceId = tm.getDeviceId();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			// The ANDROID_ID lookup runs only when getDeviceId returned null or threw, which left
			// deviceId null.
			if (deviceId == null) {
				// 如果获取不到IMEI 那么就获取androidId来代替
				try {
					deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(),
							android.provider.Settings.Secure.ANDROID_ID);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				subscriberId = tm.getSubscriberId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			language = java.util.Locale.getDefault().getLanguage();
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The metrics come from casting the context to an Activity. If that cast or any
			// earlier step in the outer try throws, screenSize, screenWidth and screenHeight stay
			// unset. On success the size string looks like "1080*1920".
			screenSize = dm.widthPixels + "*" + dm.heightPixels;
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
		} catch (Exception e) {

		}
	}

	private static boolean isValidIp(String ip) {
		boolean valid = false;
		if (ip != null) {
			String[] ipAddr = ip.split("\\.");
			if (ipAddr != null) {
				if (ipAddr.length == 4) {
					valid = true;
					for (int i = 0; i < ipAddr.length; i++) {
						try {
							int ipVal = Integer.parseInt(ipAddr[i]);
							if (ipVal < 0 || ipVal > 255) {
								valid = false;
								break;
							}
						} catch (Exception e) {
							valid = false;
							break;
						}
					}
				}
			}
		}

		return valid;
	}

	// 只看每个网卡的第一个地址，遇到回环地址即返回。
	private static String findLocalIp() {
		// Looks at only the first address of each interface, and on meeting a loopback address
		// returns whatever ret holds at that moment. A later valid address overwrites an earlier
		// one, and an invalid one, such as IPv6, resets ret to "".
		String ret = "";
		try {
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				Enumeration<InetAddress> enumIpAddr = en.nextElement().getInetAddresses();
				if (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (inetAddress.isLoopbackAddress()) {
						return ret;
					}
					ret = inetAddress.getHostAddress().toString();
					if (!isValidIp(ret)) {
						ret = "";
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("LOG_TAG", ex.toString());
		}
		return ret;
	}

	/**
	 * 获取网络类型。
	 * 
	 * @return 1代表wifi；2代表cmnet；3代表cmwap ; 4代表uninet ; 5代表uniwap ; 6代表3gnet ;7代表3gwap ;
	 *         8代表ctnet ;9代表ctwap ;10代表internet；-1代表无网络或未知。
	 */
	public int getNetworkType() {
		// Returns -1 when there is no connection, when there is no active NetworkInfo, or when the
		// name matches none of the listed values.
		int type = -1;
		if (StorageUtils.isNetworkConnected(context)) {
			// 先判断连接方式。
			android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context
					.getSystemService(context.CONNECTIVITY_SERVICE);
			android.net.NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni == null) {
				return type;
			}
			// 判断网络类型。
			if (ni.getTypeName().equals("WIFI")) {
				this.networkType = "wifi";
			} else {
				try {
					// On mobile networks the type is taken from getExtraInfo(). If that is null,
					// the exception path stores "未知", which matches no branch and so gives -1.
					this.networkType = ni.getExtraInfo().toLowerCase();
				} catch (Exception e) {
					e.printStackTrace();
					this.networkType = "未知";
				}
			}
			// Lowercasing and trimming make " CMNET " match "cmnet" and return 2.
			networkType = networkType.toLowerCase().trim();
			if (networkType.length() != 0) {
				if (networkType.equals("wifi")) {
					type = 1;
				} else if (networkType.equals("cmnet")) {
					type = 2;
				} else if (networkType.equals("cmwap")) {
					type = 3;
				} else if (networkType.equals("uninet")) {
					type = 4;
				} else if (networkType.equals("uniwap")) {
					type = 5;
				} else if (networkType.equals("3gnet")) {
					type = 6;
				} else if (networkType.equals("3gwap")) {
					type = 7;
				} else if (networkType.equals("ctnet")) {
					type = 8;
				} else if (networkType.equals("ctwap")) {
					type = 9;
				} else if (networkType.equals("internet")) {
					type = 10;
				} 
			}
		}
		return type;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getSubscriberId() {
		return subscriberId;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * @return the screenWidth
	 */
	public int getScreenWidth() {
		return screenWidth;
	}

	/**
	 * @return the screenHeight
	 */
	public int getScreenHeight() {
		return screenHeight;
	}

}
