// Stand-in for the streamscraper library, which no registry serves: only what MainActivity calls.
package net.moraleboost.streamscraper;

/**
 * One stream as its server's status page describes it.
 */
public class Stream {

	private final String title;
	private final String genre;
	private final String currentSong;
	private final String bitRate;
	private final int currentListenerCount;

	public Stream(String title, String genre, String currentSong, String bitRate, int currentListenerCount) {
		this.title = title;
		this.genre = genre;
		this.currentSong = currentSong;
		this.bitRate = bitRate;
		this.currentListenerCount = currentListenerCount;
	}

	public String getTitle() {
		return title;
	}

	public String getGenre() {
		return genre;
	}

	public String getCurrentSong() {
		return currentSong;
	}

	public String getBitRate() {
		return bitRate;
	}

	public int getCurrentListenerCount() {
		return currentListenerCount;
	}
}
