package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK, an ad service that is not rebuilt: hears how a load ended.
 */
public interface AppLovinAdLoadListener
{
	void adReceived(AppLovinAd ad);
	void failedToReceiveAd(int errorCode);
}
