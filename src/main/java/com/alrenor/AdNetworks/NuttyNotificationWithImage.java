/*
 * On the alarm broadcast, reuses the inherited builder, adds the picture on a worker thread when
 * it decodes, and hands the builder to the inherited synchronized post. goAsync ties the pieces
 * together: the broadcast stays open until the worker has posted and called finish.
 */
package com.alrenor.AdNetworks;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Posts the same notification as NuttyNotifications, with the picture at "bigImageUrl" in a big
 * picture style. The picture is downloaded off the main thread; when it can't be had, the
 * notification posts without it.
 */
public class NuttyNotificationWithImage extends NuttyNotifications
{
	@Override
	public void onReceive(final Context context, final Intent intent)
	{
		context.unregisterReceiver(this);
		// Lets onReceive return while the broadcast stays pending. finish must come after post,
		// since without this the process may be stopped once onReceive returns.
		final PendingResult result = goAsync();
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				Notification.Builder builder = builder(context, intent);
				Bitmap picture = download(intent.getStringExtra("bigImageUrl"));
				if(picture != null)
				{
					builder.setStyle(new Notification.BigPictureStyle()
						.bigPicture(picture)
						.setBigContentTitle(intent.getStringExtra("bigImageTittle"))
						.setSummaryText(intent.getStringExtra("bigImageSummary")));
				}
				post(context, builder);
				result.finish();
			}
		}).start();
	}

	private static Bitmap download(String url)
	{
		try
		{
			InputStream in = new URL(url).openStream();
			try
			{
				// decodeStream gives null for data it cannot decode, which also leaves the
				// notification without a picture.
				return BitmapFactory.decodeStream(in);
			}
			finally
			{
				in.close();
			}
		}
		catch(IOException e)
		{
			Log.d("Local Notifications", "No big picture from "+url+": "+e);
			return null;
		}
	}
}
