/*
 * Launches newSJ before each test and calls the bridge that the launch leaves behind, in the way
 * native code would. After each call, idle() drains the main looper so that posted work runs. Each
 * result is then read back through Robolectric shadows: the latest toast, the latest dialog, the
 * vibrator and the started intent. Dialog buttons are checked through the lines they log under the
 * cocos2dcpp tag.
 */
package com.velvitec.sj;

import static com.velvitec.sj.StartTest.idle;
import static com.velvitec.sj.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.Gravity;
import android.widget.Toast;

import com.CCDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 to 6: the calls that native code makes on the bridge that the app's start builds. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
	newSJ activity;
	/**
	 * Read from CCDialog.rtnInstance() only after setup(), because the launch is what puts the
	 * instance in place.
	 */
	CCDialog bridge;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(newSJ.class).setup().get();
		bridge = (CCDialog) CCDialog.rtnInstance();
	}

	@Test
	public void showMessageShowsALongCentredToast() {
		bridge.showMessage("hello");
		// Without idle() the work posted by showMessage may not have run yet, and getLatestToast
		// would have nothing to return.
		idle();

		Toast toast = ShadowToast.getLatestToast();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		assertEquals(Gravity.CENTER, toast.getGravity());
	}

	/**
	 * Shows a dialog through the bridge, checks that its title and message came through unchanged,
	 * and returns it so that a test can press its buttons.
	 */
	AlertDialog dialog(String title, String message) {
		bridge.showDialog(title, message);
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(title, shadowOf(dialog).getTitle());
		assertEquals(message, shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void dialogButtonsReachTheirNativeCallbacks() {
		AlertDialog dialog = dialog("Title", "Message");
		assertEquals(activity.getString(R.string.ok_button),
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// The click runs the listener, and idle() then runs anything the listener posted before
		// the log is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("nativeOnOK\n", logs("cocos2dcpp"));

		// Log lines gather under cocos2dcpp for the whole test, so the next check expects the OK
		// line followed by the Cancel line.
		dialog = dialog("Again", "Other");
		assertEquals(activity.getString(R.string.can_button),
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("nativeOnOK\nnativeOnCancel\n", logs("cocos2dcpp"));
	}

	@Test
	public void runVibratorVibratesForTheGivenTime() {
		bridge.runVibrator(300);
		idle();

		// The shadow vibrator records the duration of the last vibrate call, so it reads 300 ms
		// here.
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void showWebStartsAViewIntentForTheUrl() {
		bridge.showWeb("http://localhost/more");
		idle();

		// The shadow records the intent instead of opening a browser, so no network is used.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://localhost/more"), intent.getData());
	}
}
