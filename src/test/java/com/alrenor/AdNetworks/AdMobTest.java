/*
 * Drives AdsHandler's AdMob calls against the stub SDK. It checks that ready and failed loads
 * reach the native side, that a shown interstitial is counted in analytics and reloaded, and that
 * a loaded banner becomes visible. Host.idle runs the load results the stub posts to the main
 * looper.
 */
package com.alrenor.AdNetworks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobTest
{
	private Cocos2dxActivity activity;

	@Before
	public void start()
	{
		activity = Host.start();
		AdsHandler.GAStartServices("UA-1");
	}

	@Test
	public void interstitialLoadsShowsAndReloads()
	{
		AdsHandler.adMobInitializeInterstaial("ca-app-pub-1/2");
		Host.idle();
		// One initialize call readies both placements, game_start and game_end.
		assertEquals(asList("interstitialReady(8, game_start)", "interstitialReady(8, game_end)"), Host.nativeCalls());

		AdsHandler.adMobPresentInterstaial();
		Host.idle();
		// The show sends the second analytics hit, labelled with the game_start placement, and
		// adds two native calls.
		assertTrue(Host.hits().get(1).contains("action=Ad Served, label=game_start Admob Interstitial Ad"));
		assertEquals(4, Host.nativeCalls().size());

		// An empty ad unit id makes the stub fail the load.
		AdsHandler.adMobInitializeInterstaial("");
		Host.idle();
		assertEquals("interstitialFailedToLoad(8, game_start)", Host.nativeCalls().get(4));
	}

	private View banner()
	{
		// Takes the banner to be the view added last to the content view.
		ViewGroup content = activity.findViewById(android.R.id.content);
		return content.getChildAt(content.getChildCount()-1);
	}

	@Test
	public void bannerShowsWhenLoadedAndReportsFailures()
	{
		AdsHandler.adMobInitOnCreateBanner("ca-app-pub-1/3");
		AdsHandler.adMobInitializeBanner("ca-app-pub-1/3");
		Host.idle();
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertEquals(asList("bannerLoaded(8)"), Host.nativeCalls());
		AdsHandler.adMobHideBanner();
		assertEquals(View.GONE, banner().getVisibility());

		// With empty ids both banner calls fail, so each adds a bannerFailedToLoad after the
		// earlier bannerLoaded.
		AdsHandler.adMobInitOnCreateBanner("");
		Host.idle();
		AdsHandler.adMobInitializeBanner("");
		assertEquals(asList("bannerLoaded(8)", "bannerFailedToLoad(8)", "bannerFailedToLoad(8)"), Host.nativeCalls());
	}
}
