/*
 * Test helper over the Android log that Robolectric captures.
 */
package com.galvoria.brave;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** The messages logged under a tag, in order. */
public final class Logs {
	public static List messages(String tag) {
		List messages = new ArrayList();
		// Messages stay in the order ShadowLog recorded them.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** How many messages under the tag contain the text. */
	public static int count(String tag, String text) {
		int count = 0;
		for (Object message : messages(tag)) {
			// Substring match, so a message counts once however often the text appears in it.
			if (((String) message).contains(text)) {
				count++;
			}
		}
		return count;
	}
}
