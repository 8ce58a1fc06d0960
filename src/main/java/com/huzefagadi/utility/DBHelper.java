/*
 * Wraps one SQLite table of favourites. Every public method opens the database, runs its one
 * statement or query and closes it again, so callers hold no connection between calls. Nothing
 * keeps a URL unique, so adding the same station twice stores two rows.
 */
package com.huzefagadi.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourite stations in SQLite, one row each, in the order they were added.
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "favourites.db";
	/**
	 * Raising this runs onUpgrade, which drops the table along with every stored favourite.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE = "favourites";
	private static final String COLUMN_ID = "_id";
	private static final String COLUMN_STATION = "station_name";
	private static final String COLUMN_URL = "url";

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT never reuses an id, so ordering by _id in getAllMessages keeps insertion
		// order even after deletes.
		db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ COLUMN_STATION + " TEXT, " + COLUMN_URL + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(db);
	}

	public void insertFavourite(Favourites favourite) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_STATION, favourite.getStationName());
		values.put(COLUMN_URL, favourite.getuRL());
		SQLiteDatabase db = getWritableDatabase();
		db.insert(TABLE, null, values);
		db.close();
	}

	/** All favourites, oldest first. */
	public List<Favourites> getAllMessages() {
		List<Favourites> list = new ArrayList<Favourites>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE, new String[] { COLUMN_STATION, COLUMN_URL }, null, null, null,
				null, COLUMN_ID);
		// Columns arrive in the order requested above: the station name at 0 and the url at 1.
		while (cursor.moveToNext()) {
			Favourites favourite = new Favourites();
			favourite.setStationName(cursor.getString(0));
			favourite.setuRL(cursor.getString(1));
			list.add(favourite);
		}
		cursor.close();
		db.close();
		return list;
	}

	/** Deletes every favourite stored with this URL. */
	public void deleteFavourites(String url) {
		SQLiteDatabase db = getWritableDatabase();
		// The URL is bound as an argument rather than pasted into the SQL, so quotes inside it
		// need no escaping.
		db.delete(TABLE, COLUMN_URL + " = ?", new String[] { url });
		db.close();
	}
}
