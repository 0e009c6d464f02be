/*
 * Stand-in for the game publisher's SDK manager, which no registry serves: it only logs each report
 * it is given, naming the activity's class.
 */
package com.bigfishgames.bfglib;

import android.app.Activity;
import android.util.Log;

public class bfgManager
{
	private static final String TAG = "bfgManager";

	public static void activityCreated(Activity activity)
	{
		Log.i(TAG, "activityCreated " + activity.getClass().getName());
	}

	public static void activityFinished(Class<?> activityClass)
	{
		Log.i(TAG, "activityFinished " + activityClass.getName());
	}
}
