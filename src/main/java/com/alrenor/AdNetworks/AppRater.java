/*
 * Counts each showRateDialog call in shared preferences and shows a rate dialog only once both
 * minimums are met; the dialog's Rate button opens appUrl. The two setters return this, so they
 * chain before the first showRateDialog call. With both minimums left at 0, every call shows the
 * dialog. The button handlers write a flag into the same preferences that later calls read.
 */
package com.alrenor.AdNetworks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the player to rate the app once enough launches and days have passed. Each
 * showRateDialog call counts as a launch; the count and the first launch's time live in the
 * private "AppRater" file.
 */
public class AppRater
{
	/**
	 * 86,400,000 milliseconds. Because it is a long, multiplying it by the int day count is done
	 * in long arithmetic, so large day counts don't overflow.
	 */
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private final String appUrl;
	private final String title;
	private int minLaunchesUntilPrompt = 0;
	private int minDaysUntilPrompt = 0;

	public AppRater(String appUrl, String title)
	{
		this.appUrl = appUrl;
		this.title = title;
	}

	public AppRater setMinLaunchesUntilPrompt(int minLaunches)
	{
		minLaunchesUntilPrompt = minLaunches;
		return this;
	}

	public AppRater setMinDaysUntilPrompt(int minDays)
	{
		minDaysUntilPrompt = minDays;
		return this;
	}

	public void showRateDialog(final Activity activity)
	{
		final SharedPreferences prefs = activity.getSharedPreferences("AppRater", Context.MODE_PRIVATE);
		long launchCount = prefs.getLong("launchCount", 0) + 1;
		// The current time is only a default. The first call stores it, and every later call reads
		// the stored value back.
		long firstLaunch = prefs.getLong("firstLaunch", System.currentTimeMillis());
		// Saved before any check, so a call that shows nothing still counts as a launch.
		prefs.edit().putLong("launchCount", launchCount).putLong("firstLaunch", firstLaunch).commit();

		// Rate and No, thanks end only the prompts that wait for minimums, so a prompt asked for
		// at once still shows.
		boolean waits = minLaunchesUntilPrompt > 0 || minDaysUntilPrompt > 0;
		if(waits && prefs.getBoolean("dontShowAgain", false))
			return;
		// Example with 7 launches and 1 day: the sixth call returns here, and so does a seventh
		// call made less than a day after the first.
		if(launchCount < minLaunchesUntilPrompt || System.currentTimeMillis() < firstLaunch + minDaysUntilPrompt * DAY_MILLIS)
			return;

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Rate "+title);
		builder.setMessage("If you enjoy "+title+", please take a moment to rate it. Thanks for your support!");
		builder.setPositiveButton("Rate", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Committed at once so that the next call's flag check sees it.
				prefs.edit().putBoolean("dontShowAgain", true).commit();
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
			}
		});
		// Remind me later only closes the dialog, so it shows again on a later launch.
		builder.setNeutralButton("Remind me later", null);
		builder.setNegativeButton("No, thanks", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				prefs.edit().putBoolean("dontShowAgain", true).commit();
			}
		});
		builder.show();
	}
}
