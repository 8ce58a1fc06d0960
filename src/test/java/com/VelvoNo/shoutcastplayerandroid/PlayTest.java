/*
 * Checks playback as a user sees it. A clicked station starts the MediaPlayer and fills the
 * now-playing texts, and a second click releases the first player. The connect dialog's Cancel and
 * the stop button clear the player and the remembered station, Copy URL reads the playing URL, and
 * a .pls file plays its last File entry. The shared state is all static: MusicService.mPlayer,
 * MainActivity.dialog2, urlPublic and settings.
 */
package com.VelvoNo.shoutcastplayerandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

public class PlayTest extends AppCase {

	private String dialogTitle() {
		return ((TextView) MainActivity.dialog2.findViewById(R.id.textTitle)).getText().toString();
	}

	@Test
	public void clickedStationPlaysAndShowsWhatItIsPlaying() throws Exception {
		search("jazz");
		play(1, "Blue Note Radio");
		assertTrue(MusicService.mPlayer.isPlaying());
		assertEquals("Blue Note Radio", dialogTitle());
		assertFalse(MainActivity.dialog2.isShowing());
		assertEquals("The Quartet - Naima Blue", text(R.id.textViewLocalTime1));
		// Exact format: the genre, then bitrate and listeners in brackets, with two spaces between
		// them and one at the end.
		assertEquals("Jazz [bitrate: 192]  [listeners: 310] ", text(R.id.textViewLocalTime2));
		// Stream 1002 belongs to Blue Note Radio, and its URL is kept in settings under
		// URL_PLAYING.
		assertTrue(MainActivity.settings.getString(MainActivity.URL_PLAYING, "").endsWith("/stream/1002"));
	}

	@Test
	public void secondStationReplacesTheFirst() throws Exception {
		search("jazz");
		play(0, "Smooth Jazz Lounge");
		MediaPlayer first = MusicService.mPlayer;
		play(1, "Blue Note Radio");
		assertNotSame(first, MusicService.mPlayer);
		// END is the state that ShadowMediaPlayer gives a released player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals("The Quartet - Naima Blue", text(R.id.textViewLocalTime1));
	}

	@Test
	public void cancelInTheConnectDialogStopsThePlayer() throws Exception {
		search("jazz");
		// Clearing the static dialog lets the wait below see the one that this click creates.
		MainActivity.dialog2 = null;
		list.performItemClick(null, 0, 0);
		// Only the main looper runs: the dialog shows before MusicService has its intent.
		assertTrue(Host.waitFor(() -> shadowOf(Looper.getMainLooper()).idle(), () -> MainActivity.dialog2 != null));
		assertTrue(MainActivity.dialog2.isShowing());
		// Cancel is pressed before preparation can finish, so no player may survive it.
		MainActivity.dialog2.findViewById(R.id.dialogButtonCancel).performClick();
		Host.pump();
		assertNull(MusicService.mPlayer);
		assertFalse(MainActivity.dialog2.isShowing());
	}

	@Test
	public void stopButtonStopsAndForgetsTheStation() throws Exception {
		search("jazz");
		play(0, "Smooth Jazz Lounge");
		tap(R.id.imageViewStopSongs);
		assertNull(MusicService.mPlayer);
		assertEquals("Stop button pressed", text(R.id.textViewRecordPlaying));
		assertEquals("---", text(R.id.textViewLocalTime1));
		assertEquals("---", text(R.id.textViewLocalTime2));
		// Both remembered keys must be removed, not just set to empty values.
		assertFalse(MainActivity.settings.contains(MainActivity.STATION_PLAYING));
		assertFalse(MainActivity.settings.contains(MainActivity.URL_PLAYING));
	}

	@Test
	public void copyUrlCopiesThePlayingUrlOrAsksForAStation() throws Exception {
		search("jazz");
		play(0, "Smooth Jazz Lounge");
		shadowOf(activity).clickMenuItem(R.id.action_clipboard);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip holds the full stream URL of the playing station.
		assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/stream/1001"));
		tap(R.id.imageViewStopSongs);
		shadowOf(activity).clickMenuItem(R.id.action_clipboard);
		// After stop there is no URL to copy, so a toast is shown instead.
		assertEquals("start playing a station first", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playlistsLastFileLineIsPlayed() throws Exception {
		File pls = new File(activity.getExternalCacheDir(), "two.pls");
		FileWriter out = new FileWriter(pls);
		// Two File lines: the last one, File2, must win, both as the service intent's data and in
		// settings.
		out.write("[playlist]\nFile1=http://127.0.0.1:1/first\nFile2=http://127.0.0.1:1/second\n");
		out.close();
		// readPlsFile is called directly with a local path, so no download is involved.
		activity.readPlsFile(pls.getPath());
		Intent started = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals("http://127.0.0.1:1/second", started.getDataString());
		assertEquals("http://127.0.0.1:1/second", MainActivity.settings.getString(MainActivity.URL_PLAYING, null));
	}

	@Test
	public void playlistWithoutAStreamAddressDoesNotCrash() throws Exception {
		// A remembered URL is stored first so that the test can see it removed.
		MainActivity.settings.edit().putString("url_Public_Remember", "http://127.0.0.1:1/before").commit();
		File pls = new File(activity.getExternalCacheDir(), "empty.pls");
		FileWriter out = new FileWriter(pls);
		// File1 with an empty value gives no address; the remembered URL must be cleared and
		// urlPublic must stay null.
		out.write("[playlist]\nFile1=\n");
		out.close();
		activity.readPlsFile(pls.getPath());
		assertTrue(Host.waitFor(() -> !MainActivity.settings.contains("url_Public_Remember")));
		assertNull(MainActivity.urlPublic);
	}
}
