/*
 * Opens the address held in the static ourWebsite in whatever app handles a view intent, then
 * closes itself. Callers set ourWebsite before starting the activity.
 */
package com.evmetix.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;

import java.lang.reflect.Method;

public class SystemBrowse extends Activity 
{
	/**
	 * Static and shared by every instance; it is read only when onCreate runs.
	 */
	public static String ourWebsite = "";
	// Resources come from the base context; the activity's own are the fallback
	@Override
    public Resources getResources()
    {

		try {
		Method thisMethodCall;
		// Any exception in the reflective lookup or call is printed, and the activity's own
		// resources are returned instead.
		thisMethodCall = this.getClass().getMethod("getBaseContext");
		Context base = (Context) thisMethodCall.invoke(this);
		return base.getResources();
		} 
		catch (Exception e) {e.printStackTrace();}
		return super.getResources();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		PopUtils.xiaozemaliya(this);
		SDKUtils.setUnCaughtHandler(this);
		
		Intent ourIntent = new Intent(Intent.ACTION_VIEW);	
		ourIntent.setData(Uri. parse(ourWebsite));	
								
		startActivity(ourIntent);
		// finish follows startActivity directly, so this activity does not stay in the back stack
		// under the viewer.
		finish();
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		PopUtils.hideWindow(this);
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		PopUtils.showWindow(this);		
	}
}
