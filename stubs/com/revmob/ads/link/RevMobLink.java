package com.revmob.ads.link;

import com.revmob.RevMobAdsListener;

/**
 * Stand-in for the RevMob SDK, an ad service that is not rebuilt: a link to an advertised app,
 * reported clicked when opened.
 */
public class RevMobLink
{
	private final RevMobAdsListener listener;

	public RevMobLink(RevMobAdsListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Opens nothing; the real link opens its target.
	 */
	public void open()
	{
		listener.onRevMobAdClicked();
	}
}
