package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Google Analytics, a service that is not rebuilt: there is no server, so a hit is
 * logged under the tag "GoogleAnalytics" with the tracking id, the screen name and its fields.
 */
public class Tracker
{
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId)
	{
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName)
	{
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit)
	{
		Log.i("GoogleAnalytics", trackingId+" screen="+screenName+" "+hit);
	}

	/**
	 * Does nothing here; the real tracker keeps the setting for later hits.
	 */
	public void enableAdvertisingIdCollection(boolean enabled)
	{
	}
}
