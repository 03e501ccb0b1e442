/*
 * Reads all of a stream's text as UTF-8 by copying it through a character buffer into a string.
 */
package cn.uc.gamesdk.f;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Stream helpers.
 */
public class e {
	// 读取流中的全部文本
	public static String a(InputStream in) throws IOException {
		StringWriter writer = new StringWriter();
		// The stream is not closed here, so the caller still owns it.
		a(new InputStreamReader(in, "UTF-8"), writer);
		return writer.toString();
	}

	// 复制全部字符，返回字符数
	public static int a(Reader reader, Writer writer) throws IOException {
		char[] buffer = new char[4096];
		int count = 0;
		int n;
		while ((n = reader.read(buffer)) != -1) {
			writer.write(buffer, 0, n);
			count += n;
		}
		// The count is in characters, not bytes, and an empty reader gives 0.
		return count;
	}
}
