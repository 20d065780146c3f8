package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK, an ad service that is not rebuilt: the banner sizes used.
 */
public class AdSize
{
	/**
	 * AdMob defines many more sizes.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
