/*
 * start gives AdsHandler a fully created activity. wifi and install shape what the device reports,
 * and idle runs the main looper's queued tasks. The log readers return what was logged under a
 * tag, in order, which is how tests observe native calls and analytics hits.
 */
package com.alrenor.AdNetworks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, for the start and the tests: the engine's activity handed to AdsHandler, the
 * device's network, the main looper, and what the native side and analytics were told.
 */
final class Host
{
	static Cocos2dxActivity start()
	{
		// setup takes the activity through create, start and resume before AdsHandler receives it.
		Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
		AdsHandler.setup(activity);
		return activity;
	}

	// The device has mobile data, not connected, and Wi-Fi, connected or not; each is named as a
	// device names it.
	static void wifi(boolean connected)
	{
		ConnectivityManager manager = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		String[] names = { "MOBILE", "WIFI" };
		// TYPE_MOBILE is 0 and TYPE_WIFI is 1, so the type also indexes names.
		for(int type = ConnectivityManager.TYPE_MOBILE; type <= ConnectivityManager.TYPE_WIFI; type++)
		{
			// Mobile data is never connected. Wi-Fi follows the argument.
			NetworkInfo network = ShadowNetworkInfo.newInstance(null, type, 0, true, connected && type == ConnectivityManager.TYPE_WIFI);
			ReflectionHelpers.setField(network, "mTypeName", names[type]);
			shadowOf(manager).setNetworkInfo(type, network);
		}
	}

	static void install(String packageName)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	static void idle()
	{
		// Runs every task now due on the main looper, such as the stub SDKs' posted load and close
		// callbacks. Tasks those callbacks post run as well.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	static List<String> nativeCalls()
	{
		// Native calls are read from what was logged under this tag.
		return logs("native");
	}

	static List<String> hits()
	{
		return logs("GoogleAnalytics");
	}
}
