/*
 * Bridges a Cocos2d-x game and Android services through static entry points that start and show
 * ads from several networks, send Google Analytics hits, drive Google Play Games sign-in, and
 * handle rate and share prompts, screenshots, local notifications and a few device checks. setup
 * must run first, because nearly every method uses the stored activity and posts its work to the
 * UI thread through it. Ad network listeners report back to native code through interstitialReady,
 * interstitialFailedToLoad, bannerLoaded, bannerFailedToLoad and rewardUser, tagging each report
 * with a network id and a placement string. Analytics events all go through one shared tracker
 * that stays null until GAStartServices runs, so events sent before that are dropped.
 */
package com.alrenor.AdNetworks;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.example.games.basegameutils.GameHelper;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.revmob.ads.link.RevMobLink;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * All state lives in static fields, so the process has one shared set of ad objects, visibility
 * flags, counters and tracker, reached from every entry point.
 */
public class AdsHandler
{
	/**
	 * Network ids passed with each native report, so the game can tell which network a ready or
	 * failed report came from.
	 */
	private static final int ID_HOUSE_AD				= -1;
	
	private static final int ID_iADS					= 1;
	private static final int ID_AIRPUSH 				= 11;
	private static final int ID_MOBIGIRL 				= 10;
	private static final int ID_APPLOVIN				= 12;
	private static final int ID_FLURRY					= 13;
	private static final int ID_STARTAPP 				= 14;
	private static final int ID_APPNEXT					= 15;
	private static final int ID_REVMOB					= 17;
	private static final int ID_MOBILECORE				= 16;
	private static final int ID_LEADBOLT 				= 2;
	private static final int ID_VUNGLE					= 9;
	private static final int ID_ADMOB					= 8;
	private static final int ID_CHARTBOOST				= 6;
	private static final int ID_HEYZAP					= 5;
	private static final int ID_INMOBI					= 4;
	private static final int ID_PLAYHAVEN				= 3;
	private static final int ID_ADCOLONY 				= 7;

	/**
	 * Placement strings sent with each native report to name the slot an ad serves: the start
	 * slot, the end slot, or the rewarded video slot.
	 */
	private static final String PLACEMENT_ID_GAME_MID	= "game_mid";
	private static final String PLACEMENT_ID_GAME_END	= "game_end";
	private static final String PLACEMENT_ID_GAME_INC	= "game_incentive";
	private static final String PLACEMENT_ID_GAME_SRT	= "game_start";

	/**
	 * AppLovin interstitial dialog, created by initAppLovinInterstitial; showAppLovinInterstitial
	 * dereferences it, so the init call must come first.
	 */
	static AppLovinInterstitialAdDialog adDialog;

	/**
	 * The single AdMob banner, built by adMobInitOnCreateBanner; adMobHideBanner and
	 * adMobInitializeBanner do nothing while it is null.
	 */
	private static AdView adView;
	/**
	 * showAdMobBanner records whether the banner is meant to be visible, and
	 * adMobInitOnCreateBanner reads it for the starting visibility; failedAdMobBanner is true from
	 * a failed load until the next successful one.
	 */
	private static boolean showAdMobBanner	= false;
	private static boolean failedAdMobBanner	= false;
	private static Bitmap bitmap;
	/**
	 * Set by GPS_Setup and null before that call.
	 */
	public static GameHelper gameHelper;
	/**
	 * Incremented before each notification is scheduled, so the first one uses suffix 1 and every
	 * later call in the same process gets a new broadcast action.
	 */
	private static int notificationCounter=0;
	/**
	 * googleAnalytics and tracker are set by GAStartServices; GASendEvent and GASendScreenMeasure
	 * skip sending while tracker is null.
	 */
	private static  GoogleAnalytics googleAnalytics;
	private static Tracker tracker;

	/**
	 * Event categories: the Chartboost game_end location is logged under cross promotion, every
	 * other ad event in this class under monetization.
	 */
	public static final String GA_CATEGORY_TYPE_MONETIZATION_V2 = "Monetization";
	public static final String GA_CATEGORY_TYPE_CROSSPROMOTION = "Cross Promotion";
	
	public static final String GA_ACTION_TYPE_AD_SERVED = "Ad Served";
	public static final String GA_ACTION_TYPE_AD_FAILED = "Ad Failed";
	public static final String GA_ACTION_TYPE_AD_CLICKED = "Ad Clicked";

	
	/**
	 * Null until setup is called; methods that use it throw NullPointerException if called
	 * earlier.
	 */
	static Cocos2dxActivity activity=null;
	/**
	 * AdMob interstitial, created on the UI thread by adMobInitializeInterstaial and reloaded
	 * after each close; adMobPresentInterstaial expects it to exist.
	 */
	static InterstitialAd interstitial;
	
	/**
	 * Stores the activity used for UI-thread posting, preferences, system services and ad SDK
	 * contexts, so it has to be called before any other method here.
	 */
	public static void setup(Cocos2dxActivity mainActivity)
	{
		activity = mainActivity;
	}

	//********************* Callbacks
	public static void cb_failedCallbackForLocation(String locationId)
	{
		// The location cb_end_loop maps to the game_end placement; any other location, including
		// an unknown one, maps to game_start. A null location throws NullPointerException at
		// equals.
		if(locationId.equals("cb_end_loop"))
		{
			interstitialFailedToLoad(ID_CHARTBOOST, PLACEMENT_ID_GAME_END);
			GASendEvent(GA_CATEGORY_TYPE_CROSSPROMOTION, GA_ACTION_TYPE_AD_FAILED,"Interstitial Chartboost game_end");
		}
		else
		{
			interstitialFailedToLoad(ID_CHARTBOOST, PLACEMENT_ID_GAME_SRT);
			GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_FAILED,"Interstitial Chartboost game_start");
		}
	}
	public static void cb_loadedCallbackForLocation(String locationId)
	{
		// Same location mapping as the failure callback; only readiness goes to native code, with
		// no analytics event.
		if(locationId.equals("cb_end_loop"))
		{
			interstitialReady(ID_CHARTBOOST, PLACEMENT_ID_GAME_END);
		}
		else
		{
			interstitialReady(ID_CHARTBOOST, PLACEMENT_ID_GAME_SRT);
		}
	}
	public static void cb_clickedCallbackForLocation(String locationId)
	{
		// Clicks are logged to analytics only; nothing is reported to native code.
		if(locationId.equals("cb_end_loop"))
		{
			GASendEvent(GA_CATEGORY_TYPE_CROSSPROMOTION, GA_ACTION_TYPE_AD_CLICKED,"Interstitial Chartboost game_end");
		}
		else
		{
			GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_CLICKED,"Interstitial Chartboost game_start");
		}
	}
	public static void cb_shownCallbackForLocation(String locationId)
	{
		// Shows are logged as Ad Served under the category that matches the location.
		if(locationId.equals("cb_end_loop"))
		{
			GASendEvent(GA_CATEGORY_TYPE_CROSSPROMOTION, GA_ACTION_TYPE_AD_SERVED,"Interstitial Chartboost game_end");
		}
		else
		{
			GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_SERVED,"Interstitial Chartboost game_start");
		}
	}
	//*************    Cocos Callbacks
	native static void interstitialReady(int id, String placementID);
	/**
	 * Implemented in native code; the ad listeners in this class report readiness and failure
	 * through this pair, passing a network id and a placement string.
	 */
	native static void interstitialFailedToLoad(int id, String placementID);

	/**
	 * Both implemented in native code: rewardUser runs when the rewarded Heyzap video is hidden,
	 * showNativeMessageBox when that video is requested but not ready.
	 */
	native static void rewardUser();
	native static void showNativeMessageBox(String title, String text);
	/**
	 * Number of sessions GPS_Setup waits before it starts sign-in when the first-session branch
	 * does not apply; defaults to 1 and is changed by GPS_setSignInDelayCounter.
	 */
	private static int signInDelayCounter = 1;

	
	//*********************  Google SERVICES and ANALYTICS Support  **********//
	
	static final public int GPS_IS_CONNECTED = 0;
	/**
	 * Status codes passed to the native signInStatus: 0 connected, 1 failed, 2 suspended.
	 */
	static final public int GPS_IS_FAILED = 1;
	static final public int GPS_IS_SUSPENDED = 2;

	public native static void signInStatus(int status);

	public static void GPS_Setup()
	{
		// Creates the helper and routes its sign-in success and failure to the native signInStatus
		// with the codes above.
		gameHelper = new GameHelper(activity, 3);
		gameHelper.enableDebugLog(true);
		gameHelper.setup(new GameHelper.GameHelperListener()
			{
	    		@Override
	    		public void onSignInSucceeded()
	    		{
	    			signInStatus(GPS_IS_CONNECTED);
	    		}

	    		@Override
	    		public void onSignInFailed()
	    		{
	    			signInStatus(GPS_IS_FAILED);
	    		}
		} );
		// With automatic sign-in attempts set to zero, the explicit beginUserInitiatedSignIn calls
		// below are what start sign-in.
		gameHelper.setMaxAutoSignInAttempts(0);
		
		// GPSFirstSession (default true) and GPSDelaySession (default 0) persist across launches
		// and decide on which launch sign-in begins.
		SharedPreferences userPrefs = activity.getSharedPreferences("GPSPref", Context.MODE_PRIVATE);
		
		// On the first session, if one specific other package is installed, sign-in starts at
		// once. isApplicationInstalled is evaluated first in this condition, so every GPS_Setup
		// call also sends its result to native code.
		if(isApplicationInstalled("com.werkidz.kidssafeworld") && userPrefs.getBoolean("GPSFirstSession", true))
		{
			gameHelper.beginUserInitiatedSignIn();
			
			SharedPreferences.Editor userPrefsEditor = userPrefs.edit();
			userPrefsEditor.putBoolean("GPSFirstSession", false );
			userPrefsEditor.putInt("GPSDelaySession", userPrefs.getInt("GPSDelaySession", 0)+1 );
			// commit writes synchronously, so the cleared flag and new count are stored before
			// sign-in proceeds.
			userPrefsEditor.commit();
		}
		else if(!userPrefs.getBoolean("GPSFirstSession", true))
		{
			// Later sessions count up until the stored count reaches signInDelayCounter, then sign
			// in on every launch. With the default 1 and the package absent: launch 1 stores count
			// 1 without sign-in, launch 2 finds 1 < 1 false and signs in, and so does each later
			// launch, since the count stops growing.
			if(userPrefs.getInt("GPSDelaySession", 0) < signInDelayCounter)
			{
				SharedPreferences.Editor userPrefsEditor = userPrefs.edit();
				userPrefsEditor.putBoolean("GPSFirstSession", false );
				userPrefsEditor.putInt("GPSDelaySession", userPrefs.getInt("GPSDelaySession", 0)+1 );
				userPrefsEditor.commit();
			}
			else {
				gameHelper.beginUserInitiatedSignIn();
			}
		}
		else 
		{
			// First session without the package: no sign-in, only the flag is cleared and the
			// count becomes 1, so the delay rule above applies from the next launch.
			SharedPreferences.Editor userPrefsEditor = userPrefs.edit();
			userPrefsEditor.putBoolean("GPSFirstSession", false );
			userPrefsEditor.putInt("GPSDelaySession", userPrefs.getInt("GPSDelaySession", 0)+1 );
			userPrefsEditor.commit();
		}
	}
	/**
	 * Only affects GPS_Setup calls made after it, since the counter is read when GPS_Setup runs.
	 */
	public static void GPS_setSignInDelayCounter(int newSigninDelayCounter)
	{
		signInDelayCounter = newSigninDelayCounter;
	}

	public static void GAStartUniversalServices(String servicesID, String appName)
	{
	    // Sends a single app-view hit named appName through a tracker that is not stored; later
	    // events use the tracker from GAStartServices instead.
	    GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
	    
	    // To identify the app
	    Tracker myTracker = analytics.newTracker(servicesID);
	    if (myTracker != null)
	    {
		    myTracker.setScreenName(appName);
		    myTracker.send(new HitBuilders.AppViewBuilder().build());
		    myTracker.enableAdvertisingIdCollection(true); // Enable tracking the Android Advertising ID.
	    }
	}
	public static void GAStartServices(String servicesID)
	{
	    // Calling this again replaces the shared tracker, so later hits go to the new servicesID.
	    googleAnalytics = GoogleAnalytics.getInstance(activity);
	    
	    // To identify the app
	    tracker = googleAnalytics.newTracker(servicesID);
	    tracker.enableAdvertisingIdCollection(true); // Enable tracking the Android Advertising ID.
	}
	public static void GASendScreenMeasure(String screenID)
	{
		if(tracker != null)
		{
			// The screen name stays set on the tracker, so it also goes with hits sent afterwards,
			// events included, until the next screen call changes it.
			tracker.setScreenName(screenID);
			tracker.send(new HitBuilders.AppViewBuilder().build());
		}
	}
	public static void GASendEvent(String categoryID, String actionID, String labelID)
	{
		// Every event carries value 1, so a summed value equals the number of calls; three clicks
		// give 3.
		if(tracker != null)
			tracker.send(new HitBuilders.EventBuilder().setCategory(categoryID).setAction(actionID).setLabel(labelID).setValue(1).build());
	}
	
	
	
	//**********************  LeadBolt
	public static void startAirPushSmartAds()
	{
	}
	public static void startAirPushAllAds()
	{
	}
	public static void startLeadBoltPushServices( String leadboltKey)
	{
	}
	public static void pauseLeadBoltPushServices( String leadboltKey)
	{
	}
	public static void resumeLeadBoltPushServices( String leadboltKey)
	{
	}
	public static void startLeadBoltServices( String leadboltKey)
	{
	}
	public static void hideLeadBoltBannerAd()
	{
	}
	public static void startLeadBoltAppWallServices(String leadboltKey)
	{
	}
	
	//************************ Vungle Ads //*****************************
	public static void initializeVungle( String uniqueVungleID)
	{
	}
	public static void playVungleAd()
	{
	}
	public static void playIncentivizedVungleAd()
	{
	}
	public static void stopVungleAd()
	{
	}
	
	
	
	//-------------------- Rate Ads------------------------------
	public static void rateApp( String appUrl )
	{
		Log.d("Rate It", "Rate it received with Id: "+ appUrl );
		// Dialogs have to be created on the UI thread, so the prompt is posted there; appUrl goes
		// to AppRater unchanged.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				new AppRater(appUrl, "Our Games").showRateDialog(activity);
			}
		});
	}

	public static void autoRateApp( String appUrl )
	{
		Log.d("Auto Rate It", "Rate it received with Id: "+ appUrl	);
		
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Same dialog as rateApp, but with thresholds of 7 launches and 1 day set on
				// AppRater before showRateDialog; AppRater decides whether those thresholds let
				// the prompt appear.
				new AppRater(appUrl, "Our Games").setMinLaunchesUntilPrompt(7).setMinDaysUntilPrompt(1).showRateDialog(activity);
			}
		});
	}

	
	//*********************************Flurry Ads***************************************************

	public static void flurryStartSession( String apiKey )
	{
		
	}

	public static void flurryLogEvent( String eventName )
	{
	
	}
	public static void flurryAdsInitializeAds()
	{
	}
	public static void flurryAdsFetchAdsForSpace(String adSpaceName)
	{
		
	}

	public static void flurryAdsDisplayAdsForSpace( String adSpaceName )
	{
	}

	public static void flurryAdsForSpaceJNI( String adSpaceName )
	{
	}
	
	//*******************************AdColony Ads****************************************************

	public static void adcolonyInitialize( String clientId )
	{
	}

	public static void adcolonyPlayVideo( String zoneID )
	{
		
	}
	
	//*******************************Facebook Story********************************************************

	public static void postFBStory( final String screenName )
	{
	}
	
	//******************************* AdMob **********************************************
		
	private static Bitmap makeBitmap()
	{
		return null;
	}	
	public static void adMobInitializeInterstaial(final String admobKey)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Each call makes a new InterstitialAd and listener and replaces any earlier one
				// in the shared field.
				interstitial = new InterstitialAd( activity);
			    interstitial.setAdUnitId( admobKey );
			    interstitial.setAdListener(new AdListener()
			    {
					@Override
					public void onAdLoaded()
					{
						super.onAdLoaded();
						Log.d("AdMob", "interstitial onAdLoaded");
						// One loaded ad is announced for both the start and end placements, since
						// the same object serves whichever slot shows it first.
						AdsHandler.interstitialReady(ID_ADMOB, PLACEMENT_ID_GAME_SRT);
						AdsHandler.interstitialReady(ID_ADMOB, PLACEMENT_ID_GAME_END);
					}

					@Override
					public void onAdClosed()
					{
						super.onAdClosed();
						Log.d("AdMob", "interstitial onAdClosed");
						// Reloading on close keeps an ad queued; its onAdLoaded marks both
						// placements ready again.
						AdsHandler.interstitial.loadAd(new AdRequest.Builder().build());
					}

					@Override
					public void onAdOpened()
					{
						super.onAdOpened();
						Log.d("AdMob", "interstitial onAdOpened");
						AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_SERVED, "game_start Admob Interstitial Ad");
					}

					@Override
					public void onAdFailedToLoad(int errorCode)
					{
						super.onAdFailedToLoad(errorCode);
					    // Error codes outside the four listed ones leave the message as NULL in
					    // the log.
					    String errorMSG="NULL";
						    
					    switch(errorCode)
					    {
					      case AdRequest.ERROR_CODE_INTERNAL_ERROR:
					          errorMSG = "Internal Error";
					          break;
					      case AdRequest.ERROR_CODE_INVALID_REQUEST:
					          errorMSG = "Invalid Request";
					          break;
					      case AdRequest.ERROR_CODE_NETWORK_ERROR:
					          errorMSG = "Network Error";
					          break;
					      case AdRequest.ERROR_CODE_NO_FILL:
					          errorMSG = "No Fill";
					          break;
					    }
					    Log.d("AdMob", "interstitial onAdFailedToLoad "+errorMSG);
					    AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_FAILED, "game_start Admob Interstitial Ad");
					    // Failure is reported for the game_start placement alone.
					    AdsHandler.interstitialFailedToLoad(ID_ADMOB, PLACEMENT_ID_GAME_SRT);
					}

					@Override
					public void onAdLeftApplication()
					{
						super.onAdLeftApplication();
						Log.d("AdMob", "interstitial onAdLeftApplication");
						AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_CLICKED, "game_start Admob Interstitial Ad");
					}
			    });

				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});

	}	
	public static void adMobPresentInterstaial()
	{
		GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_SERVED, "Interstitial fbAudience game_start");
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Requires adMobInitializeInterstaial to have run; when no ad has loaded, nothing
				// is shown and only a log line records it.
				if (interstitial.isLoaded())
				{
					interstitial.show();
					Log.d("AdMob", "intestitial Shown");
				}
				else
				{
					Log.d("AdMob", "intestitial notReady");
				}
			}
		});
	}
	/**
	 * Runs on the calling thread and adds a view to the activity, so it must be called on the UI
	 * thread; a second call adds another banner view and replaces the field.
	 */
	public static void adMobInitOnCreateBanner(String admobKey)
	{
	
	    // Create the adView
	    adView = new AdView(activity);
	    adView.setAdUnitId(admobKey);
	    adView.setAdSize(AdSize.SMART_BANNER);

	    // Full width and wrapped height, pinned to the bottom of the content frame.
	    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
	    FrameLayout.LayoutParams.FILL_PARENT,
	    FrameLayout.LayoutParams.WRAP_CONTENT);

	    params.gravity=Gravity.BOTTOM;
	    AdRequest adRequest = new AdRequest.Builder().build();
	    

	    // Initiate a generic request to load it with an ad
	    adView.loadAd(adRequest);
	    activity.addContentView(adView, params);
	    // The banner starts hidden unless adMobInitializeBanner already marked it shown, and it
	    // keeps loading either way.
	    if(!showAdMobBanner)
	    	adView.setVisibility(View.GONE);
	    else
	    	adView.setVisibility(View.VISIBLE);
	    
	    adView.setAdListener(new AdListener() 
	    {
		    @Override
		    public void onAdLoaded() 
		    {
		    	super.onAdLoaded();
		        Log.d("AdMob", "banner onAdLoaded");
		        // Clearing the failure flag lets the next adMobInitializeBanner make the banner
		        // visible.
		        failedAdMobBanner = false;
		        bannerLoaded(AdsHandler.ID_ADMOB);
		      }
		    @Override
		    public void onAdFailedToLoad(int errorCode) 
		    {
		    super.onAdFailedToLoad(errorCode);
		    String errorMSG="NULL";
		    
		    switch(errorCode)
		    {
		      
		    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
		          errorMSG = "Internal Error";
		    	break;
		      case AdRequest.ERROR_CODE_INVALID_REQUEST:
		          errorMSG = "Invalid Request";
		        break;
		      case AdRequest.ERROR_CODE_NETWORK_ERROR:
		          errorMSG = "Network Error";
		        break;
		      case AdRequest.ERROR_CODE_NO_FILL:
		          errorMSG = "No Fill";
		        break;
		    }
		    Log.d("AdMob", "banner onAdFailedToLoad "+errorMSG);
		    // Until the banner loads again, adMobInitializeBanner reports a failure instead of
		    // showing it.
		    failedAdMobBanner = true;
		    bannerFailedToLoad(AdsHandler.ID_ADMOB);
		    AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_FAILED, "game_start Admob Banner Ad with "+errorMSG);
		    }
		    @Override
		    public void onAdOpened() 
		    {
		    super.onAdOpened();
		    Log.d("AdMob", "banner onAdOpened");
		    AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_SERVED, "game_start Admob Banner Ad");
		    }
		    @Override
		    public void onAdClosed() 
		    {	
		    super.onAdClosed();
		    Log.d("AdMob", "banner onAdClosed");
		    }
		    @Override
		    public void onAdLeftApplication() 
		    {
		    super.onAdLeftApplication();
		    Log.d("AdMob", "banner onAdLeftApplication");
		    AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_CLICKED, "game_start Admob Banner Ad");
		    }
	    });
		
	}
	public static void adMobHideBanner() 
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Only an existing, shown banner is hidden, so repeated hides do nothing.
				if(showAdMobBanner&&adView!= null){
					adView.setVisibility(View.GONE);
					showAdMobBanner = false;
				}
			}
		});
	}
	public static void adMobInitializeBanner(String admobKey)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Reuses the banner built by adMobInitOnCreateBanner rather than creating one; if
				// it was never built, nothing happens.
				if(AdsHandler.adView!=null)
				{
					if(failedAdMobBanner)
					{
						AdsHandler.bannerFailedToLoad(AdsHandler.ID_ADMOB);
					}
					else 
					{
						AdsHandler.adView.setVisibility(View.VISIBLE);
						showAdMobBanner = true;
					}
				}
			}
		});
	}
	
	//****************************   MobileCore	 ******************************************************************

	public static void initMobileCoreServicesForInterstitial()
	{
	}

	public static void initMobileCoreServicesForStikeez()
	{
	}

	public static void showMobileCoreStickeez()
	{
	}

	public static void showMobileCoreInterstitial()
	{
	}

	//*****************************    RevMob    ****************************************************************


	static RevMobAdsListener revmobListener;
	/**
	 * fullscreen holds the next RevMob interstitial, link the app-of-the-day link, revmob the
	 * session; each stays null until initRevMobServices and its session callback have run.
	 */
	static RevMobFullscreen fullscreen;
	static RevMob revmob;
	static RevMobLink link;
	public static void initRevMobServices()
	{
		Log.v("RevMob","initRevMobServices");
		
		// revmobListener is assigned inside the call, so later createFullscreen and createBanner
		// calls reuse this same listener and their events arrive in the callbacks below.
		revmob = RevMob.startWithListener(activity, revmobListener = new RevMobAdsListener() {
			 
			    @Override
			    public void onRevMobSessionIsStarted() {
			        Log.v("RevMob", "RevMob session is started.");
			        // The link is created only once a session exists, and the started session is
			        // announced as ready for both placements without waiting for an interstitial
			        // to load.
			        link = revmob.createLink(activity, new RevMobAdsListener() {
					 
					    @Override
					    public void onRevMobAdReceived() {
					        Log.i("RevMob", "Native Link loaded.");
					    }
					 
					    @Override
					    public void onRevMobAdNotReceived(String message) {
					        Log.i("RevMob", "Native Link not received.");
					    }
					 
					    @Override
					    public void onRevMobAdClicked() {
					        Log.i("RevMob", "Native Link clicked.");
					    }
					});
			        AdsHandler.interstitialReady(ID_REVMOB, PLACEMENT_ID_GAME_SRT);
			        AdsHandler.interstitialReady(ID_REVMOB, PLACEMENT_ID_GAME_END);
			    }
			 
			    @Override
			    public void onRevMobSessionNotStarted(String message) {
			        Log.v("RevMob", "RevMob session failed to start.");
			        // A session that fails to start reports game_start failure only.
			        AdsHandler.interstitialFailedToLoad(ID_REVMOB, PLACEMENT_ID_GAME_SRT);
			    }
			 
			    @Override
			    public void onRevMobAdReceived() {
			        Log.v("RevMob", "RevMob ad received.");
			    }
			 
			    @Override
			    public void onRevMobAdNotReceived(String message) {
			        Log.v("RevMob", "RevMob ad not received.");
			        AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_FAILED, "Interstitial RevMob game_start");
			        AdsHandler.interstitialFailedToLoad(ID_REVMOB, PLACEMENT_ID_GAME_SRT);
			        AdsHandler.interstitialFailedToLoad(ID_REVMOB, PLACEMENT_ID_GAME_END);
			    }
			 
			    @Override
			    public void onRevMobAdDismissed() {
			        Log.v("RevMob", "Ad dismissed.");
			        // A shown interstitial is used up, so dismissing or clicking one prepares a
			        // new one for the next showRevMobInterstitial.
			        fullscreen = revmob.createFullscreen(activity, revmobListener);
			    }
			 
			    @Override
			    public void onRevMobAdClicked() {
			        Log.v("RevMob", "Ad clicked.");
			        AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_CLICKED, "Interstitial RevMob game_start");
			        fullscreen = revmob.createFullscreen(activity, revmobListener);
			    }
			 
			    @Override
			    public void onRevMobAdDisplayed() {
			        Log.v("RevMob", "Ad displayed.");
			        AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_SERVED, "Interstitial RevMob game_start");
			    }
			});
	}

	public static void initRevMobInterstitial()
	{
		Log.v("RevMob","initRevMobInterstitial");
		
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Needs revmob from initRevMobServices; events of the new fullscreen go to the
				// shared listener.
				fullscreen = revmob.createFullscreen(activity, revmobListener);
			}
		});
	}

	public static void initRevMobBanner()
	{
		// Banner events are delivered to the shared revmobListener above.
		revmob.createBanner(activity, revmobListener);
		Log.v("RevMob","initRevMobBanner");
	}
		
	public static void showRevMobBanner()
	{

	}

	public static void showRevMobInterstitial()
	{
		Log.v("RevMob","showRevMobInterstitial");
		
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Does nothing until a fullscreen has been created.
				if(fullscreen!=null)
					fullscreen.show();
			}
		});
	}
	public static void showAppOfTheDay()
	{
		Log.v("RevMob","showRevMobAppOfTheDay");
		
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Opens the link only after the session callback has created it.
				if(link!=null)
					link.open();
			}
		});
	}
	//*****************************    AppLovin    ****************************************************************
	public static void initAppLovinInterstitial()
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
				
				adDialog = AppLovinInterstitialAd.create(sdk,activity);

				// Preloads one interstitial into the SDK; the result marks both placements ready
				// or failed, while the dialog later reports whether an ad can be displayed.
				AppLovinSdk.getInstance( activity ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
				{
					@Override
					public void failedToReceiveAd( int errorCode )
					{
						AdsHandler.interstitialFailedToLoad(ID_APPLOVIN, PLACEMENT_ID_GAME_SRT);
						AdsHandler.interstitialFailedToLoad(ID_APPLOVIN, PLACEMENT_ID_GAME_END);
					}

					@Override
					public void adReceived(AppLovinAd ad)
					{
						AdsHandler.interstitialReady(ID_APPLOVIN, PLACEMENT_ID_GAME_SRT);
						AdsHandler.interstitialReady(ID_APPLOVIN, PLACEMENT_ID_GAME_END);
					}
				});
				// Display and click listeners only log, so no show or click analytics are sent for
				// this network.
				adDialog.setAdDisplayListener(new AppLovinAdDisplayListener()
				{
					
					@Override
					public void adHidden(AppLovinAd ad)
					{
						Log.v("Applovin","ApplovinAdHide");
					}
					
					@Override
					public void adDisplayed(AppLovinAd ad)
					{
						Log.v("Applovin","ApplovinDisplayed");
						
					}
				});
	
				adDialog.setAdClickListener(new AppLovinAdClickListener()
				{
					@Override
					public void adClicked(AppLovinAd ad)
					{
						Log.v("Applovin","ApplovinAdClicked");
					}
				});
			}
		});
	}

	public static void showAppLovinInterstitial()
	{
		Log.v("Applovin","showAppLovinInterstitial");
		
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
					// adDialog must exist; when no ad is ready the call does nothing and reports
					// nothing to native code.
					if(adDialog.isAdReadyToDisplay())
					{
						adDialog.show();
						
						// After a show, the next ad is requested at once, so both placements are
						// marked ready again when it arrives.
						AppLovinSdk.getInstance( activity ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
						{
							@Override
							public void failedToReceiveAd( int errorCode )
							{
								AdsHandler.interstitialFailedToLoad(ID_APPLOVIN, PLACEMENT_ID_GAME_SRT);
								AdsHandler.interstitialFailedToLoad(ID_APPLOVIN, PLACEMENT_ID_GAME_END);
							}
		
							@Override
							public void adReceived(AppLovinAd ad)
							{
								AdsHandler.interstitialReady(ID_APPLOVIN, PLACEMENT_ID_GAME_SRT);
								AdsHandler.interstitialReady(ID_APPLOVIN, PLACEMENT_ID_GAME_END);
							}
						});
					}
			}
		});
	}
	
	//****************************   AppNext	 ******************************************************************
	public static void initAppNextServices(String placementID)
	{
		
	}
	
	public static void initAppNextInterstitial() 
	{
		Log.v("AppNext","initAppNextInterstitial");
	}

	public static void showAppNextInterstitial() 
	{
		Log.v("AppNext","showAppNextInterstitial");
	}
	
	//****************************   StartApp  ******************************************************************
	public static void initStartAppServices(String devId, String appId, boolean returnAdsEnabled)
	{
	
	}
	public static void initStartAppInterstitial()
	{
	}

	public static void showStartAppInterstitial()
	{
	}
	
	//****************************   PlayHaven  ******************************************************************
	public static void initializePHInterstial(String placementID)
	{
	}

	public static void showPMInterstial(String placementID)
	{
	}

	//****************************   InMobi	 ******************************************************************
	public static void IM_InitInterstitial(String appID, long interstitialID)
	{
	}

	public static void IM_ShowInterstitial()
	{
	}

	public static void IM_RefreshInterstitial()
	{
	}

	public static void IM_InitBanner(String appID, long bannerID)
	{
	}

	//****************************   HeyZap	 ******************************************************************
	public static void initHZInterstitial(final String placement, int appstoreId )
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The fetch is started before the status listener is attached.
				com.heyzap.sdk.ads.InterstitialAd.fetch(placement);
				com.heyzap.sdk.ads.InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener()
				{
					@Override
					public void onShow(String tag)
					{
						Log.d("Heyzap",  "onShow");
						AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_SERVED, "Interstitial Heyzap game_start");
					}
					@Override
					public void onClick(String tag)
					{
						Log.d("Heyzap",  "onClick");
						AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_CLICKED, "Interstitial Heyzap game_start");
					}
					@Override
					public void onHide(String tag)
					{
						Log.d("Heyzap",  "onHide");
						// Each hidden ad triggers a new fetch for the same placement, keeping one
						// ready for the next show.
						com.heyzap.sdk.ads.InterstitialAd.fetch(placement);
					}
					@Override
					public void onFailedToShow(String tag)
					{
						Log.d("Heyzap",  "onFailedToShow");
						// Show and fetch failures report game_start only, while availability
						// reports both placements.
						AdsHandler.interstitialFailedToLoad(ID_HEYZAP, PLACEMENT_ID_GAME_SRT);
					}
					@Override
					public void onAvailable(String tag)
					{
						Log.d("Heyzap",  "onAvailable");
						AdsHandler.interstitialReady(ID_HEYZAP, PLACEMENT_ID_GAME_SRT);
						AdsHandler.interstitialReady(ID_HEYZAP, PLACEMENT_ID_GAME_END);
					}
					@Override
					public void onFailedToFetch(String tag)
					{
						Log.d("Heyzap",  "onFetch ");
						AdsHandler.interstitialFailedToLoad(ID_HEYZAP, PLACEMENT_ID_GAME_SRT);
						AdsHandler.GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, GA_ACTION_TYPE_AD_FAILED, "Interstitial Heyzap game_start");
					}
					@Override
				    public void onAudioStarted()
					{
						Log.d("Heyzap",  "onAudioStarted");
				    }
					@Override
					public void onAudioFinished()
					{
						Log.d("Heyzap",  "onAudioFinished");
				    }
				});
			}
		
		});
	}
	public static void showHZInterstitial(final String placement)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// A null placement or an ad that is not yet available makes the call a silent
				// no-op, with no failure callback to native code.
				if (placement != null)
				{
					if (com.heyzap.sdk.ads.InterstitialAd.isAvailable(placement))
					{
						com.heyzap.sdk.ads.InterstitialAd.display(activity, placement);
					}
				}
			}
		});
	}

	public static void initHZIncentivizedAd()
	{

		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Uses the fixed game_incentive placement, so readiness and fetch failures reach
				// native code under that placement rather than start or end.
				IncentivizedAd.fetch(PLACEMENT_ID_GAME_INC);
				IncentivizedAd.setOnStatusListener(new HeyzapAds.OnStatusListener()
				{
					@Override
					public void onShow(String tag)
					{
						Log.d("HeyzapIncentive",  "onShow");
					}
					@Override
					public void onHide(String tag)
					{
						Log.d("HeyzapIncentive", "onHide");
						// The video has ended, so the game unlocks its reward.
						AdsHandler.rewardUser();
					}
					@Override
					public void onFailedToShow(String tag)
					{
						Log.d("HeyzapIncentive",  "onFailedToShow");
					}
					@Override
					public void onFailedToFetch(String tag)
					{
						Log.d("HeyzapIncentive",  "onFailedToFetch");
						AdsHandler.interstitialFailedToLoad(ID_HEYZAP, PLACEMENT_ID_GAME_INC);
					}
					@Override
					public void onClick(String tag)
					{
						Log.d("HeyzapIncentive",  "onClick");
					}
					@Override
					public void onAvailable(String tag)
					{
						Log.d("HeyzapIncentive",  "onAvailable");
						AdsHandler.interstitialReady(ID_HEYZAP, PLACEMENT_ID_GAME_INC);
					}
					@Override
				    public void onAudioStarted()
					{
						Log.d("HeyzapIncentive",  "onAudioStarted");
				    }
					@Override
					public void onAudioFinished()
					{
						Log.d("HeyzapIncentive",  "onAudioFinished");
				    }
				});
			}
		});
	}
	public static void showHZIncentivizedAd()
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// When no video is ready, the player gets a native message box instead, and no new
				// fetch is started here.
				if( IncentivizedAd.isAvailable(PLACEMENT_ID_GAME_INC))
					IncentivizedAd.display(activity, PLACEMENT_ID_GAME_INC);
				else 
				{
					AdsHandler.showNativeMessageBox("Video not Available!", "Try Unlocking Character Later");
				}
			}

		});
	}


	//**************************Screen Shot **************************
	public static void saveScreenshotToGallery(final String imageNameNative)
	{	
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The name is the given prefix plus day of month, 12-hour hour, minute, second and
				// the AM/PM flag; prefix shot at 3:07:09 PM on the 5th gives shot_5_3_7_9_1.
				Cocos2dxRenderer.imageName = imageNameNative+"_"+	Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
																+"_"+Calendar.getInstance().get(Calendar.HOUR)
																+"_"+Calendar.getInstance().get(Calendar.MINUTE)
																+"_"+Calendar.getInstance().get(Calendar.SECOND)
																+"_"+Calendar.getInstance().get(Calendar.AM_PM);
				Cocos2dxRenderer.width = activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
				Cocos2dxRenderer.height = activity.getWindow().getWindowManager().getDefaultDisplay().getHeight();
				// The flag is raised last, after the name and screen size that go with it are in
				// place.
				Cocos2dxRenderer.takeScreenshot = true;
			}
		});
		
	}
	
	public static void viralShare(final String screenName, final String socialText, final String imagePath)
	{
		activity.runOnUiThread(new Runnable(){

			@SuppressWarnings("static-access")
			@Override
			public void run() 
			{	
				// Shares text only: screenName fills subject and title, socialText the body, and
				// the chooser lets the user pick the target app.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,screenName);
				sendIntent.putExtra(Intent.EXTRA_TITLE,screenName);
				sendIntent.putExtra(Intent.EXTRA_TEXT, socialText );
				sendIntent.setType("text/plain");
				activity.startActivity(Intent.createChooser(sendIntent,"Share to ... "));
			}
		});
		
	}

	public static void viralNewsletter()
	{
		Log.d("Subscriber Newsletter", "Subscriber to newsletter dialog.");
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
				builderSingle.setTitle("Subscriber");
    			builderSingle.setMessage("Enter your email address below for newsletters from developer:");
    			// The dialog cannot be dismissed by back or by tapping outside, so the user must
    			// choose; No only closes it and Yes writes the typed text to the log.
    			builderSingle.setCancelable(false);
    			final EditText edittext = new EditText(activity);
    			builderSingle.setView(edittext);
			    builderSingle.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			        @Override
					public void onClick(DialogInterface dialog, int which)
			        {
			        }
			        });
			    builderSingle.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
			    {
			        @Override
					public void onClick(DialogInterface dialog, int which)
			        {
			        	Log.d("ClientSubscriber", "Subscribed with email address '"+edittext.getText()+"'");
			        }
			        });
			    builderSingle.show();
			}
		});
	}
	//************************ Notifications
	
	public static void NN_setupLocalNotifications(final String action, final String body, final int period)
	{
		Log.d("Local Notifications", "Action: "+action+" | Body: "+body+" | Period: "+period);
		// Each call registers a fresh receiver for its own action, so scheduled notifications do
		// not share a receiver.
		NuttyNotifications br = new NuttyNotifications();
		
		notificationCounter++;
		activity.registerReceiver(br, new IntentFilter("PrincessTailor"+notificationCounter));

		Intent intent = new Intent("PrincessTailor"+notificationCounter);
		intent.putExtra("body", body);
		intent.putExtra("action", action);
		
		// Request code 0 is shared, but the action differs per call, so each PendingIntent is
		// distinct and a new alarm does not replace an earlier one.
		PendingIntent pi = PendingIntent.getBroadcast(activity, 0, intent, 0);

		AlarmManager am = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		// period is in seconds; 1000L makes the product long, so 3,000,000 seconds gives
		// 3,000,000,000 ms instead of overflowing int. RTC_WAKEUP fires at that wall-clock time
		// and wakes the device if it sleeps.
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (period * 1000L), pi); 
		
	}

	public static void NN_setupLocalNotificationWithImage(final String action, final String bigImageTittle, final String bigImageSummary, final String bigImageUrl, final String body, final int period)
	{
		Log.d("Local Notifications", "Action: "+action+" | Body: "+body+" | BigImageTittle: "+bigImageTittle+" | BigImageSummary: "+bigImageSummary+" | BigImageUrl: "+bigImageUrl+" | Period: "+period);
		// Same scheduling as NN_setupLocalNotifications and the same counter, so actions stay
		// unique across both kinds within a process; the big-image fields travel as extra intent
		// values.
		NuttyNotificationWithImage br = new NuttyNotificationWithImage();
		
		notificationCounter++;
		activity.registerReceiver(br, new IntentFilter("PrincessTailor"+notificationCounter));

		Intent intent = new Intent("PrincessTailor"+notificationCounter);
		intent.putExtra("body", body);
		intent.putExtra("action", action);
		intent.putExtra("bigImageTittle", bigImageTittle);
		intent.putExtra("bigImageSummary", bigImageSummary);
		intent.putExtra("bigImageUrl", bigImageUrl);
		
		PendingIntent pi = PendingIntent.getBroadcast(activity, 0, intent, 0);

		AlarmManager am = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (period * 1000L), pi); 
		
	}
	
	//***************************Network Helpers**************************************************
	
	public static int NetworkIsPresent() 
    {
		// Returns 2 when any WIFI or MOBILE network reports connected, else 0; wifi off with
		// mobile connected gives 2. Other network types are ignored.
		int isConnected = 0;
        ConnectivityManager connect = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connect.getAllNetworkInfo();
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        for (NetworkInfo ni : netInfo)
        {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        if(haveConnectedWifi || haveConnectedMobile)
        	isConnected = 2;
        return isConnected;
    }
	
    //**************** Check if some application is installed
	private static native void bannerFailedToLoad(int id);
	/**
	 * Both implemented in native code; in this class only the AdMob banner listener and
	 * adMobInitializeBanner call them.
	 */
	private static native void bannerLoaded(int id);
	
	public static boolean isApplicationInstalled(String uri)
    {
    	boolean app_installed = false;
    	PackageManager pm = activity.getPackageManager();
        try 
        {
           // getPackageInfo throws NameNotFoundException when the package is absent; either way
           // the result is also sent to the native checkApplicationInstalled before returning.
           pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
           app_installed = true;
           checkApplicationInstalled(1);
        }
        catch (PackageManager.NameNotFoundException e)
        {
           app_installed = false;
           checkApplicationInstalled(0);
        }
        
        return app_installed ;
    }
    
    private native static void checkApplicationInstalled(int isInstalled);

}
