// Stand-in for the streamscraper library, which no registry serves: only what MainActivity calls.
package net.moraleboost.streamscraper;

/**
 * A status page that could not be fetched or read.
 */
public class ScrapeException extends Exception {

	public ScrapeException(String message) {
		super(message);
	}

	public ScrapeException(String message, Throwable cause) {
		super(message, cause);
	}
}
