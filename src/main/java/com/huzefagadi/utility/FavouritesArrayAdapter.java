/*
 * Fills one row per Favourites item, and inflates the constructor's layout id only when the list
 * offers no recycled row. Both text fields are set on every call, so a reused row never keeps an
 * earlier favourite's name or URL.
 */
package com.huzefagadi.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.VelvoNo.shoutcastplayerandroid.R;

/**
 * Shows each favourite as its station name over its stream URL.
 */
public class FavouritesArrayAdapter extends ArrayAdapter<Favourites> {

	private final int resource;

	public FavouritesArrayAdapter(Context context, int resource) {
		super(context, resource);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		// A null name or URL shows as empty text, because TextView treats null text as empty.
		Favourites favourite = getItem(position);
		((TextView) row.findViewById(R.id.favouriteStationName)).setText(favourite.getStationName());
		((TextView) row.findViewById(R.id.favouriteURL)).setText(favourite.getuRL());
		return row;
	}
}
