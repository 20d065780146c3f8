package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Play Games sign-in helper; the sign-in service is not rebuilt. There are no
 * Play Games services here, so a sign-in that begins is reported failed on the main looper.
 */
public class GameHelper
{
	public interface GameHelperListener
	{
		void onSignInFailed();
		void onSignInSucceeded();
	}

	private boolean debugLog = false;
	private GameHelperListener listener;

	public GameHelper(Activity activity, int clientsToUse)
	{
	}

	public void enableDebugLog(boolean enabled)
	{
		debugLog = enabled;
	}

	public void setup(GameHelperListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Ignored here; the real helper caps automatic sign-in attempts at this number.
	 */
	public void setMaxAutoSignInAttempts(int max)
	{
	}

	public void beginUserInitiatedSignIn()
	{
		if(debugLog)
			Log.d("GameHelper", "beginUserInitiatedSignIn: no Play Games services here");
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onSignInFailed();
			}
		});
	}
}
