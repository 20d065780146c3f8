package org.cocos2dx.lib;

import android.util.Log;

import com.alrenor.AdNetworks.AdsHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native (C++) side: a Robolectric shadow of the native methods of
 * AdsHandler. Each call is logged under the tag "native" with its name and arguments.
 */
@Implements(AdsHandler.class)
public class ShadowAdsHandler
{
	private static void told(String call)
	{
		Log.i("native", call);
	}

	@Implementation
	protected static void interstitialReady(int id, String placementID)
	{
		told("interstitialReady("+id+", "+placementID+")");
	}

	@Implementation
	protected static void interstitialFailedToLoad(int id, String placementID)
	{
		told("interstitialFailedToLoad("+id+", "+placementID+")");
	}

	@Implementation
	protected static void rewardUser()
	{
		told("rewardUser()");
	}

	@Implementation
	protected static void showNativeMessageBox(String title, String text)
	{
		told("showNativeMessageBox("+title+", "+text+")");
	}

	@Implementation
	protected static void signInStatus(int status)
	{
		told("signInStatus("+status+")");
	}

	@Implementation
	protected static void bannerFailedToLoad(int id)
	{
		told("bannerFailedToLoad("+id+")");
	}

	@Implementation
	protected static void bannerLoaded(int id)
	{
		told("bannerLoaded("+id+")");
	}

	@Implementation
	protected static void checkApplicationInstalled(int isInstalled)
	{
		told("checkApplicationInstalled("+isInstalled+")");
	}
}
