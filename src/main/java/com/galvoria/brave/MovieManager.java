/*
 * Reads movie scripts from a packet into a table by id, then lets a later packet name a movie to
 * append to the started list.
 */
package com.galvoria.brave;

import com.galvoria.brave.net.Packet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Story movies: their lines by id, and the movies started. Drawing them is the renderer's.
 */
public final class MovieManager {
	public static Map allMovies = new HashMap();
	public static Packet pending;
	private static List movies = new ArrayList();

	public static List getMovies() {
		return movies;
	}

	/**
	 * Packet layout is the movie count, then for each movie its id, its line count and that many
	 * strings. A repeated id replaces the earlier lines.
	 */
	public static void load(Packet packet) throws IOException {
		int count = packet.readInt();
		for (int i = 0; i < count; i++) {
			int id = packet.readInt();
			int lineCount = packet.readInt();
			List lines = new ArrayList();
			for (int j = 0; j < lineCount; j++) {
				lines.add(packet.readString());
			}
			allMovies.put(id, lines);
		}
	}

	/**
	 * Starts the movie whose id the packet holds; an unknown id starts nothing.
	 */
	public static void start(Packet packet) throws IOException {
		// The int read is boxed to Integer, which matches the keys that load puts. The same movie
		// can be started more than once.
		List lines = (List) allMovies.get(packet.readInt());
		if (lines != null) {
			movies.add(lines);
		}
	}
}
