package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin SDK, an ad service that is not rebuilt: shows the ad that the SDK's
 * ad service has ready, and hides it once dismissed. Nothing is clicked here.
 */
public class AppLovinInterstitialAdDialog
{
	private final AppLovinSdk sdk;
	private AppLovinAdDisplayListener displayListener;

	AppLovinInterstitialAdDialog(AppLovinSdk sdk)
	{
		this.sdk = sdk;
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener displayListener)
	{
		this.displayListener = displayListener;
	}

	/**
	 * Ignores the listener, so clicks are never reported. AppLovin's dialog reports them.
	 */
	public void setAdClickListener(AppLovinAdClickListener clickListener)
	{
	}

	public boolean isAdReadyToDisplay()
	{
		return sdk.getAdService().hasReadyAd();
	}

	public void show()
	{
		final AppLovinAd ad = sdk.getAdService().takeReadyAd();
		if(ad == null)
			return;
		displayListener.adDisplayed(ad);
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				displayListener.adHidden(ad);
			}
		});
	}
}
