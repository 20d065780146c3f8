package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.ads.interstitial.RevMobFullscreen;
import com.revmob.ads.link.RevMobLink;

/**
 * Stand-in for the RevMob SDK, an ad service that is not rebuilt: a session that starts, and ads
 * that are received, reported on the main looper.
 */
public class RevMob
{
	public static RevMob startWithListener(Activity activity, final RevMobAdsListener listener)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onRevMobSessionIsStarted();
			}
		});
		return new RevMob();
	}

	private static void received(final RevMobAdsListener listener)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onRevMobAdReceived();
			}
		});
	}

	public RevMobLink createLink(Activity activity, RevMobAdsListener listener)
	{
		received(listener);
		return new RevMobLink(listener);
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener)
	{
		received(listener);
		return new RevMobFullscreen(listener);
	}

	/**
	 * Returns nothing and shows nothing; the real createBanner gives a banner view to place in a
	 * layout.
	 */
	public void createBanner(Activity activity, RevMobAdsListener listener)
	{
		received(listener);
	}
}
