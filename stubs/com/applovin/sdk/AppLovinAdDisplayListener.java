package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK, an ad service that is not rebuilt: hears an ad shown and hidden.
 */
public interface AppLovinAdDisplayListener
{
	void adDisplayed(AppLovinAd ad);
	void adHidden(AppLovinAd ad);
}
