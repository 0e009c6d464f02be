/*
 * Builds a send intent from the static ourEmailAd, ourEmailSub and ourEmailCtnt, lets the user
 * pick an app through a chooser and closes at once. Callers fill the three fields before starting
 * the activity. bfgManager is told when the activity is created and again after finish.
 */
package com.evmetix.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;

import com.bigfishgames.bfglib.bfgManager;
import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;

import java.lang.reflect.Method;

public class SystemMail extends Activity
{
	public static String ourEmailAd = "";
	public static String ourEmailSub = "";
	public static String ourEmailCtnt = "";
	// Resources come from the base context; the activity's own are the fallback
	@Override
    public Resources getResources()
    {

		try {
		Method thisMethodCall;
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
		Intent email = new Intent(android.content.Intent.ACTION_SEND);
		// EXTRA_EMAIL takes an array of recipients, so the one address is wrapped in a
		// single-element array.
		email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ourEmailAd});  
		email.putExtra(android.content.Intent.EXTRA_SUBJECT, ourEmailSub);
		// The body is parsed from HTML into styled text, which matches the text/html type set
		// below.
		email.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(ourEmailCtnt)); 
		email.setType("text/html");
		// The chooser is titled "Send email" and lets the user choose among the apps that accept
		// the intent.
		startActivity(Intent.createChooser(email, "Send email"));
		finish();					// finish always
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
