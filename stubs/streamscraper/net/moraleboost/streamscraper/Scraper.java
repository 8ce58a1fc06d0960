// Stand-in for the streamscraper library, which no registry serves: only what MainActivity calls.
package net.moraleboost.streamscraper;

import java.net.URI;
import java.util.List;

/**
 * Reads what a streaming server says about its streams.
 */
public interface Scraper {

	List<Stream> scrape(URI uri) throws ScrapeException;
}
