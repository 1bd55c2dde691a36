/*
 * Drives PayService under Robolectric with the cocos2d-x and billing stubs, and judges it by
 * logcat: messages for the game appear under cocos2dcpp and billing requests under SFCommonSDK.
 * Work queued on the game view or posted to the main thread runs only when idle() advances the
 * main looper, so several tests assert both before and after idling. Static PayService fields
 * carry state into its static entry points.
 */
package com.elvario.taijiman.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {

	/**
	 * Keeps only the message text, in logged order, so results compare as plain string lists.
	 */
	private static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static PayService start() {
		return Robolectric.buildActivity(PayService.class).setup().get();
	}

	/**
	 * Runs the main-looper tasks due within the next 100 ms, including events the stub game view
	 * has queued.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void startShowsGameViewUnderManifestAndTellsMusicOn() {
		PayService activity = start();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The static field holds the same view that the stub's onCreate passed to setContentView.
		assertSame(PayService.glSurfaceView, content.getChildAt(0));
		assertEquals("com.jalterix.crossfire", activity.getPackageName());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// The stub reports music on only for the normal ringer mode, which is the ringer mode
		// here.
		assertEquals(List.of("music 1"), log("cocos2dcpp"));
	}

	@Test
	public void silentRingerTellsMusicOff() {
		ActivityController<PayService> controller = Robolectric.buildActivity(PayService.class);
		// The ringer mode is set before setup(), because onCreate asks for it while the activity
		// starts.
		controller.get().getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		controller.setup();
		assertEquals(List.of("music 0"), log("cocos2dcpp"));
	}

	@Test
	public void payResultsReachGameOnlyThroughGlEvents() {
		PayService activity = start();
		PayService.nPayID = 105;
		PayService.PaySucc();
		PayService.PayFail();
		// Nothing has reached the game yet, because both results were only queued.
		assertEquals(List.of("music 1"), log("cocos2dcpp"));
		idle();
		assertEquals(List.of("music 1", "paySuccess 105", "payFail 105"), log("cocos2dcpp"));
		ShadowLog.clear();
		activity.satrtReallyPay(1);
		// This call logs success at once, without idling, and reports the nPayID set above.
		assertEquals(List.of("paySuccess 105"), log("cocos2dcpp"));
	}

	@Test
	public void purchaseAsksBillingForItsCodeAndUnpaidFails() {
		start();
		// Each pair is an item ID and the pay code it must send; 999 sends the same code 0 as 101.
		int[][] items = {{101, 0}, {107, 9}, {114, 10}, {999, 0}};
		for (int[] item : items) {
			ShadowLog.clear();
			PayService.pay(item[0]);
			assertTrue(log("SFCommonSDK").isEmpty());
			idle();
			assertEquals(List.of("pay " + item[1]), log("SFCommonSDK"));
			// The stub billing always fails, so every request ends as payFail for that ID.
			assertEquals(List.of("payFail " + item[0]), log("cocos2dcpp"));
			assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		}
		for (int id : new int[] {201, 202}) {
			ShadowLog.clear();
			PayService.pay(id);
			idle();
			assertTrue(log("SFCommonSDK").isEmpty());
			assertEquals(List.of("paySuccess " + id), log("cocos2dcpp"));
		}
	}

	@Test
	public void moreGamesOpensViewIntent() {
		PayService activity = start();
		PayService.MoreGame();
		// The shadow records the stub's ACTION_VIEW intent instead of launching it.
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void exitAsksFirst() {
		PayService activity = start();
		PayService.ShowClose();
		// Cancel makes the stub call onGameExit(false), which keeps the activity open.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());
		PayService.ShowClose();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		// The shadow only records the kill, so the test JVM keeps running.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
