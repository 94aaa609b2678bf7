/*
 * Calls newSJ's static SDK entry points after a launch: payPost with ids 0, 1, 2 and 5, as well as
 * eixtGame and showMoreGame. It then checks what reaches the EgamePay, CheckTool and cocos2dcpp
 * log tags. The log is cleared after launch, so the SDK's init line never shows up in these
 * checks. EgamePay's private static paid flag is set by reflection, and it is reset after every
 * test so that a paid state never carries into the next test.
 */
package com.velvitec.sj;

import static com.velvitec.sj.StartTest.idle;
import static com.velvitec.sj.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.egame.terminal.paysdk.EgamePay;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 7 to 10: the SDK calls that native code makes through newSJ's statics. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	newSJ activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(newSJ.class).setup().get();
		ShadowLog.clear();
	}

	@After
	public void unpaid() throws Exception {
		setPaid(false);
	}

	static void setPaid(boolean paid) throws Exception {
		Field field = EgamePay.class.getDeclaredField("paid");
		field.setAccessible(true);
		// The null target works because the field is static.
		field.setBoolean(null, paid);
	}

	@Test
	public void giftPackPaymentReachesNativeOnlyWhenPaid() throws Exception {
		newSJ.payPost(1);
		idle();
		assertEquals("pay 5119437 激活大礼包\n", logs("EgamePay"));
		// A split limit of 2 drops the first line logged under "test" and keeps the rest. For
		// example, "a\npayFailed==-1\n" yields "payFailed==-1\n".
		assertEquals("payFailed==-1\n", logs("test").split("\n", 2)[1]);
		assertEquals("", logs("cocos2dcpp"));

		// With paid set, EgamePay calls paySuccess, and id 1 reaches native as payComplate.
		setPaid(true);
		newSJ.payPost(1);
		idle();
		assertEquals("payComplate\n", logs("cocos2dcpp"));
	}

	AlertDialog exitPrompt(Runnable ask) {
		// The reset makes getLatestDialog return the prompt that ask opened, not an older dialog.
		ShadowAlertDialog.reset();
		ask.run();
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void exitPromptConfirmReachesNativeAndCancelKeepsTheGame() {
		exitPrompt(newSJ::eixtGame).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("eixtGameOK\n", logs("cocos2dcpp"));

		// payPost(0) opens the same prompt. Cancel adds no line to the log and leaves the activity
		// running.
		exitPrompt(() -> newSJ.payPost(0)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("eixtGameOK\n", logs("cocos2dcpp"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGamesHandsTheActivityToTheSdk() {
		newSJ.showMoreGame();
		newSJ.payPost(2);
		idle();
		// Each of the two calls logs once, so the same line appears twice.
		assertEquals("more " + activity + "\nmore " + activity + "\n", logs("CheckTool"));
	}

	@Test
	public void otherPayIdsDoNothing() {
		newSJ.payPost(5);
		idle();
		assertNull(ShadowAlertDialog.getLatestDialog());
		// Joining the three tags means any line on any of them fails the check.
		assertEquals("", logs("EgamePay") + logs("CheckTool") + logs("cocos2dcpp"));
	}
}
