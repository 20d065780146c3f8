/*
 * Covers AdsHandler's other calls from the native side: Chartboost callbacks, screenshots,
 * sharing, the newsletter dialog, the network check and the installed-app check. Each test starts
 * a fresh engine activity through Host. Results are read from Robolectric shadows or from Host's
 * tagged logs.
 */
package com.alrenor.AdNetworks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsHandlerTest
{
	private Cocos2dxActivity activity;

	@Before
	public void start()
	{
		activity = Host.start();
	}

	@Test
	public void chartboostEventsReachTheNativeSideAndAnalytics()
	{
		AdsHandler.GAStartServices("UA-1");
		AdsHandler.cb_loadedCallbackForLocation("cb_end_loop");
		AdsHandler.cb_failedCallbackForLocation("cb_menu");
		AdsHandler.cb_clickedCallbackForLocation("cb_end_loop");
		// Locations map to placements: cb_end_loop is game_end and cb_menu is game_start. Loads
		// and failures reach the native side, but the click does not.
		assertEquals(asList("interstitialReady(6, game_end)", "interstitialFailedToLoad(6, game_start)"), Host.nativeCalls());
		// The failure and the click each send one hit. The load sends none.
		assertEquals(asList(
			"UA-1 screen=null {type=event, category=Monetization, action=Ad Failed, label=Interstitial Chartboost game_start, value=1}",
			"UA-1 screen=null {type=event, category=Cross Promotion, action=Ad Clicked, label=Interstitial Chartboost game_end, value=1}"),
			Host.hits());
	}

	private static String shotName(String prefix)
	{
		// Builds the name AdsHandler is expected to give: prefix, day of month, 12-hour hour,
		// minute, second and AM_PM (0 or 1). For example, shot_5_3_7_9_1 is 3:07:09 PM on the 5th.
		Calendar now = Calendar.getInstance();
		return prefix+"_"+now.get(Calendar.DAY_OF_MONTH)+"_"+now.get(Calendar.HOUR)+"_"+now.get(Calendar.MINUTE)+"_"+now.get(Calendar.SECOND)+"_"+now.get(Calendar.AM_PM);
	}

	@Test
	@Config(qualifiers = "w400dp-h700dp")
	public void screenshotHandsNameAndSizeToTheRenderer()
	{
		// Cleared first, so the last assertion proves that this call set the flag.
		Cocos2dxRenderer.takeScreenshot = false;
		String before = shotName("shot");
		AdsHandler.saveScreenshotToGallery("shot");
		String after = shotName("shot");
		// The name is taken before and after the call, so a second that ticks over during the call
		// still matches one of the two.
		assertTrue(Cocos2dxRenderer.imageName, Cocos2dxRenderer.imageName.equals(before) || Cocos2dxRenderer.imageName.equals(after));
		// The renderer gets the screen size these qualifiers set, 400 by 700.
		assertEquals(400, Cocos2dxRenderer.width);
		assertEquals(700, Cocos2dxRenderer.height);
		assertTrue(Cocos2dxRenderer.takeScreenshot);
	}

	@Test
	public void viralShareOffersPlainText()
	{
		// A null third argument gives a plain text share, with the first argument as the subject.
		AdsHandler.viralShare("Princess", "I made a dress!", null);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("I made a dress!", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Princess", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void newsletterLogsTheAddressOnlyOnYes()
	{
		AdsHandler.viralNewsletter();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		((EditText)shadowOf(dialog).getView()).setText("player@example.com");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AdsHandler.viralNewsletter();
		// No, thanks on a second dialog logs nothing, so only the first address appears.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertEquals(asList("Subscribed with email address 'player@example.com'"), Host.logs("ClientSubscriber"));
	}

	@Test
	public void networkIsPresentOnlyWhenConnected()
	{
		Host.wifi(true);
		// A connected Wi-Fi network gives 2. With nothing connected, the result is 0.
		assertEquals(2, AdsHandler.NetworkIsPresent());
		Host.wifi(false);
		assertEquals(0, AdsHandler.NetworkIsPresent());
	}

	@Test
	public void installedAppsAreFoundAndReported()
	{
		Host.install("com.example.installed");
		assertTrue(AdsHandler.isApplicationInstalled("com.example.installed"));
		assertFalse(AdsHandler.isApplicationInstalled("com.example.missing"));
		// Each check also tells the native side: 1 for installed, 0 for missing.
		assertEquals(asList("checkApplicationInstalled(1)", "checkApplicationInstalled(0)"), Host.nativeCalls());
	}
}
