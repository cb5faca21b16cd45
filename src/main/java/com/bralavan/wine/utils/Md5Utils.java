/*
 * Hashes a string with MD5 after appending defaultSalt, then returns the 16 digest bytes as 32
 * uppercase hex characters, or "" if MD5 is unavailable.
 */
package com.bralavan.wine.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
	public static final String defaultSalt = "salt:uni-activity";

	public static String getMD5(String baseVal) {
		String result = "";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");

			byte[] values = md5.digest(String.format("%s%s", baseVal, defaultSalt).getBytes(StandardCharsets.UTF_8));

			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < values.length; i++) {
				// The & 0xF drops sign extension, so byte -1 gives "f" and "f", which end as "FF".
				String s0 = Integer.toHexString((values[i] >> 4) & 0xF);
				String s1 = Integer.toHexString(values[i] & 0xF);
				builder.append(s0).append(s1);
			}
			return builder.toString().toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			return result;
		}
	}
}
