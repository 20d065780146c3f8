package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK, an ad service that is not rebuilt: a loaded ad.
 */
public class AppLovinAd
{
}
