/*
 * Inflates R.layout.about as its whole content; it reads nothing from the intent that starts it
 * and keeps no state.
 */
package com.VelvoNo.shoutcastplayerandroid;

import android.app.Activity;
import android.os.Bundle;

/**
 * The info screen that MainActivity's info button opens.
 */
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
