/*
 * Checked exception that a.b throws for bad Base64, with the decoder's error as its cause.
 */
package cn.uc.gamesdk.f.b;

/**
 * Thrown when key text is not valid Base64.
 */
public class b extends Exception {
	public b(String message, Throwable cause) {
		super(message, cause);
	}
}
