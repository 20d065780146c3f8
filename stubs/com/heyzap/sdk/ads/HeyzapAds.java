package com.heyzap.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Heyzap SDK, an ad service that is not rebuilt: the status listener, and the
 * ads of one kind, whose fetched tags stay available until displayed. Results go out on the
 * main looper.
 */
public class HeyzapAds
{
	public interface OnStatusListener
	{
		void onShow(String tag);
		void onClick(String tag);
		void onHide(String tag);
		void onFailedToShow(String tag);
		void onAvailable(String tag);
		void onFailedToFetch(String tag);
		void onAudioStarted();
		void onAudioFinished();
	}

	static class Ads
	{
		private final Set<String> available = new HashSet<String>();
		private OnStatusListener listener;

		/**
		 * Every fetch succeeds here without a network; the real SDK can report onFailedToFetch.
		 */
		void fetch(final String tag)
		{
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					available.add(tag);
					listener.onAvailable(tag);
				}
			});
		}

		void setOnStatusListener(OnStatusListener listener)
		{
			this.listener = listener;
		}

		boolean isAvailable(String tag)
		{
			return available.contains(tag);
		}

		void display(final String tag)
		{
			if(!available.remove(tag))
				return;
			listener.onShow(tag);
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					listener.onHide(tag);
				}
			});
		}
	}
}
