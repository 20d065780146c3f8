package com.revmob;

/**
 * Stand-in for the RevMob SDK, an ad service that is not rebuilt: the base of a listener, whose
 * methods do nothing.
 */
public class RevMobAdsListener
{
	public void onRevMobSessionIsStarted()
	{
	}

	public void onRevMobSessionNotStarted(String message)
	{
	}

	public void onRevMobAdReceived()
	{
	}

	public void onRevMobAdNotReceived(String message)
	{
	}

	public void onRevMobAdDismissed()
	{
	}

	public void onRevMobAdClicked()
	{
	}

	public void onRevMobAdDisplayed()
	{
	}
}
