/*
 * Checks what a launch of newSJ builds: the engine's GL view with its EGL sizes, the CCDialog
 * instance, and the SDK's init and resume lines. It also checks that pause and resume reach the
 * usage log. The file holds two helpers that the other test classes import: logs joins the
 * messages for a tag, and idle runs pending main-looper tasks.
 */
package com.velvitec.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.CCDialog;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Each message is followed by "\n", so the messages "a" and "b" give "a\nb\n", and no messages
	 * give "".
	 */
	static String logs(String tag) {
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			all.append(item.msg).append('\n');
		}
		return all.toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsTheEngineViewAndStartsTheSdk() {
		newSJ activity = Robolectric.buildActivity(newSJ.class).setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// Private fields are read by name, in the order red, green, blue, alpha, depth and
		// stencil, which leaves a trailing space.
		Object chooser = ReflectionHelpers.getField(content.getChildAt(0), "mEGLConfigChooser");
		String config = "";
		for (String size : new String[] {"Red", "Green", "Blue", "Alpha", "Depth", "Stencil"}) {
			config += ReflectionHelpers.getField(chooser, "m" + size + "Size") + " ";
		}
		assertEquals("5 6 5 0 16 8 ", config);
		assertSame(activity, CCDialog.actInstance);
		assertTrue(CCDialog.rtnInstance() instanceof CCDialog);
		assertEquals("init " + activity + "\n", logs("EgamePay"));
		assertEquals("onResume " + activity + "\n", logs("EgameAgent"));
	}

	@Test
	public void pauseAndResumeReachTheUsageLog() {
		ActivityController<newSJ> controller = Robolectric.buildActivity(newSJ.class).setup();
		// Clearing drops the onResume line written during setup, so only the pause and resume pair
		// remains.
		ShadowLog.clear();

		controller.pause().resume();

		// The expected text uses the activity's toString, because the usage log writes each
		// context through string concatenation.
		String activity = controller.get().toString();
		assertEquals("onPause " + activity + "\nonResume " + activity + "\n", logs("EgameAgent"));
	}
}
