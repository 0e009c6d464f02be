/*
 * The game's main activity. It shows the shared editText that SystemKeyb focuses and raises or
 * hides the soft keyboard for.
 */
package com.evmetix.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class MainAct extends Activity
{
	public static EditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		editText = new EditText(this);
		setContentView(editText);
	}
}
