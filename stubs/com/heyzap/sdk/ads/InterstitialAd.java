package com.heyzap.sdk.ads;

import android.app.Activity;

/**
 * Stand-in for the Heyzap SDK, an ad service that is not rebuilt: interstitial ads, kept apart
 * from the rewarded videos.
 */
public class InterstitialAd
{
	private static final HeyzapAds.Ads ads = new HeyzapAds.Ads();

	public static void fetch(String tag)
	{
		ads.fetch(tag);
	}

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener)
	{
		ads.setOnStatusListener(listener);
	}

	public static boolean isAvailable(String tag)
	{
		return ads.isAvailable(tag);
	}

	/**
	 * The activity is ignored here; the real SDK shows the ad over it.
	 */
	public static void display(Activity activity, String tag)
	{
		ads.display(tag);
	}
}
