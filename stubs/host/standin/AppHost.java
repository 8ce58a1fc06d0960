// The start command's host: runs MainActivity under Robolectric, against the directory stand-in,
// as a console a person types into (Android itself can't be had here).
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.VelvoNo.shoutcastplayerandroid.About;
import com.VelvoNo.shoutcastplayerandroid.MainActivity;
import com.VelvoNo.shoutcastplayerandroid.MusicService;
import com.VelvoNo.shoutcastplayerandroid.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Reads one command a line and prints the screen after it: search WORDS, top500, genre NAME,
 * click N, hold N (long press), cancel, stop, favourites, add, info, copy, show, quit.
 */
public final class AppHost {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Session.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {

		private MainActivity activity;
		private Toast lastToast;

		@Test
		public void run() throws Exception {
			Host.start();
			activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			System.out.println(activity.getString(R.string.app_name) + ". Commands: search WORDS, top500,"
					+ " genre NAME, click N, hold N, cancel, stop, favourites, add, info, copy, show, quit");
			show();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
				try {
					command(line.trim());
				} catch (RuntimeException e) {
					System.out.println("! " + e);
				}
				long until = System.currentTimeMillis() + 2500;
				Host.waitFor(() -> System.currentTimeMillis() > until);
				show();
			}
		}

		private void command(String line) {
			String word = line.split(" ")[0];
			String rest = line.substring(word.length()).trim();
			ListView list = (ListView) activity.findViewById(R.id.card_listView);
			if (word.equals("search")) {
				((EditText) activity.findViewById(R.id.searchInput)).setText(rest);
				activity.findViewById(R.id.large_search_icon).performClick();
			} else if (word.equals("top500")) {
				Host.selectMenuItem(activity, "Top 500");
			} else if (word.equals("genre")) {
				Host.selectMenuItem(activity, rest);
			} else if (word.equals("copy")) {
				Host.selectMenuItem(activity, "Copy URL");
			} else if (word.equals("click")) {
				list.performItemClick(null, Integer.parseInt(rest), 0);
			} else if (word.equals("hold")) {
				list.getOnItemLongClickListener().onItemLongClick(list, null, Integer.parseInt(rest), 0);
			} else if (word.equals("cancel")) {
				MainActivity.dialog2.findViewById(R.id.dialogButtonCancel).performClick();
			} else if (word.equals("stop")) {
				activity.findViewById(R.id.imageViewStopSongs).performClick();
			} else if (word.equals("favourites")) {
				activity.findViewById(R.id.imageViewFolderFavorites).performClick();
			} else if (word.equals("add")) {
				activity.findViewById(R.id.imageViewAddFavorite).performClick();
			} else if (word.equals("info")) {
				activity.findViewById(R.id.imageViewInfo).performClick();
			} else if (!word.equals("show")) {
				System.out.println("? " + line);
			}
		}

		private void show() {
			System.out.println("---- screen ----");
			for (int id : new int[] { R.id.textViewRecordPlaying, R.id.textViewLocalTime1, R.id.textViewLocalTime2 }) {
				System.out.println("  " + ((TextView) activity.findViewById(id)).getText());
			}
			int n = 0;
			for (String row : Host.rows((ListView) activity.findViewById(R.id.card_listView))) {
				System.out.println("  [" + n++ + "] " + row);
			}
			if (MainActivity.dialog2 != null && MainActivity.dialog2.isShowing()) {
				System.out.println("  dialog: " + ((TextView) MainActivity.dialog2.findViewById(R.id.textTitle)).getText()
						+ " / " + ((TextView) MainActivity.dialog2.findViewById(R.id.text2)).getText() + " [Cancel]");
			}
			if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
				lastToast = ShadowToast.getLatestToast();
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null) {
				// An About screen is built from whatever started intent appears, whichever
				// component it names, whereas Android starts the activity that the intent names.
				Activity opened = Robolectric.buildActivity(About.class, started).setup().get();
				System.out.println("  opened " + opened.getTitle() + ": "
						+ ((TextView) ((ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0)).getText());
			}
			ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			if (clipboard.hasPrimaryClip()) {
				System.out.println("  clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
			}
			System.out.println("  player: " + (MusicService.mPlayer == null
					? "stopped" : "playing"));
		}
	}
}
