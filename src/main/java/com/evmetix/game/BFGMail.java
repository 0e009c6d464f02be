/*
 * A short-lived activity that registers with bfgManager, asks bfgSplash to show its newsletter and
 * closes at once. It reports the close back to bfgManager. onCreate, onPause and onResume each
 * pass the activity to PopUtils.
 */
package com.evmetix.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.bigfishgames.bfglib.bfgManager;
import com.bigfishgames.bfglib.bfgSplash;
import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;

import java.lang.reflect.Method;

public class BFGMail extends Activity
{
	// Resources come from the base context; the activity's own are the fallback
	@Override
    public Resources getResources()
    {

		try {
		Method thisMethodCall;
		// getMethod finds the public getBaseContext inherited from ContextWrapper; any failure,
		// such as a null base context, drops to the catch and the superclass resources.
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
		
		bfgManager.activityCreated(this);
		bfgSplash.displayNewsletter(this);
		// finish only marks the activity to close, so activityFinished below still runs inside
		// this onCreate.
		finish();								// finish always
		bfgManager.activityFinished(this.getClass());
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
