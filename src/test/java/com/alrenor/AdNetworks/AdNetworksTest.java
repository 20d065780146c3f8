/*
 * Drives the AppLovin, Heyzap and RevMob calls of AdsHandler. It checks what the native side,
 * analytics and each network's log were told. Every init readies game_start and game_end once
 * Host.idle has run the posted loads, and a successful show sends one Ad Served hit.
 */
package com.alrenor.AdNetworks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.revmob.ads.interstitial.RevMobFullscreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest
{
	@Before
	public void start()
	{
		Host.start();
		AdsHandler.GAStartServices("UA-1");
	}

	@Test
	public void appLovinShowsAndLoadsTheNext()
	{
		AdsHandler.initAppLovinInterstitial();
		Host.idle();
		assertEquals(asList("interstitialReady(12, game_start)", "interstitialReady(12, game_end)"), Host.nativeCalls());
		AdsHandler.showAppLovinInterstitial();
		Host.idle();
		// The stub dialog reports the ad shown at once and hidden on the next idle. These arrive
		// in that order after the first Applovin entry.
		assertEquals(asList("ApplovinDisplayed", "ApplovinAdHide"), Host.logs("Applovin").subList(1, 3));
		// The show adds two more native calls to the two ready ones.
		assertEquals(4, Host.nativeCalls().size());
	}

	@Test
	public void heyzapInterstitialShowsAFetchedPlacement()
	{
		AdsHandler.initHZInterstitial("default", 0);
		Host.idle();
		assertEquals(asList("interstitialReady(5, game_start)", "interstitialReady(5, game_end)"), Host.nativeCalls());
		// A null placement shows nothing and sends no hit.
		AdsHandler.showHZInterstitial(null);
		assertTrue(Host.hits().isEmpty());
		AdsHandler.showHZInterstitial("default");
		assertEquals(asList("UA-1 screen=null {type=event, category=Monetization, action=Ad Served, label=Interstitial Heyzap game_start, value=1}"), Host.hits());
	}

	@Test
	public void heyzapVideoRewardsTheUserOrAsksForANativeMessage()
	{
		AdsHandler.showHZIncentivizedAd();
		// With no video loaded, the native side is asked for a message box instead.
		assertEquals(asList("showNativeMessageBox(Video not Available!, Try Unlocking Character Later)"), Host.nativeCalls());
		AdsHandler.initHZIncentivizedAd();
		Host.idle();
		AdsHandler.showHZIncentivizedAd();
		Host.idle();
		// Index 0 holds the earlier message box call. The load then adds game_incentive, and the
		// show rewards the user.
		assertEquals(asList("interstitialReady(5, game_incentive)", "rewardUser()"), Host.nativeCalls().subList(1, 3));
	}

	@Test
	public void revMobShowsAFreshFullscreenAndTheAppOfTheDay()
	{
		AdsHandler.initRevMobServices();
		Host.idle();
		assertEquals(asList("interstitialReady(17, game_start)", "interstitialReady(17, game_end)"), Host.nativeCalls());
		AdsHandler.initRevMobInterstitial();
		Host.idle();
		RevMobFullscreen shown = AdsHandler.fullscreen;
		AdsHandler.showRevMobInterstitial();
		Host.idle();
		assertEquals(asList("UA-1 screen=null {type=event, category=Monetization, action=Ad Served, label=Interstitial RevMob game_start, value=1}"), Host.hits());
		// Showing replaces the fullscreen ad with a newly created one.
		assertNotSame(shown, AdsHandler.fullscreen);
		AdsHandler.showAppOfTheDay();
		assertTrue(Host.logs("RevMob").contains("Native Link clicked."));
	}
}
