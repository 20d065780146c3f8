package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK, an ad service that is not rebuilt: the base of an ad's listener,
 * whose methods do nothing.
 */
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdClosed()
	{
	}

	public void onAdOpened()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onAdLeftApplication()
	{
	}
}
