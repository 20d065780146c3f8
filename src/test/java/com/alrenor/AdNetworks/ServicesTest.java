/*
 * Checks analytics and Play Games sign-in in AdsHandler. Analytics hits appear only after
 * GAStartServices. GPS_Setup counts sessions in the GPSPref preferences and begins a sign-in once
 * the session counter reaches the delay.
 */
package com.alrenor.AdNetworks;

import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest
{
	private Cocos2dxActivity activity;

	@Before
	public void start()
	{
		activity = Host.start();
	}

	@Test
	public void analyticsSendsEventsAndScreensOnceStarted()
	{
		// A tracker left by an earlier test would count as started.
		ReflectionHelpers.setStaticField(AdsHandler.class, "tracker", null);
		AdsHandler.GASendEvent("Game", "Won", "Level 2");
		// Before any start, no hit is sent.
		assertTrue(Host.hits().isEmpty());

		AdsHandler.GAStartServices("UA-1");
		AdsHandler.GASendEvent("Game", "Won", "Level 2");
		AdsHandler.GASendScreenMeasure("Main Menu");
		// The universal start sends a screen view of its second argument under the new tracking
		// id.
		AdsHandler.GAStartUniversalServices("UA-2", "Princess Tailor");
		assertEquals(asList(
			"UA-1 screen=null {type=event, category=Game, action=Won, label=Level 2, value=1}",
			"UA-1 screen=Main Menu {type=appview}",
			"UA-2 screen=Princess Tailor {type=appview}"),
			Host.hits());
	}

	// A sign-in that begins ends in failure here, which the native side hears as signInStatus(1).
	private static int signIns()
	{
		Host.idle();
		return frequency(Host.nativeCalls(), "signInStatus(1)");
	}

	@Test
	public void signInBeginsWhenItsSessionComes()
	{
		SharedPreferences prefs = activity.getSharedPreferences("GPSPref", Context.MODE_PRIVATE);
		AdsHandler.GPS_Setup();
		// The first session only records itself: the first-session flag is cleared and the counter
		// set to 1.
		assertEquals(0, signIns());
		assertFalse(prefs.getBoolean("GPSFirstSession", true));
		assertEquals(1, prefs.getInt("GPSDelaySession", 0));
		AdsHandler.GPS_Setup();
		// The second session begins the sign-in.
		assertEquals(1, signIns());

		prefs.edit().clear().commit();
		AdsHandler.GPS_setSignInDelayCounter(3);
		for(int session = 1; session <= 3; session++)
			AdsHandler.GPS_Setup();
		// With a delay of 3, the first three sessions only count.
		assertEquals(1, signIns());
		assertEquals(3, prefs.getInt("GPSDelaySession", 0));
		AdsHandler.GPS_Setup();
		// The fourth session begins a second sign-in.
		assertEquals(2, signIns());
		AdsHandler.GPS_setSignInDelayCounter(1);

		prefs.edit().clear().commit();
		Host.install("com.werkidz.kidssafeworld");
		// With that package installed, the first session signs in straight away.
		AdsHandler.GPS_Setup();
		assertEquals(3, signIns());
		assertEquals(1, prefs.getInt("GPSDelaySession", 0));
	}
}
