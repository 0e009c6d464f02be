/*
 * Robolectric tests that start each of the game's activities in a simulated Android runtime and
 * check what it does: which intents it launches, which dialog it shows, when the soft keyboard
 * changes, what it logs and when it finishes. The activities are configured through public static
 * fields that each test sets before starting them. `start` resolves activities through the package
 * manager, so every class must be declared in the manifest. Log output and the main looper's clock
 * are the shared state that the assertions read.
 */
package com.evmetix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivitiesTest
{
	private static Context app()
	{
		return RuntimeEnvironment.getApplication();
	}

	// Starts the activity that the package manager resolves for the intent, as Android would.
	private static Activity start(Intent intent) throws Exception
	{
		// Echoes log calls to standard output, while ShadowLog still records them for the tag
		// lookups below.
		ShadowLog.stream = System.out;
		// If no activity in the manifest matches the intent, resolveActivity returns null and this
		// line throws a NullPointerException.
		ActivityInfo info = app().getPackageManager().resolveActivity(intent, 0).activityInfo;
		Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
		// setup() drives the activity through create, start, resume and visible, so by the time
		// this returns it has already run its startup work.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Activity start(Class<? extends Activity> type) throws Exception
	{
		return start(new Intent().setClassName(app(), type.getName()));
	}

	private static boolean keyboardShown()
	{
		return shadowOf((InputMethodManager) app().getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}

	private static void idleFor(int millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void launcherStartsMainActWithEditText() throws Exception
	{
		// Uses the package's launch intent, so this test also checks that the manifest marks
		// MainAct as the launcher.
		Activity main = start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
		assertTrue(main instanceof MainAct);
		assertTrue(MainAct.editText.isShown());
	}

	@Test
	public void systemBrowseViewsTheAddressAndFinishes() throws Exception
	{
		// The static fields are set before start because the activity is created inside start, and
		// the asserts expect it to use these values.
		SystemBrowse.ourWebsite = "https://example.com/news";
		Activity activity = start(SystemBrowse.class);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.com/news"), view.getData());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void systemMailOffersAChooserAroundTheEmailAndFinishes() throws Exception
	{
		SystemMail.ourEmailAd = "player@example.com";
		SystemMail.ourEmailSub = "Scores";
		// The HTML markup should reach the mail intent as a Spanned body with the tags stripped,
		// so this becomes "Top score".
		SystemMail.ourEmailCtnt = "<b>Top</b> score";
		Activity activity = start(SystemMail.class);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send email", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] {"player@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Scores", email.getStringExtra(Intent.EXTRA_SUBJECT));
		CharSequence body = email.getCharSequenceExtra(Intent.EXTRA_TEXT);
		assertTrue(body instanceof Spanned);
		assertEquals("Top score", body.toString());
		assertEquals("text/html", email.getType());
		// Two entries are expected under this tag, one report when the activity is created and one
		// when it finishes.
		assertEquals(2, ShadowLog.getLogsForTag("bfgManager").size());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void systemPopupShowsTheMessageUntilOk() throws Exception
	{
		SystemPopup.PopupTitle = "Saved";
		SystemPopup.PopupMsg = "Your game is saved.";
		Activity activity = start(SystemPopup.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved", shadowOf(dialog).getTitle().toString());
		assertEquals("Your game is saved.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the tasks already queued on the main looper without moving the clock forward, so
		// the dialog's dismissal and the finish take effect before the asserts.
		idleFor(0);
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void systemPopupIgnoresBack() throws Exception
	{
		// No title or message is set here, so the static values left by any earlier test still
		// apply; this test only checks how the dialog behaves.
		Activity activity = start(SystemPopup.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.onBackPressed();
		idleFor(0);
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void systemPopupDismissesItsDialogWhenRecreated() throws Exception
	{
		ActivityController<SystemPopup> controller = Robolectric.buildActivity(SystemPopup.class).setup();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		// Recreation destroys the first instance, and its dialog must not stay showing alongside
		// the new one.
		controller.recreate();
		assertFalse(first.isShowing());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void systemKeybBringsUpTheKeyboardAfter200Ms() throws Exception
	{
		// MainAct must run first so that MainAct.editText exists for SystemKeyb to focus.
		start(MainAct.class);
		SystemKeyb.action = "BringUp";
		Activity keyb = start(SystemKeyb.class);
		assertTrue(keyb.isFinishing());
		assertTrue(MainAct.editText.hasFocus());
		// The keyboard is not raised at once; it only appears once the clock has advanced by 200
		// ms.
		assertFalse(keyboardShown());
		idleFor(200);
		assertTrue(keyboardShown());
	}

	@Test
	public void systemKeybHidesTheKeyboardForAnyOtherAction() throws Exception
	{
		start(MainAct.class);
		SystemKeyb.action = "BringUp";
		start(SystemKeyb.class);
		idleFor(200);
		// The action match is case-sensitive, so "bringup" falls into the hide branch.
		SystemKeyb.action = "bringup";
		start(SystemKeyb.class);
		// The keyboard stays up until the delayed hide runs, which shows that hiding uses the same
		// 200 ms delay.
		assertTrue(keyboardShown());
		idleFor(200);
		assertFalse(keyboardShown());
	}

	@Test
	public void bfgMailAsksForTheNewsletterAndFinishes() throws Exception
	{
		Activity activity = start(BFGMail.class);
		assertEquals("displayNewsletter " + BFGMail.class.getName(), ShadowLog.getLogsForTag("bfgSplash").get(0).msg);
		assertTrue(activity.isFinishing());
	}

	// With an override configuration the activity's own resources differ from the base context's;
	// every activity still answers with the base context's.
	@Test
	public void resourcesComeFromTheBaseContext() throws Exception
	{
		Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
		// attachBaseContext is protected, so it is reached through reflection to attach the
		// application as the base context the way the framework would.
		attach.setAccessible(true);
		Configuration larger = new Configuration(app().getResources().getConfiguration());
		// Doubling fontScale makes the override configuration differ from the base one, so
		// resources built from it would not be the application's own object.
		larger.fontScale = 2f;
		for (Class<? extends Activity> type : List.of(SystemBrowse.class, SystemMail.class, SystemPopup.class, SystemKeyb.class, BFGMail.class))
		{
			Activity activity = type.getDeclaredConstructor().newInstance();
			attach.invoke(activity, app());
			// Must be called before anything reads the resources, because
			// applyOverrideConfiguration throws once the activity's resources already exist.
			activity.applyOverrideConfiguration(larger);
			assertSame(type.getName(), app().getResources(), activity.getResources());
		}
	}
}
