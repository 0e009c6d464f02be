/*
 * Shows an alert built from the static PopupTitle and PopupMsg. It keeps the activity open until
 * the user presses OK, which cancels the dialog and finishes the activity. Unlike the sibling
 * activities, it does not finish inside onCreate. Pause and resume still pass the activity to
 * PopUtils.
 */
package com.evmetix.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;

import java.lang.reflect.Method;

public class SystemPopup extends Activity
{
	/**
	 * Static, so both values must be set before launch; onCreate reads them once, and later
	 * changes do not alter a dialog already showing.
	 */
	public static String PopupTitle = "";
	public static String PopupMsg = "";
	private AlertDialog alertDialog;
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
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(PopupTitle);
		// With cancelable set to false, back presses leave the dialog showing, so the activity
		// waits for OK.
		alertDialogBuilder
			.setMessage(PopupMsg)
			.setCancelable(false)
			.setPositiveButton("OK",new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog,int id) 
				{
					dialog.cancel();
					finish();														
				}
			});
		alertDialog = alertDialogBuilder.create();
		alertDialog.show();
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

	@Override
	protected void onDestroy()
	{
		alertDialog.dismiss();
		super.onDestroy();
	}
}
