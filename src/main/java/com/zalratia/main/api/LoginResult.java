package com.zalratia.main.api;

/**
 * The user centre's reply to a user-info request: code and content, then the user's fields.
 */
public final class LoginResult {

	public String code;
	public String content;
	public String uuid;
	public String nickName;
	public String userName;
	public String email;
	public String emailLoginStatus;
	public String mobileNo;
	public String mobileLoginStatus;
	public String lastIpAddress;
	public String lastLoginTime;
	public String imsi;
	public String imei;
	public Object coins;
	public Object points;
	public String balance;
	public String token;
}
