/*
 * Drives a SHOUTcast radio screen: it fetches station lists from the SHOUTcast legacy directory
 * API (free-text search, Top 500, or a genre picked in the options menu) into a cached XML file,
 * parses them into Song rows, and shows them in one ListView that can also show favourites from
 * DBHelper. Tapping a search row downloads that station's .pls playlist, readPlsFile takes the
 * stream address from it, and playback is handed to MusicService through an intent.
 * ShoutCastMetaTask then polls the server every 6000 ms on timer1 and writes song, genre, bitrate
 * and listener count into the text views. The favouritesPlaying flag decides which list the click
 * handlers index into. Station name and URL are kept in SharedPreferences for the add-favourite
 * button, and much state sits in static fields shared by the UI thread, AsyncTask workers and the
 * Timer thread.
 */
package com.VelvoNo.shoutcastplayerandroid;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.huzefagadi.utility.DBHelper;
import com.huzefagadi.utility.Favourites;
import com.huzefagadi.utility.FavouritesArrayAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.moraleboost.streamscraper.ScrapeException;
import net.moraleboost.streamscraper.Scraper;
import net.moraleboost.streamscraper.Stream;
import net.moraleboost.streamscraper.scraper.ShoutCastScraper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * NewApi lint warnings are suppressed for every member of the class, so calls above the declared
 * minimum API level are not flagged anywhere below.
 */
@SuppressLint("NewApi")
public class MainActivity extends ActionBarActivity {

	/**
	 * Name of the private preferences file; settings is opened on it in onCreate, and every read
	 * or write of STATION_PLAYING, URL_PLAYING and url_Public_Remember goes through that one
	 * object.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Preference key for the station name last chosen: written by list clicks, removed by the stop
	 * button, read by the add-favourite button. URL_PLAYING is the matching key for the stream
	 * address, written by readPlsFile.
	 */
	public static String STATION_PLAYING = "stationplaying";
	public static String URL_PLAYING = "urlplaying";

	private static final String TAG = "CardListActivity";
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * Static so the Runnables posted from the metadata tasks and the favourites code can reach it;
	 * it stays null until onCreate assigns it, so no handler may run before that.
	 */
	public static SharedPreferences settings;

	/**
	 * Progress dialog for station-list downloads; DownloadTask shows it in onPreExecute, makes it
	 * determinate on the first progress update and dismisses it in onPostExecute, and each new
	 * fetch replaces its cancel listener.
	 */
	ProgressDialog mProgressDialog;

	private ListView listView;
	/**
	 * Station rows from the last parsed search.xml; positions match the CardArrayAdapter built in
	 * loadList, which the search-mode click handler relies on when it indexes by position.
	 */
	private List<Song> listOfData;
	
	private FavouritesArrayAdapter favouritesArrayAdapter;
	/**
	 * Favourites as last read by loadFavouritesData; index i is row i of the favourites adapter,
	 * so clicks and long clicks in favourites mode index straight into this list.
	 */
	public List<Favourites> listofFavourites;
	
	/**
	 * Name of the station being started; set by the item click before the stream begins and then
	 * shown as the title of the connect dialog.
	 */
	public String stationName;

	private CardArrayAdapter cardArrayAdapter;

	/**
	 * DownloadFilesTask appends the station id to this prefix, so id 1234 is requested as the
	 * prefix followed by 1234 and the reply is saved as 1234.pls.
	 */
	private static String link = "http://yp.shoutcast.com/sbin/tunein-station.pls?id=";

	/**
	 * Indeterminate dialog shown while one station's .pls playlist downloads in DownloadFilesTask,
	 * cancelled again in its onPostExecute.
	 */
	private ProgressDialog dialog;
	/**
	 * Selects what the list currently holds: true after the favourites button, false after any
	 * search or menu fetch. Both click handlers branch on it at click time to choose
	 * listofFavourites or listOfData.
	 */
	boolean favouritesPlaying=false;
	public static ImageView searchNow;
	public static ImageView searchTop500;
	public static ImageView ibstopSongs;
	public static ImageView folderFavorites;
	public static ImageView addFavorite;
	public static ImageView infoButton; 

	public static EditText text;
	/**
	 * Final reference to the activity, captured by the anonymous listeners to build intents and
	 * DBHelper instances.
	 */
	final Context context = this;

	// get stream
	public static List<Stream> streams;
	public static String urlPublicRemember;
	public static ImageView return_home;


	// shoutcast scrape metadata
	public static Scraper scraper;
	public static String title_artist;
	public static String title_artist2;
	public static String title_artist3;
	public static String title_artist_previous;
	/**
	 * Shared timer for metadata polling. PlayStream cancels it and installs a new Timer for each
	 * station, because a cancelled Timer rejects further schedule calls with
	 * IllegalStateException.
	 */
	public static Timer timer1 = new Timer();
	/**
	 * Gate checked at the start of every timer tick: PlayStream sets it true, the stop button and
	 * the dialog's cancel button set it false, after which ticks return at once while the tasks
	 * stay scheduled.
	 */
	public static boolean timerIsOn1 = false;
	/**
	 * One-shot flag: when true, the next tick that shows a title plays the slide animation on both
	 * text views and then clears it.
	 */
	public static boolean animationWillPlay = false;
	public static Dialog dialog2, dialogD;
	/**
	 * Reset to true by PlayStream and set false as soon as a tick has written a song title.
	 */
	public static boolean setTextOnce = true;
	public static TextView textViewTime1, textViewTime2, textViewRecordPlaying;
	/**
	 * Polled by MetadataTask1; replaced with a fresh IcyStreamMeta when the connect dialog is
	 * cancelled.
	 */
	public static IcyStreamMeta streamMeta = new IcyStreamMeta();
	public static Chronometer mChronometer;
	/**
	 * Copied from the last scraped stream and shown in the second text line; reset to 0 and null
	 * when a new ShoutCastMetaTask begins.
	 */
	public static int listenerCount = 0;
	public static String bitRate;
	
	//scrape urls
	public static URL urlPublic;

	/**
	 * Dismisses the connect dialog on any message, whatever it carries; the null check covers a
	 * message that arrives before any stream was started.
	 */
	static Handler closeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (dialog2 != null) {
				dialog2.dismiss();
			}
		}
	};

	/**
	 * Same pattern for dialogD: any message dismisses it if it exists.
	 */
	static Handler errorHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (dialogD != null) {
				dialogD.dismiss();
			}
		}
	};

	//Folder
	File sdcard = Environment.getExternalStorageDirectory();
	/**
	 * Folder for downloaded .pls playlists, resolved against external storage when the activity is
	 * constructed. It is named searchCache, while DownloadTask writes search.xml under
	 * SearchCache; these are one folder only where the storage ignores letter case.
	 */
	File directory = new File(sdcard, "searchCache");


	/**
	 * Resets metadata state before a new stream: the old timer's tasks are dropped, ticks are
	 * enabled and the display shows a scanning message. It starts nothing itself; the caller
	 * executes ShoutCastMetaTask afterwards, which schedules on the fresh timer1.
	 */
	public void PlayStream(){
		// Cancelling discards every task the previous station's metadata task scheduled, so its
		// polling stops here.
		timer1.cancel();
		timer1 = null;
		// Re-enables ticks that the stop or cancel buttons may have turned off.
		timerIsOn1 = true;
		setTextOnce = true;
		// ##################Initialise Here###################
		textViewTime1.setText("");
		textViewTime2.setText("scanning stream....");
		timer1 = new Timer();
	}
	
	/**
	 * Walks the pull parser to the end of the document and, at each closing station element, fills
	 * a new Song through the br, ct, genre, id, lc, mt and name attribute lookups. Any exception
	 * ends the walk but is only printed, so loadList still runs with the stations collected until
	 * then, possibly none.
	 */
	public void parseXMLAndStoreIt(XmlPullParser myParser) {
		int event;
		// A fresh list on every call, so the previous search's results are replaced rather than
		// appended.
		listOfData = new ArrayList<Song>();
		try{	
			event = myParser.getEventType();

			while (event != XmlPullParser.END_DOCUMENT) {
				String name=myParser.getName();
				switch (event){
				case XmlPullParser.START_TAG:
					break;
				case XmlPullParser.TEXT:
					myParser.getText();
					break;
				// Only END_TAG events produce rows; getName is non-null here, which the equals
				// call needs, whereas for TEXT events it returns null.
				case XmlPullParser.END_TAG:

					if(name.equals("station")){

						Song song=new Song();

						song.setBitrate(myParser.getAttributeValue(null,"br"));
						song.setCt(myParser.getAttributeValue(null, "ct"));
						song.setGenre(myParser.getAttributeValue(null,"genre"));
						song.setId(myParser.getAttributeValue(null, "id"));
						song.setLc(myParser.getAttributeValue(null, "lc"));
						song.setMt(myParser.getAttributeValue(null, "mt"));
						song.setName(myParser.getAttributeValue(null, "name"));

						listOfData.add(song);

					}

					break;
				}
				// next() moves to the following event; without it the loop would spin on the same
				// event forever.
				event = myParser.next();
			}  

		} catch (Exception e) {
			e.printStackTrace();
		}

		 // Runs after the try block, so the list view is refreshed even when parsing stopped
		 // early.
		 loadList(listOfData);
	} 

	/**
	 * Reads a downloaded .pls playlist, keeps the address from its File lines, stores it as
	 * URL_PLAYING and starts playback through MusicService, then opens the connect dialog, starts
	 * ShoutCastMetaTask for that address and deletes the playlist. It is called from
	 * DownloadFilesTask.onPostExecute, so all of it, file reading included, runs on the UI thread.
	 */
	public void readPlsFile(String fileName){
		System.out.println(fileName);
		String url = null;

		File file = new File(fileName);
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));
			// Every line starting with File overwrites url, so with File1 and File2 entries the
			// last one wins; with no such line url stays null.
			for(String line; (line = br.readLine()) != null;) {
				// process the line.
				if(line.startsWith("File")){

					// split on = yields the key and then the value, so File1=abc gives abc; any
					// further = in the value splits it again and only the piece before it is kept.
					String[] ss=line.split("=");

					try{
						// A line such as File1= with nothing after the sign splits into one
						// element, since split drops trailing empty strings; the index then throws
						// and url becomes the empty string.
						url=ss[1];
					}catch(ArrayIndexOutOfBoundsException e){
						e.printStackTrace();
						url="";
					}
				}
			}
			br.close();
		}catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		//OPEN AND PLAY Stream
		System.out.println("URL="+url);
		// Stored before playback so the add-favourite button can save this address; when url is
		// null, putString with null behaves like removing the key.
		settings.edit().putString(URL_PLAYING, url).commit();
		// Must run before ShoutCastMetaTask below so the task schedules on the new timer1 and
		// ticks are enabled.
		PlayStream();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Animation animRotate = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.animationludwigappdesign);

			}
		});
		// send intent with this url to the service
		final Intent i = new Intent(
				"com.VelvoNo.shoutcastplayerandroid.action.URL");

		// The action string plus the stream address as data tell MusicService what to play; any
		// failure to parse or start is only printed, so the dialog below still appears.
		try {
			Uri uri = Uri.parse(url);
			i.setClass(context, MusicService.class);
			i.setData(uri);
			startService(i);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// preloader dialog
		dialog2 = new Dialog(this,
				R.style.LoadingDialog);
		// FEATURE_NO_TITLE has to be requested before setContentView, otherwise the window rejects
		// the request.
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.custom_dialog2);
		dialog2.setCancelable(true);
		TextView textTitle = (TextView) dialog2.findViewById(R.id.textTitle);
		textTitle.setText(stationName);
		TextView text = (TextView) dialog2.findViewById(R.id.text2);
		text.setText("Connect to stream");
		ImageView image = (ImageView) dialog2.findViewById(R.id.image);
		image.setImageResource(R.drawable.ic_launcher);

		// The cancel button undoes the start: it turns ticks off, sends the same intent to
		// stopService and installs a fresh IcyStreamMeta before closing the dialog.
		Button dialogButton = (Button) dialog2
				.findViewById(R.id.dialogButtonCancel);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// stop icy metadata
				timerIsOn1 = false;
				
				// i is final, so this listener reuses the exact intent, target class included, for
				// stopService.
				i.setClass(context, MusicService.class);
				stopService(i);
				streamMeta = new IcyStreamMeta();
				dialog2.dismiss();
			}
		});

		// Besides the cancel button and closeHandler, the back key can also dismiss it because it
		// is cancelable; that path stops neither the service nor the ticks.
		dialog2.show();

		Uri uri2 = null;
		try {
			uri2 = Uri.parse(url);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// When the address is not a valid java.net.URL, url2 stays null; the task still starts,
		// urlPublic becomes null, and the clipboard menu item then reports that nothing is
		// playing.
		if (uri2 != null) {
			URL url2 = null;
			try {
				url2 = new URL(uri2.toString());
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}

			// start meta task to show metadata of connected url
			ShoutCastMetaTask shoutCastMetaTask = new ShoutCastMetaTask();
			shoutCastMetaTask.execute(new URL[] { url2 });
			urlPublic = url2;
			// The .pls file is deleted only inside this branch, after its address has been stored
			// and used.
			file.delete();
		}
	}
	
	/**
	 * Starts a saved favourite with the same sequence as the second half of readPlsFile, taking
	 * the URL from the database instead of a playlist. It neither writes URL_PLAYING nor deletes
	 * any file, so URL_PLAYING keeps its earlier value while a favourite plays.
	 */
	public void playStreamForFavourites(String url){
		
		PlayStream();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Animation animRotate = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.animationludwigappdesign);

			}
		});
		// send intent with this url to the service
		final Intent i = new Intent(
				"com.VelvoNo.shoutcastplayerandroid.action.URL");

		try {
			Uri uri = Uri.parse(url);
			i.setClass(context, MusicService.class);
			i.setData(uri);
			startService(i);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// preloader dialog
		dialog2 = new Dialog(this,
				R.style.LoadingDialog);
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.custom_dialog2);
		dialog2.setCancelable(true);
		TextView textTitle = (TextView) dialog2.findViewById(R.id.textTitle);
		textTitle.setText(stationName);
		TextView text = (TextView) dialog2.findViewById(R.id.text2);
		text.setText("Connect to stream");
		ImageView image = (ImageView) dialog2.findViewById(R.id.image);
		image.setImageResource(R.drawable.ic_launcher);

		Button dialogButton = (Button) dialog2
				.findViewById(R.id.dialogButtonCancel);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// stop icy metadata
				timerIsOn1 = false;
				
				i.setClass(context, MusicService.class);
				stopService(i);
				streamMeta = new IcyStreamMeta();
				dialog2.dismiss();
			}
		});

		dialog2.show();

		Uri uri2 = null;
		try {
			uri2 = Uri.parse(url);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Same null handling as in readPlsFile: an invalid address still starts the task with a
		// null URL and sets urlPublic to null.
		if (uri2 != null) {
			URL url2 = null;
			try {
				url2 = new URL(uri2.toString());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}

			// start meta task to show metadata of connected url
			ShoutCastMetaTask shoutCastMetaTask = new ShoutCastMetaTask();
			shoutCastMetaTask.execute(new URL[] { url2 });
			urlPublic = url2;
		}
	}

	/**
	 * Replaces the list adapter with a new CardArrayAdapter holding every Song in order, so row
	 * positions equal list indices; an empty list leaves the view with an empty adapter.
	 */
	public void loadList(List<Song> list) {
		cardArrayAdapter = new CardArrayAdapter(getApplicationContext(),R.layout.list_item_card);

		for(int i=0;i<list.size();i++){
			cardArrayAdapter.add(list.get(i));
			System.out.println("jdoe"+i);
		}

		// Installing the adapter replaces whatever the view showed, favourites included;
		// favouritesPlaying is cleared separately by the callers that start a fetch.
		listView.setAdapter(cardArrayAdapter);

	}

	/**
	 * Builds the screen: opens the preferences, finds the views, prepares both progress dialogs
	 * and the cache folders, and wires every button and the list. These list listeners are the
	 * first ones; DownloadTask installs identical ones again after each fetch.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		//Title Bar		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME);
		actionBar.setLogo(R.drawable.company2);

		// settings has to be assigned before any handler fires, since all of them read it through
		// the static field.
		settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

		// select text views so their text can scroll as marquee
		textViewTime1 = (TextView) findViewById(R.id.textViewLocalTime1);
		// A TextView scrolls marquee text only while it is selected, so each title view is
		// selected once here.
		textViewTime1.setSelected(true);
		textViewTime2 = (TextView) findViewById(R.id.textViewLocalTime2);
		textViewTime2.setSelected(true);
		textViewRecordPlaying = (TextView) findViewById(R.id.textViewRecordPlaying);
		textViewRecordPlaying.setSelected(true);
		
		listView=(ListView) findViewById(R.id.card_listView);
		dialog = new ProgressDialog(this);
		dialog.setMessage("Please wait Download is in progress..");
		dialog.setIndeterminate(true);

		// mkdir creates only the last path segment, so this needs the external storage root to
		// exist already.
		if(!directory.exists())
		directory.mkdir();

		// Horizontal style lets onProgressUpdate show a percentage once the download length is
		// known; until then the dialog stays indeterminate.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage("Searching......");
		mProgressDialog.setIndeterminate(true); 
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setCancelable(true);

		text = (EditText) findViewById(R.id.searchInput);

        //bring up the soft keyboard along with the application
        InputMethodManager imm = (InputMethodManager)getSystemService(
        Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as an implicit request, not one the user asked for explicitly.
        imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);

		// Prepares the SearchCache folder, capital S, that DownloadTask writes search.xml into;
		// mkdirs also creates any missing parent.
		File file;
		try {
			String filepath = Environment.getExternalStorageDirectory()
					.getPath();
			file = new File(filepath,"SearchCache");

		} catch (Exception e) {
			file = null;
			e.printStackTrace();
		}

		if (!file.exists()) {
			file.mkdirs();
		}
		
		//SEARCH NOW BUTTON
		searchNow = (ImageView) findViewById(R.id.large_search_icon);
		// Empty or whitespace-only input shows a toast and fetches nothing; otherwise the trimmed
		// text is encoded into the stationsearch query and a DownloadTask starts.
		searchNow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				hideKeyboard();
				final Animation animationctrl = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.animaion);
				searchNow.startAnimation(animationctrl);

				if (text.getText().toString().trim().equals("")
						|| text.getText().toString().trim().equals(null)) {
					@SuppressWarnings("deprecation")
					Toast toast = Toast.makeText(getBaseContext(),
							"You have not entered anything", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 180);
					toast.show();

				} else {
					// Cleared first so a tap on the coming results indexes listOfData, not the
					// favourites.
					favouritesPlaying=false;
					
					// Form encoding for a query value: "smooth jazz" is sent as "smooth+jazz", and
					// "r&b" as "r%26b".
					String string;
					try {
						string=URLEncoder.encode(text.getText().toString().trim(), "UTF-8");
					} catch (UnsupportedEncodingException e) {
						throw new RuntimeException(e);
					}
					
					// execute runs onPreExecute synchronously on this thread, so the progress
					// dialog is already showing when the cancel listener below is attached; the
					// user can only cancel after this handler returns.
					DownloadTask downloadTask=new DownloadTask(MainActivity.this);
					downloadTask.execute("http://api.shoutcast.com/legacy/stationsearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&search="
							+ string);
					
					// cancel later if cancel pressed
					mProgressDialog
							.setOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									downloadTask.cancel(true);
								}
							});

					text.setText("");

				}
			}
		});
		
		//STOP BUTTON
		
		ibstopSongs=(ImageView)findViewById(R.id.imageViewStopSongs);
		// The stop is sent as a STOP action through startService, so MusicService handles it
		// itself. Both preference keys are removed, so the add-favourite button finds nothing to
		// save until another station starts.
		ibstopSongs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Intent i = new Intent(
						"com.VelvoNo.shoutcastplayerandroid.action.STOP");
				i.setClass(context, MusicService.class);
				startService(i);
				// Ticks stay scheduled on timer1 but return at once while this is false.
				timerIsOn1=false;
				textViewRecordPlaying.setText("Stop button pressed");
				textViewTime1.setText("---");
				textViewTime2.setText("---");
				// A null urlPublic makes the clipboard menu item report that nothing is playing.
				urlPublic=null;
				settings.edit().remove(STATION_PLAYING).commit();
				settings.edit().remove(URL_PLAYING).commit();
				final Animation animationctrl = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.animaion);
				ibstopSongs.startAnimation(animationctrl);
				
			}
		});

		folderFavorites=(ImageView)findViewById(R.id.imageViewFolderFavorites);
		// Loads the saved favourites into the list and then sets favouritesPlaying, so from now on
		// clicks index listofFavourites.
		folderFavorites.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadFavouritesData();
				favouritesPlaying=true;
				final Animation animationctrl = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.animaion);
				folderFavorites.startAnimation(animationctrl);
				
				hideKeyboard();
			}
		});
		
		addFavorite=(ImageView)findViewById(R.id.imageViewAddFavorite);
		// Saves the station only when both preference keys are present; after the stop button both
		// are gone and nothing is inserted. The toast that follows depends only on
		// MusicService.mPlayer being non-null, not on whether a row was inserted.
		addFavorite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String stationName=settings.getString(STATION_PLAYING, null);
				String url =settings.getString(URL_PLAYING, null);
				
				if(stationName!=null && url!=null){
					Favourites favourites=new Favourites();
					favourites.setStationName(stationName);
					favourites.setuRL(url);

					System.out.println("STATION NAME: "+stationName);
					DBHelper dbHelper=new DBHelper(context);
					dbHelper.insertFavourite(favourites);

					List<Favourites> list=dbHelper.getAllMessages();
					for(Favourites f:list){
						System.out.println("STATION NAME LIST: "+(f.getStationName()));
					}
				}
				
				final Animation animationctrl = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.animaion);
				addFavorite.startAnimation(animationctrl);
				
				if(MusicService.mPlayer!=null){
					Toast toast = Toast.makeText(getBaseContext(),
							"station added to favourites", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					
				}
				else{
					Toast toast = Toast.makeText(getBaseContext(),
							"play a stream FIRST", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				
			}
		});
		
		infoButton=(ImageView)findViewById(R.id.imageViewInfo);
		infoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(v.getContext(), About.class);
				MainActivity.this.startActivity(myIntent);
				final Animation animationctrl = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.animaion);
				infoButton.startAnimation(animationctrl);
				
			}
		});
		
		

		// A long press acts only in favourites mode: it deletes the favourite of that row, matched
		// by its URL, and reloads the list so positions stay aligned. Returning true consumes the
		// press; in search mode false leaves it to the default handling.
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				if(favouritesPlaying){
					DBHelper db=new DBHelper(context);
					db.deleteFavourites(listofFavourites.get(arg2).getuRL());
					loadFavouritesData();
					System.out.println("long pressed");
					return true;
				}
				return false;
				
			}
		});
		
		// Tap behaviour depends on favouritesPlaying. A favourite plays at once from its stored
		// URL; a search row first downloads its .pls playlist by station id, and readPlsFile
		// continues once that task finishes.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				
				System.out.println("LIST CLICKED"+" "+favouritesPlaying);

				if(favouritesPlaying){
					
					stationName=listofFavourites.get(position).getStationName();
					settings.edit().putString(STATION_PLAYING, stationName).commit();
					playStreamForFavourites(listofFavourites.get(position).getuRL());
				
				}
				else{

				textViewRecordPlaying.setText("Searching...");
				new DownloadFilesTask().execute(listOfData.get(position).getId());
				// stationName is set after execute, but DownloadFilesTask.onPostExecute runs later
				// on this same UI thread, so readPlsFile still sees the new name.
				stationName=listOfData.get(position).getName();
				settings.edit().putString(STATION_PLAYING, stationName).commit();
				}
			}
		});
		
	}
	
	/**
	 * Hides the soft keyboard through the window token of the focused view; with no focused view
	 * there is no token and the call is skipped.
	 */
	private void hideKeyboard() {   
	    // Check if no view has focus:
	    View view = this.getCurrentFocus();
	    if (view != null) {
	        InputMethodManager inputManager = (InputMethodManager)getSystemService(
	            Context.INPUT_METHOD_SERVICE);
	        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	    }
	}

	/**
	 * Reads all favourites through DBHelper.getAllMessages and shows them in a new
	 * FavouritesArrayAdapter in the same order, keeping list positions and listofFavourites
	 * indices equal. It leaves favouritesPlaying alone; callers set that.
	 */
	public void loadFavouritesData(){
	
		DBHelper dbHelper=new DBHelper(context);
		listofFavourites=dbHelper.getAllMessages();
		favouritesArrayAdapter = new FavouritesArrayAdapter(getApplicationContext(),R.layout.list_item_favourites);

		for(int i=0;i< listofFavourites.size();i++){
			favouritesArrayAdapter.add(listofFavourites.get(i));
			System.out.println("jdoe"+i);
		}

		listView.setAdapter(favouritesArrayAdapter);
		}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_main, menu);
		
		return true;
	}
	
	/**
	 * Menu selections that fetch a station list switch clicks to search-result mode in showMsg.
	 * The clipboard entry and opening a submenu leave the favourites list clickable.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		String id;
		// Each genre case builds a genresearch query for audio/mpeg with the genre form-encoded:
		// spaces become + and & becomes %26, so Rock & Roll is sent as Rock+%26+Roll and Classic
		// R&B as Classic+R%26B.
		switch (item.getItemId()) {
		// Top 500 uses its own endpoint and has no genre parameter.
		case R.id.action_top500:
			id="http://api.shoutcast.com/legacy/Top500?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg";
			showMsg(id);
			break;
		case R.id.action_clipboard:
			
			// urlPublic is null before the first start, after the stop button, and when the last
			// address was not a valid URL.
			if(urlPublic!=null){
			copyURL(urlPublic.toString());
			}else{
				Toast toast = Toast.makeText(this, "start playing a station first",
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2,
						toast.getYOffset() / 2);
				toast.show();
				
			}
			break;
		case R.id.action_classical:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=classical";
			showMsg(id);
			break;
			
		case R.id.action_00s:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=00s";
			showMsg(id);
			break;
			
		case R.id.action_40s:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=40s";
			showMsg(id);
			break;
		case R.id.action_50s:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=50s";
			showMsg(id);
			break;
		case R.id.action_60s:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=60s";
			showMsg(id);
			break;
		case R.id.action_70s:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=70s";
			showMsg(id);
			break;
		case R.id.action_80s:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=80s";
			showMsg(id);
			break;
		case R.id.action_90s:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=90s";
			showMsg(id);
			break;
		case R.id.action_Acid_House:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Acid+House";
			showMsg(id);
			break;
		case R.id.action_Acid_Jazz:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Acid+Jazz";
			showMsg(id);
			break;
		case R.id.action_Acoustic_Blues:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Acoustic+Blues";
			showMsg(id);
			break;
		case R.id.action_Adult:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Adult";
			showMsg(id);
			break;
		case R.id.action_Adult_Album_Alternative:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Adult+Album+Alternative";
			showMsg(id);
			break;
		case R.id.action_Adult_Alternative:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Adult+Alternative";
			showMsg(id);
			break;
		case R.id.action_Adult_Contemporary:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Adult+Contemporary";
			showMsg(id);
			break;
		case R.id.action_Alt_Country:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Alt+Country";
			showMsg(id);
			break;
		case R.id.action_Alternative:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Alternative";
			showMsg(id);
			break;
		case R.id.action_Alternative_Folk:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Alternative+Folk";
			showMsg(id);
			break;
		case R.id.action_Alternative_Rap:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Alternative+Rap";
			showMsg(id);
			break;
		case R.id.action_Ambient:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Ambient";
			showMsg(id);
			break;
		case R.id.action_Americana:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Americana";
			showMsg(id);
			break;
		case R.id.action_Anime:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Anime";
			showMsg(id);
			break;
		case R.id.action_Arabic:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Arabic";
			showMsg(id);
			break;
		case R.id.action_Avant_Garde:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Avant+Garde";
			showMsg(id);
			break;
		case R.id.action_Baroque:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Baroque";
			showMsg(id);
			break;
		case R.id.action_Best_Of:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Best+Of";
			showMsg(id);
			break;
		case R.id.action_Big_Band:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Big+Band";
			showMsg(id);
			break;
		case R.id.action_Big_Beat:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Big+Beat";
			showMsg(id);
			break;
		case R.id.action_Black_Metal:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Black+Metal";
			showMsg(id);
			break;
		case R.id.action_Bluegrass:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Bluegrass";
			showMsg(id);
			break;
		case R.id.action_Blues:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Blues";
			showMsg(id);
			break;
		case R.id.action_Bollywood:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Bollywood";
			showMsg(id);
			break;
		case R.id.action_Bop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Bop";
			showMsg(id);
			break;
		case R.id.action_Bossa_Nova:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Bossa+Nova";
			showMsg(id);
			break;
		case R.id.action_Brazilian:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Brazilian";
			showMsg(id);
			break;
		case R.id.action_Breakbeat:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Breakbeat";
			showMsg(id);
			break;
		case R.id.action_Britpop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Britpop";
			showMsg(id);
			break;
		case R.id.action_Cajun_and_Zydeco:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Cajun+and+Zydeco";
			showMsg(id);
			break;
		case R.id.action_Caribbean:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Caribbean";
			showMsg(id);
			break;
		case R.id.action_Celtic:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Celtic";
			showMsg(id);
			break;
		case R.id.action_Chamber:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Chamber";
			showMsg(id);
			break;
		case R.id.action_Chill:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Chill";
			showMsg(id);
			break;
		case R.id.action_Choral:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Choral";
			showMsg(id);
			break;
		case R.id.action_Christmas:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Christmas";
			showMsg(id);
			break;
		case R.id.action_Classic_Alternative:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Classic+Alternative";
			showMsg(id);
			break;
		case R.id.action_Classic_Country:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Classic+Country";
			showMsg(id);
			break;
		case R.id.action_Classic_Jazz:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Classic+Jazz";
			showMsg(id);
			break;
		case R.id.action_Classic_Metal:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Classic+Metal";
			showMsg(id);
			break;
		case R.id.action_Classic_RB:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Classic+R%26B";
			showMsg(id);
			break;
		case R.id.action_Classic_Rock:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Classic+Rock";
			showMsg(id);
			break;
		case R.id.action_Classical_Period:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Classical+Period";
			showMsg(id);
			break;
		case R.id.action_College:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=College";
			showMsg(id);
			break;
		case R.id.action_Comedy:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Comedy";
			showMsg(id);
			break;
		case R.id.action_Community:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Community";
			showMsg(id);
			break;
		case R.id.action_Cool_Jazz:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Cool+Jazz";
			showMsg(id);
			break;
		case R.id.action_Country:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Country";
			showMsg(id);
			break;
		case R.id.action_Country_Blues:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Country+Blues";
			showMsg(id);
			break;
		case R.id.action_Cumbia:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Cumbia";
			showMsg(id);
			break;
		case R.id.action_Dance:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Dance";
			showMsg(id);
			break;
		case R.id.action_Dance_Pop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Dance+Pop";
			showMsg(id);
			break;
		case R.id.action_Dancehall:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Dancehall";
			showMsg(id);
			break;
		case R.id.action_Death_Metal:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Death+Metal";
			showMsg(id);
			break;
		case R.id.action_Decades:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Decades";
			showMsg(id);
			break;
		case R.id.action_Demo:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Demo";
			showMsg(id);
			break;
		case R.id.action_Dirty_South:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Dirty+South";
			showMsg(id);
			break;
		case R.id.action_Disco:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Disco";
			showMsg(id);
			break;
		case R.id.action_Downtempo:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Downtempo";
			showMsg(id);
			break;
		case R.id.action_Dream_Pop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Dream+Pop";
			showMsg(id);
			break;
		case R.id.action_Drum_and_Bass:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Drum+and+Bass";
			showMsg(id);
			break;
		case R.id.action_Dub:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Dub";
			showMsg(id);
			break;
		case R.id.action_Dubstep:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Dubstep";
			showMsg(id);
			break;
		case R.id.action_Easy_Listening:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Easy+Listening";
			showMsg(id);
			break;
		case R.id.action_Eclectic:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Eclectic";
			showMsg(id);
			break;
		case R.id.action_Educational:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Educational";
			showMsg(id);
			break;
		case R.id.action_Electric_Blues:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Electric+Blues";
			showMsg(id);
			break;
		case R.id.action_Electro:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Electro";
			showMsg(id);
			break;
		case R.id.action_Electronic:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Electronic";
			showMsg(id);
			break;
		case R.id.action_Emo:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Emo";
			showMsg(id);
			break;
		case R.id.action_Environmental:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Environmental";
			showMsg(id);
			break;
		case R.id.action_European:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=European";
			showMsg(id);
			break;
		case R.id.action_Exotica:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Exotica";
			showMsg(id);
			break;
		case R.id.action_Experimental:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Experimental";
			showMsg(id);
			break;
		case R.id.action_Extreme_Metal:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Extreme+Metal";
			showMsg(id);
			break;
		case R.id.action_Folk:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Folk";
			showMsg(id);
			break;
		case R.id.action_Freestyle:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Freestyle";
			showMsg(id);
			break;
		case R.id.action_Funk:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Funk";
			showMsg(id);
			break;
		case R.id.action_Fusion:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Fusion";
			showMsg(id);
			break;
		case R.id.action_Gangsta_Rap:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Gangsta+Rap";
			showMsg(id);
			break;
		case R.id.action_Garage:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Garage";
			showMsg(id);
			break;
		case R.id.action_German:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=German";
			showMsg(id);
			break;
		case R.id.action_Glam:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Glam";
			showMsg(id);
			break;
		case R.id.action_Goth:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Goth";
			showMsg(id);
			break;
		case R.id.action_Greek:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Greek";
			showMsg(id);
			break;
		case R.id.action_Grunge:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Grunge";
			showMsg(id);
			break;
		case R.id.action_Hair_Metal:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Hair+Metal";
			showMsg(id);
			break;
		case R.id.action_Halloween:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Halloween";
			showMsg(id);
			break;
		case R.id.action_Hard_House:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Hard+House";
			showMsg(id);
			break;
		case R.id.action_Hard_Rock:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Hard+Rock";
			showMsg(id);
			break;
		case R.id.action_Hardcore:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Hardcore";
			showMsg(id);
			break;
		case R.id.action_Hawaiian_and_Pacific:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Hawaiian+and+Pacific";
			showMsg(id);
			break;
		case R.id.action_Healing:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Healing";
			showMsg(id);
			break;
		case R.id.action_Heartache:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Heartache";
			showMsg(id);
			break;
		case R.id.action_Heavy_Metal:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Heavy+Metal";
			showMsg(id);
			break;
		case R.id.action_Hindi:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Hindi";
			showMsg(id);
			break;
		case R.id.action_Hip_Hop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Hip+Hop";
			showMsg(id);
			break;
		case R.id.action_Honeymoon:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Honeymoon";
			showMsg(id);
			break;
		case R.id.action_Honky_Tonk:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Honky+Tonk";
			showMsg(id);
			break;
		case R.id.action_Hot_Country_Hits:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Hot+Country+Hits";
			showMsg(id);
			break;
		case R.id.action_House:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=House";
			showMsg(id);
			break;
		case R.id.action_IDM:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=IDM";
			showMsg(id);
			break;
		case R.id.action_Indian:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Indian";
			showMsg(id);
			break;
		case R.id.action_Indie_Pop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Indie+Pop";
			showMsg(id);
			break;
		case R.id.action_Indie_Rock:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Indie+Rock";
			showMsg(id);
			break;
		case R.id.action_Industrial:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Industrial";
			showMsg(id);
			break;
		case R.id.action_Instrumental:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Instrumental";
			showMsg(id);
			break;
		case R.id.action_International:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=International";
			showMsg(id);
			break;
		case R.id.action_Islamic:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Islamic";
			showMsg(id);
			break;
		case R.id.action_Japanese:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Japanese";
			showMsg(id);
			break;
		case R.id.action_Jazz:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Jazz";
			showMsg(id);
			break;
		case R.id.action_JPOP:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=JPOP";
			showMsg(id);
			break;
		case R.id.action_Jungle:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Jungle";
			showMsg(id);
			break;
		case R.id.action_KPOP:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=KPOP";
			showMsg(id);
			break;
		case R.id.action_Light_Rock:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Light+Rock";
			showMsg(id);
			break;
		case R.id.action_Lounge:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Lounge";
			showMsg(id);
			break;
		case R.id.action_Love_and_Romance:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Love+and+Romance";
			showMsg(id);
			break;
		case R.id.action_Meditation:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Meditation";
			showMsg(id);
			break;
		case R.id.action_Mediterranean:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Mediterranean";
			showMsg(id);
			break;
		case R.id.action_Metal:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Metal";
			showMsg(id);
			break;
		case R.id.action_Metalcore:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Metalcore";
			showMsg(id);
			break;
		case R.id.action_Middle_Eastern:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Middle+Eastern";
			showMsg(id);
			break;
		case R.id.action_Misc:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Misc";
			showMsg(id);
			break;
		case R.id.action_Mixtapes:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Mixtapes";
			showMsg(id);
			break;
		case R.id.action_Modern_Rock:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Modern+Rock";
			showMsg(id);
			break;
		case R.id.action_Motown:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Motown";
			showMsg(id);
			break;
		case R.id.action_Neo_Soul:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Neo+Soul";
			showMsg(id);
			break;
		case R.id.action_New_Age:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=New+Age";
			showMsg(id);
			break;
		case R.id.action_New_Wave:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=New+Wave";
			showMsg(id);
			break;
		case R.id.action_News:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=News";
			showMsg(id);
			break;
		case R.id.action_Old_School:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Old+School";
			showMsg(id);
			break;
		case R.id.action_Old_Time:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Old+Time";
			showMsg(id);
			break;
		case R.id.action_Old_Time_Radio:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Old+Time+Radio";
			showMsg(id);
			break;
		case R.id.action_Oldies:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Oldies";
			showMsg(id);
			break;
		case R.id.action_Opera:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Opera";
			showMsg(id);
			break;
		case R.id.action_Orchestral_Pop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Orchestral+Pop";
			showMsg(id);
			break;
		case R.id.action_Original_Score:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Original+Score";
			showMsg(id);
			break;
		case R.id.action_Other_Talk:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Other+Talk";
			showMsg(id);
			break;
		case R.id.action_Party_Mix:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Party+Mix";
			showMsg(id);
			break;
		case R.id.action_Piano:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Piano";
			showMsg(id);
			break;
		case R.id.action_Political:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Political";
			showMsg(id);
			break;
		case R.id.action_Polka:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Polka";
			showMsg(id);
			break;
		case R.id.action_Pop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Pop";
			showMsg(id);
			break;
		case R.id.action_Prog_Rock:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Prog+Rock";
			showMsg(id);
			break;
		case R.id.action_Progressive:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Progressive";
			showMsg(id);
			break;
		case R.id.action_Psychedelic:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Psychedelic";
			showMsg(id);
			break;
		case R.id.action_Public_Radio:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Public+Radio";
			showMsg(id);
			break;
		case R.id.action_Punk:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Punk";
			showMsg(id);
			break;
		case R.id.action_RB_and_Urban:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=R%26B+and+Urban";
			showMsg(id);
			break;
		case R.id.action_Rap:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Rap";
			showMsg(id);
			break;
		case R.id.action_Reggae:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Reggae";
			showMsg(id);
			break;
		case R.id.action_Reggae_Roots:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Reggae+Roots";
			showMsg(id);
			break;
		case R.id.action_Rock:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Rock";
			showMsg(id);
			break;
		case R.id.action_Rock_Roll:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Rock+%26+Roll";
			showMsg(id);
			break;
		case R.id.action_Rockabilly:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Rockabilly";
			showMsg(id);
			break;
		case R.id.action_Romantic:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Romantic";
			showMsg(id);
			break;
		case R.id.action_Russian:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Russian";
			showMsg(id);
			break;
		case R.id.action_Seasonal_and_Holiday:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Seasonal+and+Holiday";
			showMsg(id);
			break;
		case R.id.action_Showtunes:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Showtunes";
			showMsg(id);
			break;
		case R.id.action_Ska:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Ska";
			showMsg(id);
			break;
		case R.id.action_Smooth_Jazz:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Smooth+Jazz";
			showMsg(id);
			break;
		case R.id.action_Soca:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Soca";
			showMsg(id);
			break;
		case R.id.action_Soft_Rock:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Soft+Rock";
			showMsg(id);
			break;
		case R.id.action_Soul:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Soul";
			showMsg(id);
			break;
		case R.id.action_Soundtracks:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Soundtracks";
			showMsg(id);
			break;
		case R.id.action_Southern_Gospel:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Southern+Gospel";
			showMsg(id);
			break;
		case R.id.action_Space_Age_Pop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Space+Age+Pop";
			showMsg(id);
			break;
		case R.id.action_Spiritual:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Spiritual";
			showMsg(id);
			break;
		case R.id.action_Spoken_Word:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Spoken+Word";
			showMsg(id);
			break;
		case R.id.action_Sports:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Sports";
			showMsg(id);
			break;
		case R.id.action_Surf:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Surf";
			showMsg(id);
			break;
		case R.id.action_Swing:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Swing";
			showMsg(id);
			break;
		case R.id.action_Symphony:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Symphony";
			showMsg(id);
			break;
		case R.id.action_Talk:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Talk";
			showMsg(id);
			break;
		case R.id.action_Tamil:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Tamil";
			showMsg(id);
			break;
		case R.id.action_Techno:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Techno";
			showMsg(id);
			break;
		case R.id.action_Technology:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Technology";
			showMsg(id);
			break;
		case R.id.action_Themes:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Themes";
			showMsg(id);
			break;
		case R.id.action_Thrash_Metal:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Thrash+Metal";
			showMsg(id);
			break;
		case R.id.action_Top_40:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Top+40";
			showMsg(id);
			break;
		case R.id.action_Traditional_Folk:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Traditional+Folk";
			showMsg(id);
			break;
		case R.id.action_Trance:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Trance";
			showMsg(id);
			break;
		case R.id.action_Travel_Mix:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Travel+Mix";
			showMsg(id);
			break;
		case R.id.action_Trip_Hop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Trip+Hop";
			showMsg(id);
			break;
		case R.id.action_Trippy:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Trippy";
			showMsg(id);
			break;
		case R.id.action_Turkish:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Turkish";
			showMsg(id);
			break;
		case R.id.action_Turntablism:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Turntablism";
			showMsg(id);
			break;
		case R.id.action_Underground_Hip_Hop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Underground+Hip+Hop";
			showMsg(id);
			break;
		case R.id.action_Urban_Contemporary:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Urban+Contemporary";
			showMsg(id);
			break;
		case R.id.action_Video_Game_Music:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Video+Game+Music";
			showMsg(id);
			break;
		case R.id.action_Vocal_Jazz:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Vocal+Jazz";
			showMsg(id);
			break;
		case R.id.action_West_Coast_Rap:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=West+Coast+Rap";
			showMsg(id);
			break;
		case R.id.action_Western:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Western";
			showMsg(id);
			break;
		case R.id.action_Winter:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Winter";
			showMsg(id);
			break;
		case R.id.action_Work_Mix:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Work+Mix";
			showMsg(id);
			break;
		case R.id.action_World_Folk:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=World+Folk";
			showMsg(id);
			break;
		case R.id.action_World_Pop:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=World+Pop";
			showMsg(id);
			break;
		case R.id.action_Worldbeat:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Worldbeat";
			showMsg(id);
			break;
		case R.id.action_Xtreme:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Xtreme";
			showMsg(id);
			break;
		case R.id.action_Zouk:
			id="http://api.shoutcast.com/legacy/genresearch?k=YOUR_SHOUTCAST_API_KEY&mt=audio/mpeg&genre=Zouk";
			showMsg(id);
			break;
		// Any other id, such as the header that opens a submenu, changes nothing here.
		default:
			break;
		}

		// The superclass result is returned for handled items too; true is never returned
		// explicitly.
		return super.onOptionsItemSelected(item);
	}
	
	
	
	/**
	 * Switches clicks to search-result mode, starts DownloadTask for a prepared API URL and clears
	 * the search box. The progress dialog's cancel then cancels this download. The listener is
	 * replaced each time, so cancelling reaches only the newest task.
	 */
	private void showMsg(String url) {
		// Switched to search mode before the fetch so the coming rows are clicked as search
		// results.
		favouritesPlaying=false;
		
		DownloadTask downloadTask=new DownloadTask(this);
		downloadTask.execute(url);
		text.setText("");
		mProgressDialog
		.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				downloadTask.cancel(true);
			}
		});
		hideKeyboard();
	}
	
	
	
	/**
	 * Fetches an API result to SearchCache/search.xml in the background. Then, on the UI thread,
	 * it parses the file into listOfData and reinstalls the list listeners. A partial wake lock is
	 * held from onPreExecute to onPostExecute, or to onCancelled when the download is cancelled.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, String> {
		/**
		 * The activity passed in; used for the power service, the error toast and the DBHelper
		 * inside the reinstalled long-click listener.
		 */
		private Context context;
		private PowerManager.WakeLock mWakeLock;

		public DownloadTask(Context context) {
			this.context = context;
		}

		/**
		 * Runs on the thread that called execute, before doInBackground starts, so the wake lock
		 * is held and the dialog shown before any network work.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// take CPU lock to prevent CPU from going off if the user
			// presses the power button during download
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			// A partial wake lock keeps the CPU running with the screen off; its tag is this
			// class's name.
			mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					getClass().getName());
			mWakeLock.acquire();
			mProgressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			// if we get here, length is known, now set indeterminate to false
			mProgressDialog.setIndeterminate(false);
			// Scaled to 100 because doInBackground publishes percentages.
			mProgressDialog.setMax(100);
			mProgressDialog.setProgress(progress[0]);

		}

		/**
		 * Returns null on success and on cancellation, otherwise a text describing the failure,
		 * which onPostExecute shows as a toast. The body is copied in 4096-byte chunks.
		 */
		@Override
		protected String doInBackground(String... sUrl) {
			InputStream input = null;
			OutputStream output = null;
			HttpURLConnection connection = null;
			try {
				URL url = new URL(sUrl[0]);
				connection = (HttpURLConnection) url.openConnection();
				connection.connect();

				// expect HTTP 200 OK, so we don't mistakenly save error report
				// instead of the file
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
					return "Server returned HTTP "
							+ connection.getResponseCode() + " "
							+ connection.getResponseMessage();
				// this will be useful to display download percentage
				// might be -1: server did not report the length
				int fileLength = connection.getContentLength();
				// download the file
				input = connection.getInputStream();
				
				String filepath=Environment.getExternalStorageDirectory().getPath();
				// FileOutputStream truncates any previous search.xml, so the file holds only the
				// newest reply; the folder has to exist already, as onCreate makes it.
				output = new FileOutputStream(filepath+"/SearchCache/search.xml");

				byte data[] = new byte[4096];
				long total = 0;
				int count;
				// Cancellation is checked once per chunk, so a cancel takes effect only after the
				// next read returns.
				while ((count = input.read(data)) != -1) {
					// allow canceling the download
					if (isCancelled()) {
						input.close();
						return null;
					}
					// total is a long, so total*100 does not overflow; with a length of 20000,
					// total 8192 publishes 40, and with a length of -1 nothing is published and
					// the dialog stays indeterminate.
					total += count;
					// publishing the progress....
					if (fileLength > 0) // only if total length is known
						publishProgress((int) (total * 100 / fileLength));
					// Written after the progress update, so the published percentage already
					// counts this chunk.
					output.write(data, 0, count);
				}
			} catch (Exception e) {
				// Any exception, such as a failed connection or a missing folder, becomes its
				// toString text as the result.
				return e.toString();
			} finally {
				try {
					if (output != null)
						output.close();
					if (input != null)
						input.close();
				} catch (IOException ignored) {
				}

				// The finally block runs on every exit, early returns included, so streams and
				// connection are closed after a non-200 status or a cancel as well.
				if (connection != null)
					connection.disconnect();
			}
			return null;
		}

		/**
		 * When cancelled, AsyncTask calls this instead of onPostExecute, so the wake lock has to
		 * be released here too.
		 */
		@Override
		protected void onCancelled() {
			mWakeLock.release();
		}

		/**
		 * Releases the wake lock, closes the progress dialog and reports any error, then parses
		 * search.xml and shows its stations. Parsing runs whether or not an error was reported, so
		 * after a failure the list shows whatever search.xml holds.
		 */
		@Override
		protected void onPostExecute(String result) {
			mWakeLock.release();
			mProgressDialog.dismiss();
			if (result != null)
				Toast.makeText(context, "Download error: " + result,
						Toast.LENGTH_LONG).show();
			
			 BufferedReader br = null;
			 
			    // Read from the same place doInBackground wrote: the external storage root plus
			    // SearchCache/search.xml.
			    File file=new File(sdcard, "SearchCache/search.xml");
				try {

					br = new BufferedReader(new FileReader(file));

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				
				XmlPullParserFactory factory = null;
				XmlPullParser xpp = null;
				
				try {
					// A new parser is made for every fetch and reads through the buffered file
					// reader.
					factory = XmlPullParserFactory.newInstance();
					factory.setNamespaceAware(true); 
					xpp = factory.newPullParser();
					xpp.setInput( br );
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
				
				// Parse
				parseXMLAndStoreIt(xpp);
				// The reader is closed only after parseXMLAndStoreIt has consumed it.
				try {
					if (br != null)
						br.close();
				} catch (IOException ignored) {
				}
				
		// These listeners repeat the ones from onCreate; setting them again replaces the old
		// instances without changing behaviour, since both still read favouritesPlaying at click
		// time.
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						
						if(favouritesPlaying){
							DBHelper db=new DBHelper(context);
							db.deleteFavourites(listofFavourites.get(arg2).getuRL());
							loadFavouritesData();
							System.out.println("long pressed");
							return true;
						}
						return false;
						
					}
				});
				
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
						
						System.out.println("LIST CLICKED"+" "+favouritesPlaying);

						if(favouritesPlaying){
							
							stationName=listofFavourites.get(position).getStationName();
							settings.edit().putString(STATION_PLAYING, stationName).commit();
							playStreamForFavourites(listofFavourites.get(position).getuRL());
						
						}
						else{

						textViewRecordPlaying.setText("Searching...");
						new DownloadFilesTask().execute(listOfData.get(position).getId());
						stationName=listOfData.get(position).getName();
						settings.edit().putString(STATION_PLAYING, stationName).commit();
						}
					}
				});
	
		}
	}
	
	/**
	 * Downloads the .pls playlist of one station id into directory as id.pls and then hands it to
	 * readPlsFile; fileId carries the id from doInBackground to onPostExecute.
	 */
	private class DownloadFilesTask extends AsyncTask<String,Integer,Long>{

		String fileId;
		@Override
		protected Long doInBackground(String... id) {
			URL url;
			long total=0;
			
			// Recreated here in case the folder was removed since onCreate.
			if(!directory.exists())
			directory.mkdir();
			
			fileId=id[0];
			InputStream input=null;
			OutputStream output=null;

			try {
				// The id is appended as it comes; ids come from the parsed station list.
				url = new URL(link+id[0]);
			
				// Connection

				URLConnection connection=url.openConnection();
				connection.connect();

				int lengthOfFile=connection.getContentLength();
				// input stream to read file
				input=new BufferedInputStream(url.openStream(),8192);
				// Output stream to write file
				File plsFile=new File(directory,id[0]+".pls");
				// The id becomes part of a file name, so an id with path parts such as ../x would
				// resolve outside directory; the check rejects it with an IOException before
				// anything is written.
				if(!isInDirectory(plsFile))
					throw new IOException("Invalid station id: "+id[0]);
				output=new FileOutputStream(plsFile);
				
				byte data[]=new byte[1024];
				total=0;
				int count;
				
				while((count=input.read(data))!=-1){
					total+=count;					
					// writing data to file
					output.write(data,0,count);
				}
				// flushing output

				output.flush();

				// closing stream

				output.close();
				input.close();
				
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (output != null)
						output.close();
					if (input != null)
						input.close();
				} catch (IOException ignored) {
				}
			}

			// total is the byte count written, or what was counted before a failure; onPostExecute
			// does not use it.
			return total; 
			
		}
		
		@Override
		protected void onPreExecute() {
			// show Progress Dialog
			dialog.show();
			super.onPreExecute();
		}
		
		@Override
		protected void onProgressUpdate(Integer... progress) {

		}
		
		@Override
		protected void onPostExecute(Long result) {
			// cancel the dialog
			dialog.cancel();
			
			// The path is checked again before reading, so an id rejected in doInBackground never
			// reaches readPlsFile.
			if(isInDirectory(new File(directory,fileId+".pls")))
				readPlsFile(directory+"/"+fileId+".pls");
		}
		
	}
	
	/**
	 * Compares canonical paths, which resolve .. segments and symbolic links, against directory's
	 * canonical path plus a separator. With directory at root/searchCache,
	 * root/searchCache/1234.pls passes, while root/searchCache2/1.pls fails because the separator
	 * is part of the prefix. A path that cannot be resolved yields false.
	 */
	private boolean isInDirectory(File file){
		try {
			String base=directory.getCanonicalPath()+File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Puts the address on the clipboard as plain text and confirms it with a toast naming the
	 * address.
	 */
	private void copyURL(String url){
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
		ClipData clip = ClipData.newPlainText("label", url);
		clipboard.setPrimaryClip(clip);
		
		Toast toast =Toast.makeText(this, url+" has been copied to clipboard", Toast.LENGTH_LONG);
		// Halving the default offsets moves the toast closer to the centre gravity point.
		toast.setGravity(Gravity.CENTER, toast.getXOffset()/2, toast.getYOffset()/2);
		toast.show();
	}
	
	/**
	 * Show "Icon" in Action Bar if it is in Overflow Menu
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Only the action bar's menu is changed, and only when its runtime class is named
		// MenuBuilder, the class that has setOptionalIconsVisible.
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
			if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
				try {
					// The method is not public, so it is looked up by reflection and made
					// accessible before being invoked with true.
					Method m = menu.getClass().getDeclaredMethod(
							"setOptionalIconsVisible", Boolean.TYPE);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch (NoSuchMethodException e) {
					// A missing method only logs, leaving the icons hidden; any other reflection
					// failure is rethrown as a RuntimeException.
					Log.e(TAG, "onMenuOpened", e);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * Metadata poller based on IcyStreamMeta: doInBackground clears the shared title fields and
	 * records urlPublic under url_Public_Remember, and onPostExecute schedules a repeating read of
	 * streamMeta on timer1 that writes into textViewTime1 and textViewTime2 through runOnUiThread.
	 */
	class MetadataTask1 extends AsyncTask<URL, Void, IcyStreamMeta> {

		@Override
		protected IcyStreamMeta doInBackground(URL... urls) {
			System.gc();
			title_artist_previous = null;
			title_artist = null;
			title_artist2 = null;
			title_artist3 = null;

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					settings.edit()
							.putString("url_Public_Remember", urlPublic == null ? null
									: urlPublic.toString()).commit();

				}
			});
			// The two passes repeat the same clearing and stop early once the task is cancelled.
			for(int i=0;i<2;i++){
				System.gc();
				title_artist_previous = null;
				title_artist = null;
				title_artist2 = null;
				title_artist3 = null;

				if (isCancelled()) {
					break;
				}
				
			}
			// onPostExecute ignores this value and reads the static streamMeta directly.
			return streamMeta;
		}

		@Override
		protected void onPostExecute(IcyStreamMeta result) {
			// The first read happens at once, then every 6000 ms. Each tick reads the current values
			// first and calls refreshMeta last, so what is shown was fetched on the previous tick.
			timer1
					.schedule(new TimerTask() {
						@Override
						public void run() {
							// Timer ticks run on the Timer's own thread, which is why every view
							// update below goes through runOnUiThread.
							if (timerIsOn1) {
								try {

									// A failing read leaves the later fields at their previous
									// values; a NullPointerException is reported with a short
									// toast on the UI thread.
									title_artist = streamMeta.getArtist();
									title_artist2 = streamMeta.getTitle();
									title_artist3 = streamMeta
											.getStreamTitle();

								} catch (NullPointerException e) {
									runOnUiThread(new Runnable() {

										@Override
										public void run() {
											Toast toast = Toast
													.makeText(
															getBaseContext(),
															"Null Pointer Exception MetadataTask1",
															Toast.LENGTH_SHORT);
											toast.setGravity(Gravity.BOTTOM,
													0, 180);
											toast.show();
										}
									});

								} catch (IOException
										| StringIndexOutOfBoundsException e) {
									// ignored, metadata is refreshed on the next tick
								}

								// Nothing is posted while the artist is null or empty.
								if (title_artist != null
										&& title_artist.length() > 0) {

									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											try {

												// Text is written only when the artist differs from
												// the last one shown, so unchanged ticks leave the
												// views alone; title_artist_previous then records
												// the new value.
												if (!title_artist
														.equals(title_artist_previous)) {

													textViewTime1
															.setText(title_artist);
													textViewTime2
															.setText(title_artist2);
													setTextOnce = false;
													title_artist_previous = title_artist;
												}

											} catch (NullPointerException e) {
												Toast toast = Toast
														.makeText(
																getBaseContext(),
																"Crashes in the quick-launch buttons",
																Toast.LENGTH_SHORT);
												toast.setGravity(
														Gravity.BOTTOM, 0, 180);
												toast.show();
												e.printStackTrace();
												// Turning ticks off here also idles every other task
												// on timer1 until PlayStream enables them again.
												timerIsOn1 = false;
											}
											// The flag is cleared right after starting the
											// animation, so it plays once per request.
											if (animationWillPlay) {
												// ##################ANIMATE HERE###################
												Animation animRotate = AnimationUtils
														.loadAnimation(
																MainActivity.this,
																R.anim.animationslide);
												textViewTime1
														.startAnimation(animRotate);
												textViewTime2
														.startAnimation(animRotate);
												animationWillPlay = false;
											}
										}
									});
								}
								try {
									streamMeta.refreshMeta();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}, 0, 6000);
		}
	}

	/**
	 * Polls the stream's server through ShoutCastScraper on timer1: doInBackground clears the
	 * shared metadata fields, records urlPublic and schedules the repeating scrape that fills the
	 * three text views. It returns right after scheduling; polling goes on on the Timer thread
	 * until timer1 is cancelled or ticks are turned off.
	 */
	class ShoutCastMetaTask extends AsyncTask<URL, Void, Void> {

		@Override
		protected Void doInBackground(URL... params) {
			// Cleared so the first ticks of a new station cannot show the previous station's song
			// or counts.
			streams = null;
			System.gc();
			title_artist_previous = null;
			title_artist = null;
			title_artist2 = null;
			title_artist3 = null;
			listenerCount = 0;
			bitRate = null;

			// Stores the URL under "url_Public_Remember". The caller runs on the UI thread and
			// sets urlPublic right after execute. This runnable cannot run before the caller
			// returns, so it sees the new URL. A stream address that is no valid URL leaves
			// urlPublic null, and the key is then removed.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					settings.edit()
							.putString("url_Public_Remember", urlPublic == null ? null
									: urlPublic.toString()).commit();

				}
			});
			// The loop body runs at most twice, and each pass schedules its own repeating task on
			// timer1, both scraping urlPublic; a cancel before a pass skips it.
			for(int i=0;i<2;i++){
				System.gc();

				title_artist_previous = null;
				title_artist = null;
				title_artist2 = null;
				title_artist3 = null;
				listenerCount = 0;
				bitRate = null;
				if (isCancelled()) {
					break;
				}

				// poll the shoutcast server for the current song every 6 seconds. A newer
				// station's PlayStream may have cancelled or cleared timer1 meanwhile; this
				// station is then replaced, and its task stops scheduling.
				try {
				// Delay 0 and period 6000 ms: the first scrape starts as soon as the timer thread
				// is free.
				timer1.schedule(new TimerTask() {
					@Override
					public void run() {
						if (timerIsOn1) {
							try {
								streams = null;
								scraper = null;
								// A new scraper on every tick; urlPublic is read at tick time, so
								// a later station change redirects the scrape, and a null
								// urlPublic ends in the NullPointerException catch.
								scraper = new ShoutCastScraper();
								streams = scraper
										.scrape(new URI(urlPublic
												.toString()));
								// When the server lists several streams, the fields end up holding
								// the values of the last one.
								for (Stream stream : streams) {
									title_artist = stream
											.getCurrentSong();
									title_artist2 = stream.getGenre();
									title_artist3 = stream.getTitle();
									listenerCount = stream
											.getCurrentListenerCount();
									bitRate = stream.getBitRate();
								}

							} catch (ScrapeException e) {
								e.printStackTrace();
							} catch (URISyntaxException e) {
								e.printStackTrace();
							} catch (NullPointerException e) {
								e.printStackTrace();
							} catch (OutOfMemoryError o) {
								// Catching the error keeps the Timer thread alive, since a
								// Throwable escaping a TimerTask ends the Timer and all its
								// scheduled tasks.
								o.printStackTrace();
								System.gc();
							}

							// Only a non-empty current song updates the screen; genre, bitrate and
							// listener count are shown alongside it.
							if (title_artist != null
									&& title_artist.length() > 0) {

								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										try {
											if (!title_artist.equals(title_artist_previous)) {

												textViewTime1
														.setText(title_artist);
												// Example: genre Jazz, bitrate 128 and 42 listeners
												// produce Jazz [bitrate: 128]  [listeners: 42] with
												// a trailing space.
												textViewTime2
														.setText(title_artist2
																+ " [bitrate: "
																+ bitRate
																+ "]  [listeners: "
																+ listenerCount
																+ "] ");
												textViewRecordPlaying
														.setText(title_artist3);
												setTextOnce = false;
												title_artist_previous = title_artist;
											}
										} catch (NullPointerException e) {
											e.printStackTrace();
										}
										if (animationWillPlay) {
											// ##################ANIMATE HERE###################
											Animation animRotate = AnimationUtils
													.loadAnimation(
															MainActivity.this,
															R.anim.animationslide);
											textViewTime1
													.startAnimation(animRotate);
											textViewTime2
													.startAnimation(animRotate);
											animationWillPlay = false;
										}

									}
								});
							}
						}
					}
				}, 0, 6000);
				} catch (IllegalStateException | NullPointerException e) {
					// Leaving the loop ends doInBackground with null; nothing is retried, and
					// tasks already scheduled keep their own state.
					break;
				}
			}
			return null;
		}

		protected void onPostExecute(List<Stream> result) {
		}
	}
	
}
