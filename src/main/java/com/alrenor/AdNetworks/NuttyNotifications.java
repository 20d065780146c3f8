/*
 * Builds a notification from the broadcast's extras and posts it under a fresh id. builder and
 * post are kept apart so a subclass can style the builder, or post from another thread, before the
 * shared post.
 */
package com.alrenor.AdNetworks;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the broadcast that a local notification's alarm sends, and posts the notification:
 * the "action" extra is its title and the "body" extra its text.
 */
public class NuttyNotifications extends BroadcastReceiver
{
	/**
	 * Shared by this receiver and its subclass. The pre-increment in post makes the first id 1.
	 */
	private static int notificationId = 0;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Each alarm fires once, so its receiver is no longer needed.
		context.unregisterReceiver(this);
		post(context, builder(context, intent));
	}

	Notification.Builder builder(Context context, Intent intent)
	{
		return new Notification.Builder(context)
			.setSmallIcon(context.getApplicationInfo().icon)
			.setContentTitle(intent.getStringExtra("action"))
			.setContentText(intent.getStringExtra("body"))
			.setAutoCancel(true);
	}

	// Each notification takes its own id, so one does not replace another.
	static synchronized void post(Context context, Notification.Builder builder)
	{
		NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// static synchronized, so posts from worker threads never take the same id.
		manager.notify(++notificationId, builder.build());
	}
}
