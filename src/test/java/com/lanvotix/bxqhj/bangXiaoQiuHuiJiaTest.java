/*
 * Robolectric tests that launch the activity with given update-file text, then check its layout,
 * back handling and update offer. launch waits for the background check and drains the main
 * looper, so any dialog already exists before the assertions run.
 */
package com.lanvotix.bxqhj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;

import java.nio.file.Files;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class bangXiaoQiuHuiJiaTest {
	private bangXiaoQiuHuiJia launch(String update) throws Exception {
		UpdateManager.UPDATE_URL = Files.write(Files.createTempFile(null, null), update.getBytes()).toUri().toString();
		bangXiaoQiuHuiJia activity = Robolectric.setupActivity(bangXiaoQiuHuiJia.class);
		// Threads made with new Thread() get default names starting with "Thread-", so this waits
		// up to five seconds for each of them, including the update check.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().startsWith("Thread-"))
				thread.join(5000);
		// Runs the posted showUpdateDialog call, if the check queued one.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void startsUnderTheBannerAndClosesTheXdAdOnBack() throws Exception {
		// With only "0", scanner.next() finds no link and throws, so no dialog is offered.
		bangXiaoQiuHuiJia activity = launch("0");
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		ViewGroup child = (ViewGroup) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
		// Integer arithmetic on the screen width, so a 480-pixel screen expects 480 * 420 / 800 =
		// 252.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels * 420 / 800, child.getLayoutParams().width);
		assertEquals(1, child.getChildCount());
		assertTrue(activity.canShowAd());
		// The first back press only closes the open ad; the second finishes the activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offersOnlyANewerVersion() throws Exception {
		launch("0\nhttp://localhost/a.apk");
		// Version 0 and the unparsable "x" must both leave no dialog at all.
		launch("x");
		assertNull(ShadowAlertDialog.getLatestDialog());
		bangXiaoQiuHuiJia activity = launch("2\nhttp://localhost/a.apk");
		// Clicking Update should start a view intent whose URI is exactly the link from the file.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://localhost/a.apk", shadowOf(activity).getNextStartedActivity().toUri(0));
	}
}
