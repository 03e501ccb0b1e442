/*
 * Turns Base64 key text into bytes and reports malformed text as the checked exception b instead
 * of an unchecked one.
 */
package cn.uc.gamesdk.f.b;

import android.util.Base64;

/**
 * Base64, the encoding of key files.
 */
public class a {
	// 解码Base64文本，格式错误时抛出b
	public static byte[] b(byte[] text) throws b {
		try {
			return Base64.decode(text, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			throw new b("bad base64", e);
		}
	}
}
