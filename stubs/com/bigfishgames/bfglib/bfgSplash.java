/*
 * Stand-in for the game publisher's newsletter sign-up, which is not rebuilt here: it only logs the
 * request, naming the activity's class.
 */
package com.bigfishgames.bfglib;

import android.app.Activity;
import android.util.Log;

public class bfgSplash
{
	private static final String TAG = "bfgSplash";

	public static void displayNewsletter(Activity activity)
	{
		Log.i(TAG, "displayNewsletter " + activity.getClass().getName());
	}
}
