/*
 * Checks the directory features against the server's station data: keyword search, Top 500, genre
 * menu items, blank input, a cancelled download and a refused connection.
 */
package com.VelvoNo.shoutcastplayerandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.PowerManager;
import android.widget.EditText;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

public class DirectoryTest extends AppCase {

	@Test
	public void keywordSearchListsTheMatchingStations() throws Exception {
		// The search matches a station's name, genre or current song, and the results keep the
		// order of the station data.
		assertEquals(Arrays.asList("Smooth Jazz Lounge", "Blue Note Radio"), search("jazz"));
		// The two words match as one substring, so only the station containing "blue note" is
		// left.
		assertEquals(Arrays.asList("Blue Note Radio"), search("blue note"));
	}

	@Test
	public void emptySearchAsksForWordsAndFetchesNothing() throws Exception {
		((EditText) activity.findViewById(R.id.searchInput)).setText("   ");
		tap(R.id.large_search_icon);
		assertEquals("You have not entered anything", ShadowToast.getTextOfLatestToast());
		assertNull(list.getAdapter());
		// Blank input must not even write the search cache file.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "SearchCache/search.xml").exists());
	}

	@Test
	public void top500ListsAllStationsByListeners() throws Exception {
		assertEquals(Arrays.asList("Classic Rock Arena", "Club 90s", "Smooth Jazz Lounge", "Blue Note Radio",
				"Soul Kitchen", "Baroque Hall"), listed(() -> Host.selectMenuItem(activity, "Top 500")));
	}

	@Test
	public void genreItemListsThatGenre() throws Exception {
		assertEquals(Arrays.asList("Soul Kitchen"), listed(() -> Host.selectMenuItem(activity, "Classic R&B")));
	}

	@Test
	public void cancelledSearchReleasesItsWakeLock() throws Exception {
		// The download waits, so the dialog is cancelled while it runs.
		ShadowPausedAsyncTask.overrideExecutor(new ArrayList<Runnable>()::add);
		((EditText) activity.findViewById(R.id.searchInput)).setText("jazz");
		activity.findViewById(R.id.large_search_icon).performClick();
		// The lock must be held from the click onward, and the cancel alone has to release it.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		ShadowDialog.getLatestDialog().cancel();
		Host.pump();
		assertFalse(lock.isHeld());
		assertNull(list.getAdapter());
	}

	@Test
	public void failedDownloadShowsItsError() throws Exception {
		String proxyPort = System.getProperty("http.proxyPort");
		// Binding port 0 and then closing the socket gives a port that nothing listens on, so the
		// proxied request is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			// The failed download still installs a new adapter, but with no rows.
			assertTrue(search("jazz").isEmpty());
		} finally {
			System.setProperty("http.proxyPort", proxyPort);
		}
		// The toast carries the exception's own text after its prefix.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download error: java.net.ConnectException"));
	}
}
