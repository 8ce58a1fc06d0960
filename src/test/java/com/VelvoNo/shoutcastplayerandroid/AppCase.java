/*
 * Calls Host.start and builds MainActivity before each test, then drives the screen through
 * helpers. tap clicks a view and pumps pending work, and listed runs an action and waits for the
 * card list to get a different adapter; search and play build on those two.
 */
package com.VelvoNo.shoutcastplayerandroid;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Host;

/** MainActivity started by Robolectric against the stand-ins, with the steps a user takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

	protected MainActivity activity;
	protected ListView list;

	@Before
	public void openApp() throws Exception {
		Host.start();
		// setup() takes the activity through create, start and resume before the list is looked
		// up.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.card_listView);
	}

	/** The polls of this test's station stay quiet in the next test, as a process's end would make them. */
	@After
	public void quietPolls() {
		MainActivity.timerIsOn1 = false;
	}

	protected String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected void tap(int id) {
		activity.findViewById(id).performClick();
		Host.pump();
	}

	/** Waits for the next list that a search or menu item shows and gives the names it lists. */
	protected List<String> listed(Runnable action) throws InterruptedException {
		// The old adapter is compared by identity, so the assertion fails unless the action
		// installs a new adapter object, even when the rows themselves changed.
		ListAdapter before = list.getAdapter();
		action.run();
		assertTrue(Host.waitFor(() -> list.getAdapter() != before));
		List<String> names = new ArrayList<String>();
		for (String row : Host.rows(list)) {
			// Only the text before the first " | " of each row is kept, so a name containing that
			// separator would be cut short.
			names.add(row.split(" \\| ")[0]);
		}
		return names;
	}

	protected List<String> search(String words) throws InterruptedException {
		return listed(() -> {
			((EditText) activity.findViewById(R.id.searchInput)).setText(words);
			tap(R.id.large_search_icon);
		});
	}

	/** Clicks a listed station or favourite and waits until the player shows its title. */
	protected void play(int position, String name) throws InterruptedException {
		list.performItemClick(null, position, 0);
		assertTrue(Host.waitFor(() -> text(R.id.textViewRecordPlaying).equals(name)));
	}
}
