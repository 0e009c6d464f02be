/*
 * Shows or hides the soft keyboard for the shared MainAct.editText, as chosen by the static action
 * field, then finishes at once. Only the exact value "BringUp" shows the keyboard; every other
 * value hides it. The input method call is posted to the EditText to run 200 ms later, so it runs
 * after this activity has already called finish.
 */
package com.evmetix.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;

import java.lang.reflect.Method;

public class SystemKeyb extends Activity 
{
	public static String action = "BringUp";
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
				
		if (action.equals("BringUp"))
		{	
			// Focus is requested at once, while the keyboard request waits 200 ms in the
			// EditText's message queue.
			final EditText editText = MainAct.editText;
			editText.requestFocus(); 
			editText.postDelayed(new Runnable() 
			{
				@Override
				public void run() 
				{ 
					// The Runnable reaches getSystemService through this activity, which has been
					// told to finish by the time the call runs.
					InputMethodManager imm = (InputMethodManager)getSystemService(MainAct.INPUT_METHOD_SERVICE); 
					imm.showSoftInput(editText, 0); 
				}
			}, 200);
		}
		else
		{
			final EditText editText = MainAct.editText;
			editText.requestFocus(); 
			editText.postDelayed(new Runnable() 
			{
				@Override
				public void run() 
				{ 
					InputMethodManager imm = (InputMethodManager)getSystemService(MainAct.INPUT_METHOD_SERVICE); 
					// Hiding goes by the window token of the EditText's window rather than by the
					// view itself.
					imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); 
				}
			}, 200);
		}	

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
