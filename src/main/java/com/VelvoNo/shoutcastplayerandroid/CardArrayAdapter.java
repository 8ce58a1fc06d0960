/*
 * Fills one row per Song held in the adapter, and inflates the layout id given to the constructor
 * only when the list offers no recycled row. All five text fields are set on every call, so a
 * reused row never keeps text from the station it showed before.
 */
package com.VelvoNo.shoutcastplayerandroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Shows each station of a search as a card: name, genre, bitrate, current track and listeners.
 */
public class CardArrayAdapter extends ArrayAdapter<Song> {

	private final int resource;

	public CardArrayAdapter(Context context, int resource) {
		super(context, resource);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		// A bitrate of "192" shows as "bitrate: 192", and a field that was never set shows as
		// "bitrate: null", because string concatenation turns null into that text.
		Song song = getItem(position);
		((TextView) row.findViewById(R.id.cardName)).setText(song.getName());
		((TextView) row.findViewById(R.id.cardGenre)).setText(song.getGenre());
		((TextView) row.findViewById(R.id.cardBitrate)).setText("bitrate: " + song.getBitrate());
		((TextView) row.findViewById(R.id.cardCurrentTrack)).setText(song.getCt());
		((TextView) row.findViewById(R.id.cardListeners)).setText("listeners: " + song.getLc());
		return row;
	}
}
