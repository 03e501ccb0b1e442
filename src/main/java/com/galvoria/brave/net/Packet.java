/*
 * Wraps server bytes in a DataInputStream, so all numbers are big-endian and reads must follow the
 * sender's field order.
 */
package com.galvoria.brave.net;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * A packet from the game server, read in order. Reading past its end throws IOException.
 */
public final class Packet {
	private final DataInputStream in;

	public Packet(byte[] data) {
		in = new DataInputStream(new ByteArrayInputStream(data));
	}

	public byte readByte() throws IOException {
		return in.readByte();
	}

	public byte readStatus() throws IOException {
		return in.readByte();
	}

	public int readInt() throws IOException {
		return in.readInt();
	}

	public long readLong() throws IOException {
		return in.readLong();
	}

	public int[] readIntArray() throws IOException {
		// The count comes first, then that many ints. A negative count throws
		// NegativeArraySizeException.
		int[] values = new int[in.readInt()];
		for (int i = 0; i < values.length; i++) {
			values[i] = in.readInt();
		}
		return values;
	}

	public String readString() throws IOException {
		// Modified UTF-8 with a two-byte length prefix, as written by DataOutput.writeUTF.
		return in.readUTF();
	}
}
