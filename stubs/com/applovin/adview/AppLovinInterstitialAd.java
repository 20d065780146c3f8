package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin SDK, an ad service that is not rebuilt: makes interstitial dialogs.
 */
public class AppLovinInterstitialAd
{
	public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Activity activity)
	{
		return new AppLovinInterstitialAdDialog(sdk);
	}
}
