/*
 * Schedules local notifications through AdsHandler, fires the scheduled alarm by hand, and checks
 * the posted notification's extras. fire relies on the alarm's broadcast reaching the receiver
 * AdsHandler registered, and it waits for the picture receiver's worker thread to post.
 */
package com.alrenor.AdNetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest
{
	private Cocos2dxActivity activity;

	@Before
	public void start()
	{
		activity = Host.start();
	}

	// Fires the alarm that was set last and waits for the notification it posts.
	private Bundle fire() throws Exception
	{
		// Sending the alarm's PendingIntent delivers the broadcast, and idle runs the receiver on
		// the main looper.
		shadowOf((AlarmManager)activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation.send();
		Host.idle();
		NotificationManager notifications = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The picture receiver posts from its own thread, so this polls up to 100 times at 50 ms
		// each, five seconds in all.
		for(int wait = 0; shadowOf(notifications).size() == 0 && wait < 100; wait++)
			Thread.sleep(50);
		List<Notification> posted = shadowOf(notifications).getAllNotifications();
		// Each test starts fresh and fires one alarm, so exactly one notification is expected.
		assertEquals(1, posted.size());
		return posted.get(0).extras;
	}

	@Test
	public void notificationPostsWhenItsAlarmFires() throws Exception
	{
		AdsHandler.NN_setupLocalNotifications("Come back!", "Your dresses are waiting", 2592000);
		AlarmManager alarms = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		// The delay is in seconds: 2,592,000 s is 2,592,000,000 ms, thirty days after the current
		// time.
		assertEquals(ShadowSystem.currentTimeMillis() + 2592000000L, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
		Bundle extras = fire();
		assertEquals("Come back!", extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your dresses are waiting", extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void notificationShowsItsBigPicture() throws Exception
	{
		File picture = File.createTempFile("big", ".png");
		picture.deleteOnExit();
		// An 8 by 4 PNG in a temp file, read through a file: URI so that no network is needed.
		ImageIO.write(new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB), "png", picture);
		// Arguments in order: title, big title, summary, picture URI, text and delay in seconds.
		AdsHandler.NN_setupLocalNotificationWithImage("New dresses", "Summer collection", "Ten new dresses", picture.toURI().toString(), "Come and see", 60);
		Bundle extras = fire();
		assertEquals("New dresses", extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Summer collection", extras.getString(Notification.EXTRA_TITLE_BIG));
		assertEquals("Ten new dresses", extras.getString(Notification.EXTRA_SUMMARY_TEXT));
		assertNotNull(extras.get(Notification.EXTRA_PICTURE));
	}

	@Test
	public void notificationPostsWithoutAPictureThatFails() throws Exception
	{
		// A missing file makes the download fail, so the notification keeps its text but has no
		// picture.
		AdsHandler.NN_setupLocalNotificationWithImage("New dresses", "Summer collection", "Ten new dresses", "file:/no/such/picture.png", "Come and see", 60);
		Bundle extras = fire();
		assertEquals("Come and see", extras.getString(Notification.EXTRA_TEXT));
		assertNull(extras.get(Notification.EXTRA_PICTURE));
	}
}
