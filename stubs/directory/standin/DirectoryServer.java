// Stand-in for the SHOUTCAST station directory and the radio stations' servers, which can't be
// had here: a small HTTP server on 127.0.0.1 answering from ../stations.tsv.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reached through http.proxyHost/http.proxyPort for the directory's own URLs, so it answers by
 * host and path: api.shoutcast.com /legacy/stationsearch, /legacy/Top500 and /legacy/genresearch
 * as a station list, yp.shoutcast.com /sbin/tunein-station.pls?id= as a playlist whose stream is
 * http://127.0.0.1:port/stream/id, and that stream's URL as its server's status page.
 */
public class DirectoryServer {

	private static final String[] FIELDS = { "id", "name", "mt", "br", "genre", "ct", "lc" };

	private final List<Map<String, String>> stations = new ArrayList<Map<String, String>>();
	private final HttpServer server;

	public DirectoryServer(int port) throws IOException {
		BufferedReader data = new BufferedReader(new InputStreamReader(
				DirectoryServer.class.getResourceAsStream("/stations.tsv"), StandardCharsets.UTF_8));
		data.readLine();
		for (String line; (line = data.readLine()) != null;) {
			String[] values = line.split("\t");
			Map<String, String> station = new HashMap<String, String>();
			for (int i = 0; i < FIELDS.length; i++) {
				station.put(FIELDS[i], values[i]);
			}
			stations.add(station);
		}
		data.close();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
		String target = host.replaceFirst(":\\d+$", "") + uri.getPath();
		Map<String, String> query = query(uri.getRawQuery());
		String type = "text/xml";
		String body = null;
		if (target.equals("api.shoutcast.com/legacy/stationsearch")) {
			body = stationList(find("search", query), query);
		} else if (target.equals("api.shoutcast.com/legacy/genresearch")) {
			body = stationList(find("genre", query), query);
		} else if (target.equals("api.shoutcast.com/legacy/Top500")) {
			List<Map<String, String>> top = new ArrayList<Map<String, String>>(stations);
			top.sort(Comparator.comparingInt((Map<String, String> s) -> Integer.parseInt(s.get("lc"))).reversed());
			body = stationList(top.subList(0, Math.min(500, top.size())), query);
		} else if (target.equals("yp.shoutcast.com/sbin/tunein-station.pls")) {
			Map<String, String> station = byId(query.get("id"));
			type = "audio/x-scpls";
			body = station == null ? null
					: "[playlist]\nFile1=http://127.0.0.1:" + port() + "/stream/" + station.get("id") + "\nTitle1="
							+ station.get("name") + "\nLength1=-1\nNumberOfEntries=1\nVersion=2\n";
		} else if (uri.getPath().startsWith("/stream/")) {
			// A stream URL answers with an HTML status page and no audio, whatever headers the
			// request carries. It never sends icy-metaint, so IcyStreamMeta reading it stops with
			// "the stream sends no metadata". A station's real server, by contrast, streams audio
			// and sends icy-metaint when asked with Icy-MetaData: 1.
			Map<String, String> station = byId(uri.getPath().substring("/stream/".length()));
			type = "text/html";
			body = station == null ? null : statusPage(station);
		}
		byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Stations whose genre is the given one, or for "search" whose name, genre or song holds it. */
	private List<Map<String, String>> find(String parameter, Map<String, String> query) {
		String wanted = query.getOrDefault(parameter, "").toLowerCase(Locale.ROOT);
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> station : stations) {
			String genre = station.get("genre").toLowerCase(Locale.ROOT);
			boolean match = parameter.equals("genre") ? genre.equals(wanted)
					: (station.get("name") + "\n" + genre + "\n" + station.get("ct")).toLowerCase(Locale.ROOT)
							.contains(wanted);
			if (match) {
				found.add(station);
			}
		}
		return found;
	}

	private Map<String, String> byId(String id) {
		for (Map<String, String> station : stations) {
			if (station.get("id").equals(id)) {
				return station;
			}
		}
		return null;
	}

	private static String stationList(List<Map<String, String>> found, Map<String, String> query) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<stationlist>\n");
		for (Map<String, String> station : found) {
			if (query.containsKey("mt") && !query.get("mt").equals(station.get("mt"))) {
				continue;
			}
			xml.append("<station");
			for (String field : FIELDS) {
				xml.append(' ').append(field).append("=\"").append(escape(station.get(field))).append('"');
			}
			xml.append("/>\n");
		}
		return xml.append("</stationlist>\n").toString();
	}

	private static String statusPage(Map<String, String> station) {
		return "<html><body><table>\n" + row("Stream Status",
				"Stream is up at " + station.get("br") + " kbps with " + station.get("lc") + " of 1000 listeners")
				+ row("Stream Title", station.get("name")) + row("Stream Genre", station.get("genre"))
				+ row("Current Song", station.get("ct")) + "</table></body></html>\n";
	}

	private static String row(String label, String value) {
		return "<tr><td>" + label + ": </td><td><b>" + escape(value) + "</b></td></tr>\n";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}

	private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return query;
	}
}
