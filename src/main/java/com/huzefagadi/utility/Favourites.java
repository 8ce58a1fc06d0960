/*
 * Plain holder that DBHelper writes to and fills from its station_name and url columns; a field
 * that is never set stays null.
 */
package com.huzefagadi.utility;

/**
 * A favourite station: its name and the stream URL it was played from.
 */
public class Favourites {

	private String stationName;
	private String uRL;

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getuRL() {
		return uRL;
	}

	public void setuRL(String uRL) {
		this.uRL = uRL;
	}
}
