package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin SDK, an ad service that is not rebuilt: readies one ad at a time and
 * reports it on the main looper.
 */
public class AppLovinAdService
{
	private AppLovinAd readyAd;

	/**
	 * Always succeeds, with no network fetch. AppLovin's load can fail.
	 */
	public void loadNextAd(AppLovinAdSize adSize, final AppLovinAdLoadListener listener)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				readyAd = new AppLovinAd();
				listener.adReceived(readyAd);
			}
		});
	}

	public boolean hasReadyAd()
	{
		return readyAd != null;
	}

	// Hands out the ready ad and uses it up
	public AppLovinAd takeReadyAd()
	{
		AppLovinAd ad = readyAd;
		readyAd = null;
		return ad;
	}
}
