// Stand-in for Android itself, the app's host here: under Robolectric it does what the device
// would, for the start command and the tests alike.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.VelvoNo.shoutcastplayerandroid.MusicService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the directory stand-in and points the app's HTTP at it, runs MusicService for the intents
 * MainActivity sends (with each stream registered as the audio device would take it), and lets the
 * main looper run while the app's background threads work.
 */
public final class Host {

	private static DirectoryServer directory;
	private static ServiceController<MusicService> service;

	private Host() {
	}

	/** Starts the stand-in once and routes HTTP through it; ends a service that an earlier run left. */
	public static void start() throws IOException {
		if (directory == null) {
			directory = new DirectoryServer(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(directory.port()));
		}
		if (service != null) {
			service.destroy();
			service = null;
		}
	}

	/** Runs what is due on the main looper, then starts or stops MusicService as it was asked. */
	public static void pump() {
		shadowOf(Looper.getMainLooper()).idle();
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication shadowApp = shadowOf(app);
		for (Intent intent; (intent = shadowApp.getNextStartedService()) != null;) {
			if (intent.getData() != null) {
				// Each started stream is given a fixed length of one hour and no preparation
				// delay, whereas a player on a device learns these from the stream itself.
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, intent.getData()),
						new ShadowMediaPlayer.MediaInfo(3600000, 0));
			}
			if (service == null) {
				service = Robolectric.buildService(MusicService.class, intent).create();
			}
			// Every start is delivered with flags 0 and start id 1, whereas Android gives each new
			// start request a higher start id.
			service.withIntent(intent).startCommand(0, 1);
			if (shadowOf(service.get()).isStoppedBySelf()) {
				service.destroy();
				service = null;
			}
		}
		while (shadowApp.getNextStoppedService() != null) {
			if (service != null) {
				service.destroy();
				service = null;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Pumps until done holds, for ten seconds at most; tells whether it came to hold. */
	public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		return waitFor(Host::pump, done);
	}

	/** Runs step until done holds, for ten seconds at most; tells whether it came to hold. */
	public static boolean waitFor(Runnable step, BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			step.run();
			if (done.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > deadline) {
				return false;
			}
			Thread.sleep(50);
		}
	}

	/** The options menu as the activity builds it, its submenus' items included. */
	public static List<MenuItem> menuItems(Activity activity) {
		Menu menu = new PopupMenu(activity, activity.findViewById(android.R.id.content)).getMenu();
		activity.onCreateOptionsMenu(menu);
		List<MenuItem> items = new ArrayList<MenuItem>();
		addItems(menu, items);
		return items;
	}

	private static void addItems(Menu menu, List<MenuItem> items) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.hasSubMenu()) {
				addItems(item.getSubMenu(), items);
			} else {
				items.add(item);
			}
		}
	}

	/** Selects the menu item with this title, as a tap on it would. */
	public static boolean selectMenuItem(Activity activity, String title) {
		for (MenuItem item : menuItems(activity)) {
			if (item.getTitle().toString().equals(title)) {
				return shadowOf(activity).clickMenuItem(item.getItemId());
			}
		}
		throw new IllegalArgumentException("no menu item " + title);
	}

	/** The texts each row of the list shows, joined by " | ". */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			List<String> texts = new ArrayList<String>();
			collectTexts(adapter.getView(i, null, list), texts);
			rows.add(String.join(" | ", texts));
		}
		return rows;
	}

	private static void collectTexts(View view, List<String> texts) {
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
