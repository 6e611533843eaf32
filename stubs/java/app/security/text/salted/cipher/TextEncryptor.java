/*
 * Stand-in for the outside TextEncryptor library, which is not served by any registry.
 * encrypt() is a deterministic one-way function: lower-case hex SHA-256 of salt + text.
 * The local user-centre server in stubs/ computes the same function.
 */
package app.security.text.salted.cipher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TextEncryptor {

	private final String text;
	private final String salt;

	public TextEncryptor(String text, String salt) {
		this.text = text;
		this.salt = salt;
	}

	public String encrypt() {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256")
					.digest((salt + text).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
