/*
 * Runs the favourites flow end to end. Stations are added while they play, the folder button lists
 * them from the database, a click plays the saved URL, a long press deletes one, and the info
 * button opens About.
 */
package com.VelvoNo.shoutcastplayerandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

public class FavouritesTest extends AppCase {

	/**
	 * Adds the stations in a fixed order, Smooth Jazz Lounge and then Blue Note Radio, which the
	 * listing and deletion tests rely on.
	 */
	private void addBothJazzStations() throws Exception {
		search("jazz");
		play(0, "Smooth Jazz Lounge");
		tap(R.id.imageViewAddFavorite);
		play(1, "Blue Note Radio");
		tap(R.id.imageViewAddFavorite);
	}

	@Test
	public void addedStationsAreListedInOrder() throws Exception {
		addBothJazzStations();
		assertEquals("station added to favourites", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Smooth Jazz Lounge", "Blue Note Radio"),
				listed(() -> tap(R.id.imageViewFolderFavorites)));
	}

	@Test
	public void addWithNothingPlayingStoresNothing() throws Exception {
		tap(R.id.imageViewAddFavorite);
		assertEquals("play a stream FIRST", ShadowToast.getTextOfLatestToast());
		// Even an empty favourites list installs a new adapter, or listed would fail.
		assertEquals(Collections.emptyList(), listed(() -> tap(R.id.imageViewFolderFavorites)));
	}

	@Test
	public void clickedFavouritePlaysItsUrl() throws Exception {
		addBothJazzStations();
		// Stopping first means the later play has to come from the favourite's stored URL.
		tap(R.id.imageViewStopSongs);
		listed(() -> tap(R.id.imageViewFolderFavorites));
		play(0, "Smooth Jazz Lounge");
		assertTrue(MusicService.mPlayer.isPlaying());
		assertEquals("Smooth Jazz Lounge",
				((TextView) MainActivity.dialog2.findViewById(R.id.textTitle)).getText().toString());
		assertFalse(MainActivity.dialog2.isShowing());
		// Stream 1001 is the URL that was saved for Smooth Jazz Lounge when it was added during
		// the search.
		assertTrue(MainActivity.urlPublic.toString().endsWith("/stream/1001"));
	}

	@Test
	public void copyUrlKeepsClicksOnTheFavourites() throws Exception {
		search("jazz");
		play(1, "Blue Note Radio");
		tap(R.id.imageViewAddFavorite);
		listed(() -> tap(R.id.imageViewFolderFavorites));
		// Copying the URL must not change what clicks on the favourites list do; the next line
		// checks that a click still plays.
		shadowOf(activity).clickMenuItem(R.id.action_clipboard);
		play(0, "Blue Note Radio");
	}

	@Test
	public void longPressDeletesAFavourite() throws Exception {
		addBothJazzStations();
		listed(() -> tap(R.id.imageViewFolderFavorites));
		// Position 0 is the oldest favourite, so after the long press only the second one added is
		// left.
		assertEquals(Arrays.asList("Blue Note Radio"),
				listed(() -> list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0)));
	}

	@Test
	public void infoButtonOpensAbout() {
		tap(R.id.imageViewInfo);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(About.class.getName(), started.getComponent().getClassName());
		About about = Robolectric.buildActivity(About.class, started).setup().get();
		// The about layout's text is the first child of the content frame.
		TextView shown = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.about_text), shown.getText().toString());
	}
}
