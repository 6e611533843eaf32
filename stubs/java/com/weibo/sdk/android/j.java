/*
 * Stand-in for the outside Weibo SDK (a sign-in and sharing service, not rebuilt): the
 * members the app calls, with no network. See README.
 */
package com.weibo.sdk.android;

/** An access token with its expiry. */
public class j {

	private final String token;
	private long expiresAt;

	/** expiresIn is in seconds from now; 0 or unparsable means no expiry. */
	public j(String token, String expiresIn) {
		this.token = token;
		try {
			long seconds = Long.parseLong(expiresIn);
			expiresAt = seconds == 0 ? 0 : System.currentTimeMillis() + seconds * 1000;
		} catch (NumberFormatException e) {
			expiresAt = 0;
		}
	}

	/** Whether the token is set and not expired. */
	public boolean a() {
		return token != null && token.length() > 0
				&& (expiresAt == 0 || System.currentTimeMillis() < expiresAt);
	}

	public String b() {
		return token;
	}

	public long d() {
		return expiresAt;
	}

	public void a(long expiresAt) {
		this.expiresAt = expiresAt;
	}
}
