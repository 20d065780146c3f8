/*
 * Checks the two ways AdsHandler asks for a rating. rateApp shows the dialog at once, while
 * autoRateApp waits for seven launches and one day. idleFor on the main looper moves Robolectric's
 * clock, which the rater reads.
 */
package com.alrenor.AdNetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest
{
	private static final String APP_URL = "market://details?id=com.alrenor.game";

	private Cocos2dxActivity activity;

	@Before
	public void start()
	{
		activity = Host.start();
	}

	private static AlertDialog shown()
	{
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void rateAppAsksAtOnceAndRateOpensTheApp()
	{
		AdsHandler.rateApp(APP_URL);
		assertTrue(shown().isShowing());
		shown().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse(APP_URL), opened.getData());
	}

	@Test
	public void autoRateAppWaitsForLaunchesAndADayUntilNoThanks()
	{
		AdsHandler.autoRateApp(APP_URL);
		// The first launch is stored, then a day passes before launches 2 to 6, none of which
		// reaches seven.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
		for(int launch = 2; launch <= 6; launch++)
			AdsHandler.autoRateApp(APP_URL);
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		// The seventh launch meets both minimums.
		AdsHandler.autoRateApp(APP_URL);
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// Clearing the file starts the count again. Seven launches at one moment meet the count
		// but not the day.
		activity.getSharedPreferences("AppRater", 0).edit().clear().commit();
		for(int launch = 1; launch <= 7; launch++)
			AdsHandler.autoRateApp(APP_URL);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
		// A day later, the eighth launch shows the dialog.
		AdsHandler.autoRateApp(APP_URL);
		assertEquals(2, ShadowDialog.getShownDialogs().size());

		shown().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle();
		// After No, thanks, autoRateApp stays silent. rateApp, which sets no minimums, still shows
		// the dialog.
		AdsHandler.autoRateApp(APP_URL);
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		AdsHandler.rateApp(APP_URL);
		assertEquals(3, ShadowDialog.getShownDialogs().size());
	}
}
