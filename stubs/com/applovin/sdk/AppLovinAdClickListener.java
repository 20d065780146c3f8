package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK, an ad service that is not rebuilt: hears an ad clicked.
 */
public interface AppLovinAdClickListener
{
	void adClicked(AppLovinAd ad);
}
