/*
 * Runs a short session as the game would and prints the Android log. The calls to the native side
 * and to analytics can then be read in the test output.
 */
package com.alrenor.AdNetworks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the host's part. It builds the engine's activity, hands it to AdsHandler and
 * calls as the game's native side would, printing what the native side and analytics are told.
 * Run it by name: mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame
{
	@Test
	public void play()
	{
		// Sends Android log output to standard out, where the run prints it.
		ShadowLog.stream = System.out;
		Host.start();
		// Wi-Fi connected, so the final line prints the connected result.
		Host.wifi(true);

		AdsHandler.GAStartServices("UA-0000000-1");
		AdsHandler.GASendEvent("Game", "Level Started", "Level 1");
		AdsHandler.adMobInitializeInterstaial("ca-app-pub-0000000000000000/0000000000");
		Host.idle();
		AdsHandler.adMobPresentInterstaial();
		Host.idle();
		System.out.println("NetworkIsPresent: "+AdsHandler.NetworkIsPresent());
	}
}
