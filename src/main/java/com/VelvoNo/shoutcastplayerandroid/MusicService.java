/*
 * Owns the single static MediaPlayer that MainActivity and the tests read. Each URL intent
 * releases the current player before it builds and asynchronously prepares the next one, so two
 * streams never overlap. start and the closeHandler message happen only after preparation
 * finishes.
 */
package com.VelvoNo.shoutcastplayerandroid;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

/**
 * Plays the stream that MainActivity sends. The URL action plays the intent's data URI, replacing
 * any earlier player; the STOP action, like stopService, stops and releases the player. Once the
 * player is prepared it starts and tells MainActivity.closeHandler, which closes the connect dialog.
 */
public class MusicService extends Service {

	public static final String ACTION_URL = "com.VelvoNo.shoutcastplayerandroid.action.URL";
	public static final String ACTION_STOP = "com.VelvoNo.shoutcastplayerandroid.action.STOP";
	private static final String TAG = "MusicService";

	/** The player of the stream now playing; null when nothing plays. */
	public static MediaPlayer mPlayer;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or an unknown action falls through and does nothing.
		String action = intent == null ? null : intent.getAction();
		if (ACTION_URL.equals(action)) {
			play(intent);
		} else if (ACTION_STOP.equals(action)) {
			release();
			stopSelf();
		}
		return START_NOT_STICKY;
	}

	private void play(Intent intent) {
		release();
		mPlayer = new MediaPlayer();
		mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				MainActivity.closeHandler.sendEmptyMessage(0);
			}
		});
		try {
			mPlayer.setDataSource(this, intent.getData());
			mPlayer.prepareAsync();
		} catch (IOException e) {
			Log.e(TAG, "cannot play " + intent.getData(), e);
			// On a data source that cannot be set, no closeHandler message is sent, and mPlayer
			// goes back to null.
			release();
		}
	}

	/**
	 * Static, so that play, the STOP action and onDestroy all clear the one shared field; after
	 * this call mPlayer is always null.
	 */
	private static void release() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}

	@Override
	public void onDestroy() {
		release();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
