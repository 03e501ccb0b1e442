/*
 * Blank test: null, "" and "  " all give true.
 */
package cn.uc.gamesdk.f;

/**
 * String helpers.
 */
public class f {
	// 空或空白
	public static boolean c(String text) {
		return text == null || text.trim().length() == 0;
	}
}
