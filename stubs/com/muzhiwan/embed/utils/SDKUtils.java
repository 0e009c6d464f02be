/*
 * Replacement for the app market's embedded SDK utilities: the default uncaught-exception handler
 * logs the exception and hands it on to the handler that was there before. Later calls add no
 * second layer.
 */
package com.muzhiwan.embed.utils;

import android.content.Context;
import android.util.Log;

public class SDKUtils
{
	private static final String TAG = "SDKUtils";

	public static void setUnCaughtHandler(Context context)
	{
		Log.i(TAG, "setUnCaughtHandler " + context.getClass().getName());
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		if (!(previous instanceof LoggingHandler))
		{
			Thread.setDefaultUncaughtExceptionHandler(new LoggingHandler(previous));
		}
	}

	private static class LoggingHandler implements Thread.UncaughtExceptionHandler
	{
		private final Thread.UncaughtExceptionHandler previous;

		LoggingHandler(Thread.UncaughtExceptionHandler previous)
		{
			this.previous = previous;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable e)
		{
			Log.e(TAG, "Uncaught exception in thread " + thread.getName(), e);
			if (previous != null)
			{
				previous.uncaughtException(thread, e);
			}
		}
	}
}
