// Stand-in for the streamscraper library, which no registry serves: only what MainActivity calls.
package net.moraleboost.streamscraper.scraper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.moraleboost.streamscraper.ScrapeException;
import net.moraleboost.streamscraper.Scraper;
import net.moraleboost.streamscraper.Stream;

/**
 * Fetches a SHOUTCAST server's HTML status page and reads its rows, each a label cell and a bold
 * value cell: "Stream Status" ("Stream is up at 128 kbps with 42 of 100 listeners"), "Stream
 * Title", "Stream Genre" and "Current Song".
 */
public class ShoutCastScraper implements Scraper {

	private static final Pattern ROW = Pattern
			.compile("<td[^>]*>\\s*([^<]+?):\\s*</td>\\s*<td[^>]*>\\s*<b>(.*?)</b>", Pattern.DOTALL);
	private static final Pattern STATUS = Pattern.compile("at (\\d+) kbps with (\\d+) of \\d+ listeners");

	@Override
	public List<Stream> scrape(URI uri) throws ScrapeException {
		String page = fetch(uri);
		Map<String, String> rows = new HashMap<String, String>();
		Matcher row = ROW.matcher(page);
		while (row.find()) {
			rows.put(row.group(1).trim(), unescape(row.group(2)));
		}
		String status = rows.get("Stream Status");
		Matcher up = STATUS.matcher(status == null ? "" : status);
		if (!up.find()) {
			throw new ScrapeException("no stream is up at " + uri);
		}
		return Collections.singletonList(new Stream(rows.get("Stream Title"), rows.get("Stream Genre"),
				rows.get("Current Song"), up.group(1), Integer.parseInt(up.group(2))));
	}

	private static String fetch(URI uri) throws ScrapeException {
		try {
			HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new ScrapeException("HTTP " + connection.getResponseCode() + " from " + uri);
				}
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream page = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					page.write(buffer, 0, n);
				}
				in.close();
				return page.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException | IllegalArgumentException e) {
			throw new ScrapeException("cannot read " + uri, e);
		}
	}

	private static String unescape(String html) {
		return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
				.replace("&amp;", "&");
	}
}
