package com.revmob.ads.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.revmob.RevMobAdsListener;

/**
 * Stand-in for the RevMob SDK, an ad service that is not rebuilt: a full-screen ad, displayed
 * and then dismissed.
 */
public class RevMobFullscreen
{
	private final RevMobAdsListener listener;

	public RevMobFullscreen(RevMobAdsListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Shows nothing; only the listener hears of display and dismissal.
	 */
	public void show()
	{
		listener.onRevMobAdDisplayed();
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onRevMobAdDismissed();
			}
		});
	}
}
