/*
 * Stand-in for the app market's embedded SDK and its floating window, which is not rebuilt here: it
 * only logs each call, naming the activity's class.
 */
package com.muzhiwan.embed.sdk;

import android.app.Activity;
import android.util.Log;

public class PopUtils
{
	private static final String TAG = "PopUtils";

	public static void xiaozemaliya(Activity activity)
	{
		Log.i(TAG, "xiaozemaliya " + activity.getClass().getName());
	}

	public static void showWindow(Activity activity)
	{
		Log.i(TAG, "showWindow " + activity.getClass().getName());
	}

	public static void hideWindow(Activity activity)
	{
		Log.i(TAG, "hideWindow " + activity.getClass().getName());
	}
}
