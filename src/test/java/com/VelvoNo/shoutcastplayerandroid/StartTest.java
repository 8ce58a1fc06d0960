/*
 * Builds MainActivity without calling Host.start, and checks only that the main screen's views,
 * action bar and menu exist.
 */
package com.VelvoNo.shoutcastplayerandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void mainScreenOpensWithItsViewsAndMenu() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int id : new int[] { R.id.searchInput, R.id.large_search_icon, R.id.imageViewStopSongs,
				R.id.imageViewFolderFavorites, R.id.imageViewAddFavorite, R.id.imageViewInfo, R.id.card_listView }) {
			assertNotNull(activity.findViewById(id));
		}
		// A TextView with marquee ellipsizing scrolls only while it is selected, which is the
		// state checked here.
		assertTrue(((TextView) activity.findViewById(R.id.textViewLocalTime1)).isSelected());
		assertNotNull(activity.getSupportActionBar());
		// The exact count makes any added or removed menu item fail this test.
		assertEquals(210, Host.menuItems(activity).size());
	}
}
