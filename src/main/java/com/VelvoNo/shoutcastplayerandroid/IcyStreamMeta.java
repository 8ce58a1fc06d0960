/*
 * Fetches the key/value fields of one ICY metadata block from the stream URL in
 * MainActivity.urlPublic, and caches them for the getters. Each read opens its own connection,
 * skips one audio block of icy-metaint bytes, parses only the metadata block after it and closes
 * the stream. getArtist and getTitle both split the cached title at its first " - ", so they
 * always agree with each other.
 */
package com.VelvoNo.shoutcastplayerandroid;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the ICY metadata (StreamTitle='Artist - Title';) that a stream sends between its audio
 * blocks when asked with "Icy-MetaData: 1". The stream is the one now playing,
 * MainActivity.urlPublic; it is read on first use and again on each refreshMeta.
 */
public class IcyStreamMeta {

	private static final Pattern FIELD = Pattern.compile("(\\w+)='(.*?)';");

	/**
	 * Null until the first successful read. A failed refreshMeta leaves the previous map in place,
	 * because the assignment happens only after read returns.
	 */
	private Map<String, String> metadata;

	public void refreshMeta() throws IOException {
		metadata = read(MainActivity.urlPublic);
	}

	public String getStreamTitle() throws IOException {
		if (metadata == null) {
			refreshMeta();
		}
		String title = metadata.get("StreamTitle");
		return title == null ? "" : title;
	}

	/** The part of the stream title before " - ", or all of it when it has none. */
	public String getArtist() throws IOException {
		String streamTitle = getStreamTitle();
		// Example: "Artist - Title" has the dash at 6, which gives "Artist" here and substring(9),
		// "Title", in getTitle. Only the first " - " splits, so "A - B - C" gives "A" and "B - C".
		int dash = streamTitle.indexOf(" - ");
		return dash < 0 ? streamTitle : streamTitle.substring(0, dash).trim();
	}

	/** The part of the stream title after " - ", or "" when it has none. */
	public String getTitle() throws IOException {
		String streamTitle = getStreamTitle();
		int dash = streamTitle.indexOf(" - ");
		return dash < 0 ? "" : streamTitle.substring(dash + 3).trim();
	}

	private static Map<String, String> read(URL url) throws IOException {
		if (url == null) {
			throw new IOException("no stream is playing");
		}
		URLConnection connection = url.openConnection();
		connection.setRequestProperty("Icy-MetaData", "1");
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		// getHeaderField connects, so the request header and the timeouts must be set before it. A
		// server that ignores Icy-MetaData sends no icy-metaint and gets the exception below.
		String metaInt = connection.getHeaderField("icy-metaint");
		if (metaInt == null) {
			throw new IOException("the stream sends no metadata");
		}
		DataInputStream stream = new DataInputStream(connection.getInputStream());
		try {
			// The audio block comes first, then one byte giving the metadata length in 16s.
			stream.readFully(new byte[Integer.parseInt(metaInt.trim())]);
			// Example: a length byte of 2 reads 32 bytes. A byte of 0 reads nothing and yields an
			// empty map, so the title becomes "".
			byte[] block = new byte[stream.readUnsignedByte() * 16];
			stream.readFully(block);
			Map<String, String> fields = new HashMap<String, String>();
			// trim also strips the NUL bytes that pad the block to its multiple of 16.
			Matcher matcher = FIELD.matcher(new String(block, "UTF-8").trim());
			while (matcher.find()) {
				fields.put(matcher.group(1), matcher.group(2));
			}
			return fields;
		} finally {
			stream.close();
		}
	}
}
