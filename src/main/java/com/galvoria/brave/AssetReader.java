/*
 * Loads asset files whole into memory, and holds the segment loader that EventDispatcher queues
 * packet tasks on.
 */
package com.galvoria.brave;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetReader {
	/**
	 * One static loader is shared by every caller, so tasks from all sources run in one sequence.
	 */
	public static SegmentLoader segmentLoader = new SegmentLoader();

	/**
	 * Reads a whole asset; the path's leading '/' is dropped. Returns null when it can't be read.
	 */
	public static byte[] readBytes(String path, boolean encrypted) {
		try {
			// Only one leading slash is dropped, so "/data/a.bin" opens "data/a.bin".
			// LoongActivity.instance must already be set.
			InputStream in = LoongActivity.instance.getAssets().open(path.substring(path.startsWith("/") ? 1 : 0));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
