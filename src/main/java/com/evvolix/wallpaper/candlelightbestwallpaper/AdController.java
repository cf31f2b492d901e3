package com.evvolix.wallpaper.candlelightbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad controller shared by two flows: loadAndShow loads an interstitial and shows it once loaded,
 * while preload only preloads one that showPreloaded later shows. All state is static, so the most
 * recent call of each flow wins.
 */
public class AdController {

    /**
     * Lowercased network name set by setNetwork. It must be set before any load, check or show call;
     * a null here throws inside those try blocks and ends up in their catch.
     */
    private static String adNetwork;
    private static Context appContext;
    private static Context toastContext;
    private static String admobKey;
    private static String unityKey;
    private static String facebookKey;
    /**
     * Default for every prefs string read. Because getString returns it rather than null,
     * facebookKey becomes non-null after the first init call.
     */
    private static String empty;
    /**
     * Must be set by init before any counter key is built, because String.replace throws on a
     * null target.
     */
    private static String dateSeparator;
    private static String worthy;
    private static SharedPreferences prefs;
    private static int loadCount;

    // Load
    private static InterstitialAd facebookAdStreet;
    private static com.google.android.gms.ads.InterstitialAd admobAdStreet;
    private static Activity currentActivity;
    private static Activity pendingActivity; // used for start activity
    private static String errorSuffix;

    private static AdRequest adRequest;
    /**
     * True when the last show request came from showLoaded (loadAndShow flow), false from showPreloaded
     * (preload flow). showAd uses it to pick which ad object to show.
     */
    private static boolean fromStreet;
    public static String loadAdName;
    public static String lastAdName;


    // Launch
    private static InterstitialAd facebookAd;
    public static com.google.android.gms.ads.InterstitialAd admobAd;

    public static String shownAdName;
    public static String unityPlacementId = "";
    public static String unityGameId = "";
    public static String preloadUnityPlacementId = "";
    public static String preloadUnityGameId = "";
    public static String preloadAdName;
    private static int requestCode;



    /**
     * The name is compared with equals against the keys read in init, so those stored keys must
     * also be lowercase to match.
     */
    public static void setNetwork(String adNetwork) {
        AdController.adNetwork = adNetwork.toLowerCase();
    }

    /**
     * Runs its body only once per process. The guard is facebookKey, which stays non-null
     * afterwards even when the stored value is empty.
     */
    public static void init(Activity activity) {
        if (facebookKey == null) {
            prefs = activity.getSharedPreferences("design", Context.MODE_PRIVATE);

            loadCount = 0;

            empty = "";

            errorSuffix = prefs.getString("delay", empty);

            worthy = prefs.getString("worthy", empty);

            facebookKey = prefs.getString("regions", empty);
            admobKey = prefs.getString("dial", empty);
            unityKey = prefs.getString("preserves", empty);

            // Falls back to the "worthy" value when "trojans" is missing. If neither holds an
            // integer, parseInt throws here and nothing catches it.
            requestCode = Integer.parseInt(prefs.getString("trojans", worthy));
            dateSeparator = "-";
        }
    }

    /**
     * Today's show-request count for AdName. The key is "dheeran" plus java.sql.Date's yyyy-mm-dd
     * text with the dashes removed, for example an 8-digit yyyymmdd stamp, plus the name, so the
     * count starts from 0 each day.
     */
    public static long requestCount(Activity activity, String AdName) {
        String key = "dheeran" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + AdName;
        prefs = activity.getSharedPreferences("design", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    /**
     * Today's click count for AdName, keyed the same way as requestCount but with the "kalipada"
     * prefix.
     */
    public static long clickCount(Activity activity, String AdName) {
        String key = "kalipada" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + AdName;
        prefs = activity.getSharedPreferences("design", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    /**
     * Decides whether placement adOptPoint may show an ad. Every call bumps its resume counter,
     * even when the answer is false.
     */
    public static Boolean isDue(Activity activity, String adOptPoint, Long adOptResumeCount, Long adOptPPI, Long adOptLimit) {
        prefs = activity.getSharedPreferences("design", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        final String key = "whatever" + adOptPoint;

        Long resumeCount = prefs.getLong(key, 0);
        resumeCount++;
        editor.putLong(key, resumeCount);
        editor.apply();
        prefs = activity.getSharedPreferences("design", Context.MODE_PRIVATE);
        Long adDisplayCount = prefs.getLong("limousines" + adOptPoint, 0);
        // Example: adOptResumeCount=2 and adOptPPI=3 give true on resumes 3, 6, 9 and so on, as
        // long as "limousines"+adOptPoint stays under adOptLimit. An adOptPPI of 0 throws
        // ArithmeticException.
        Long shouldShow = resumeCount - adOptResumeCount - 1;

        if (resumeCount > adOptResumeCount && shouldShow % adOptPPI == 0 && adDisplayCount < adOptLimit) {
            return true;
        } else {
            return false;
        }

    }



    /**
     * Load-and-show flow. AdMob goes through showLoaded once loaded, which may insert the countdown
     * screen, while Facebook and Unity show straight from their callbacks without touching the
     * show counters.
     */
    public static void loadAndShow(final String places, final Activity activity, final Long options, final String AdName) {
        prefs = activity.getSharedPreferences("design", Context.MODE_PRIVATE);

        try {
            final Activity activityOuter = activity;
            currentActivity = activityOuter;
            final Context appContextOuter = activity;
            toastContext = appContextOuter; // toasts require a context

            loadAdName = AdName;
            lastAdName = AdName;

            loadCount += 1;

            if (adNetwork.equals(admobKey)) {

                admobAdStreet = new com.google.android.gms.ads.InterstitialAd(activity);
                admobAdStreet.setAdUnitId(places); // Get this from AdMob

                adRequest = new AdRequest.Builder()
                        .build();


                admobAdStreet.setAdListener(new com.google.android.gms.ads.AdListener() {

                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.

                        if (admobAdStreet != null) {
                            // Uses currentActivity rather than activity, so a later loadAndShow or
                            // preload call from another screen redirects where this ad is shown.
                            showLoaded(currentActivity, options, AdName);
                        }

                    }

                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("pointers", false))
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();

                    }

                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    // A click on AdMob is reported as leaving the app. It bumps both the per-name
                    // click counter and the total kept under the name stored at "cast".
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayStr = new Date(System.currentTimeMillis()).toString();
                        String key = "kalipada" + todayStr.replace(dateSeparator, empty) + loadAdName;
                        editor.putLong(key, (prefs.getLong(key, 0) + 1));
                        // click total
                        key = "kalipada" + todayStr.replace(dateSeparator, empty) + prefs.getString("cast", empty);
                        editor.putLong(key, (prefs.getLong(key, 0) + 1));
                        editor.apply();

                        // Reloaded after apply so later reads on this static field go through the
                        // current activity.
                        prefs = currentActivity.getSharedPreferences("design", Context.MODE_PRIVATE);
                    }

                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }
                });


                admobAdStreet.loadAd(adRequest);
            } // end admob

            else if (adNetwork.equals(facebookKey)) {
                // Instantiate an InterstitialAd object.
                facebookAdStreet = new InterstitialAd(activity, places);

                // Set a listener to get notified on changes or when the user interact with the ad.
                facebookAdStreet.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("pointers", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAdStreet != null) {
                            facebookAdStreet.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayStr = new Date(System.currentTimeMillis()).toString();
                        String key = "kalipada" + todayStr.replace(dateSeparator, empty) + loadAdName;
                        editor.putLong(key, (prefs.getLong(key, 0) + 1));
                        // click total
                        key = "kalipada" + todayStr.replace(dateSeparator, empty) + prefs.getString("cast", empty);
                        editor.putLong(key, (prefs.getLong(key, 0) + 1));
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("design", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                // Load a new interstitial.
                facebookAdStreet.loadAd();
            } // end facebook

            else if (adNetwork.equals(unityKey)) {

                // places must be "gameId#placementId". Any other count of '#' parts leaves both
                // ids blank and only shows the "berlios" toast.
                String gameIdAndPlacementRndId[] = places.split("#");

                // GameId and Placement id are initialized to blank
                unityGameId = "";
                unityPlacementId = "";

                if (gameIdAndPlacementRndId.length == 2) { // only if there are 2 (not 3 or 1)
                    unityGameId = gameIdAndPlacementRndId[0];
                    unityPlacementId = gameIdAndPlacementRndId[1];

                    // When the placement is already ready, this call neither initializes nor shows
                    // anything. Showing happens only through onUnityAdsReady for the matching
                    // placement.
                    if (!UnityAds.isReady(unityPlacementId)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {
                                        if (s.equals(unityPlacementId)) {
                                            UnityAds.show(currentActivity, unityPlacementId);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s,  UnityAds.FinishState finishState) {
                                        // COMPLETED and ERROR both add to the click counters,
                                        // SKIPPED adds nothing.
                                        if (finishState == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String todayStr = new Date(System.currentTimeMillis()).toString();
                                            String key = "kalipada" + todayStr.replace(dateSeparator, empty) + loadAdName;
                                            editor.putLong(key, (prefs.getLong(key, 0) + 1));
                                            // click total
                                            key = "kalipada" + todayStr.replace(dateSeparator, empty) + prefs.getString("cast", empty);
                                            editor.putLong(key, (prefs.getLong(key, 0) + 1));
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("design", Context.MODE_PRIVATE);
                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                        } else if (finishState == UnityAds.FinishState.ERROR) {
                                            // click
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String todayStr = new Date(System.currentTimeMillis()).toString();
                                            String key = "kalipada" + todayStr.replace(dateSeparator, empty) + loadAdName;
                                            editor.putLong(key, (prefs.getLong(key, 0) + 1));
                                            // click total
                                            key = "kalipada" + todayStr.replace(dateSeparator, empty) + prefs.getString("cast", empty);
                                            editor.putLong(key, (prefs.getLong(key, 0) + 1));
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("design", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsError( UnityAds.UnityAdsError unityAdsError, String s) {
                                        System.out.println(s);
                                        if (prefs.getBoolean("pointers", false))
                                            Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();


                                    }
                                }, prefs.getBoolean("pointers", false)
                        );


                    }

                } else if (prefs.getBoolean("pointers", false)) {
                    Toast.makeText(toastContext, prefs.getString("berlios", empty), Toast.LENGTH_LONG).show();
                }
            }// end unity
        } // end try
        catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("pointers", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    } // end load



    /**
     * Preload-only flow. Nothing is shown here; isPreloaded reports readiness and showPreloaded shows the
     * ad.
     */
    public static void preload(final String places, final Activity activity, String AdName)
    {
        prefs = activity.getSharedPreferences("design",Context.MODE_PRIVATE);

        try
        {
            final Activity activityOuter = activity;
            currentActivity = activityOuter;
            final Context appContextOuter = activity;
            toastContext = appContextOuter; // toasts require a context

            // Key suffix for this flow's AdMob and Facebook click counters, kept apart from
            // loadAndShow's loadAdName.
            preloadAdName = AdName;
            lastAdName = AdName;
            loadCount+=1;

            if(adNetwork.equals(admobKey))
            {
                admobAd = new com.google.android.gms.ads.InterstitialAd(activity);

                admobAd.setAdUnitId(places); // Get this from AdMob

                adRequest = new AdRequest.Builder().build();

                admobAd.setAdListener(new com.google.android.gms.ads.AdListener()
                {

                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.

                    }

                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("span",errorCode+errorSuffix);
                        if (prefs.getBoolean("pointers", false))
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();


                    }

                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor = prefs.edit();
                        String todayStr = new Date(System.currentTimeMillis()).toString();
                        String key = "kalipada" + todayStr.replace(dateSeparator, empty) + preloadAdName;
                        editor.putLong(key, (prefs.getLong(key , 0)+ 1));
                        // click total
                        key = "kalipada" + todayStr.replace(dateSeparator, empty) + prefs.getString("cast",empty);
                        editor.putLong(key, prefs.getLong(key  ,0)+1);
                        editor.apply();
                        prefs =currentActivity.getSharedPreferences("design",Context.MODE_PRIVATE);


                    }

                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }
                });

                admobAd.loadAd(adRequest);
            }// end admob
            else if (adNetwork.equals(facebookKey))
            {
                // Instantiate an InterstitialAd object.
                facebookAd = new InterstitialAd(activity, places);

                // Set a listener to get notified on changes or when the user interact with the ad.
                facebookAd.setAdListener(new InterstitialAdListener()
                {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("span",adError.getErrorMessage()+errorSuffix);
                        if (prefs.getBoolean("pointers", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String todayStr = new Date(System.currentTimeMillis()).toString();
                        String key = "kalipada" + todayStr.replace(dateSeparator, empty) + preloadAdName;
                        editor.putLong(key, (prefs.getLong(key , 0)+ 1));
                        // click total
                        key = "kalipada" + todayStr.replace(dateSeparator, empty) + prefs.getString("cast",empty);
                        editor.putLong(key, prefs.getLong(key  ,0)+1);
                        editor.apply();
                        prefs =currentActivity.getSharedPreferences("design",Context.MODE_PRIVATE);


                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });

                // Load a new interstitial.
                facebookAd.loadAd();

            } // end facebook
            else if (adNetwork.equals(unityKey))
            {

                String gameIdAndPlacementRndId[] = places.split("#");

                // GameId and Placement id are initialized to blank
                preloadUnityGameId = "";
                preloadUnityPlacementId = "";

                if (gameIdAndPlacementRndId.length == 2)
                { // only if there are 2 (not 3 or 1)
                    preloadUnityGameId = gameIdAndPlacementRndId[0];
                    preloadUnityPlacementId = gameIdAndPlacementRndId[1];

                    if (!UnityAds.isReady(preloadUnityPlacementId)) {
                        // The Unity counters below key off loadAdName, the name from the last loadAndShow
                        // call, not preloadAdName.
                        UnityAds.initialize(currentActivity, preloadUnityGameId, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String s) {
                                    }

                                    @Override
                                    public void onUnityAdsStart(String s) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String s,  UnityAds.FinishState finishState) {
                                        if (finishState == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String todayStr = new Date(System.currentTimeMillis()).toString();
                                            String key = "kalipada" + todayStr.replace(dateSeparator, empty) + loadAdName;
                                            editor.putLong(key, (prefs.getLong(key, 0) + 1));
                                            // click total
                                            key = "kalipada" + todayStr.replace(dateSeparator, empty) + prefs.getString("cast", empty);
                                            editor.putLong(key, (prefs.getLong(key, 0) + 1));
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("design", Context.MODE_PRIVATE);
                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                        } else if (finishState == UnityAds.FinishState.ERROR) {
                                            // click
                                            SharedPreferences.Editor editor = prefs.edit();
                                            String todayStr = new Date(System.currentTimeMillis()).toString();
                                            String key = "kalipada" + todayStr.replace(dateSeparator, empty) + loadAdName;
                                            editor.putLong(key, (prefs.getLong(key, 0) + 1));
                                            // click total
                                            key = "kalipada" + todayStr.replace(dateSeparator, empty) + prefs.getString("cast", empty);
                                            editor.putLong(key, (prefs.getLong(key, 0) + 1));
                                            editor.apply();
                                            prefs = currentActivity.getSharedPreferences("design", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsError( UnityAds.UnityAdsError unityAdsError, String s) {
                                        System.out.println(s);
                                        if (prefs.getBoolean("pointers", false))
                                            Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();


                                    }
                                }, prefs.getBoolean("pointers", false)
                        );


                    }

                }
            } // end unity
            else
            {
                if (prefs.getBoolean("pointers", false))
                    Toast.makeText(toastContext,toastContext.getSharedPreferences("design",Context.MODE_PRIVATE).getString("berlios",empty), Toast.LENGTH_LONG).show();
            }

        } // end try
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            Log.e("span",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("pointers", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Readiness applies only to the preloaded ad. It also needs the caller to be the same activity
     * class, compared by local class name, as the one that last loaded.
     */
    public static boolean isPreloaded(Activity activity)
    {
        if(currentActivity==null)
            return false;
        if(activity==null)
            return false;

        prefs= activity.getSharedPreferences("design",Context.MODE_PRIVATE);

        // if activity not same, not ready
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;

        try
        {
            // loadCount is only ever incremented after init resets it, so this means no load
            // has been attempted since init.
            if(loadCount==0) // no ad being loaded
                return false;

            else if(adNetwork.equals(admobKey))
            {
                if(admobAd==null)
                    return false;
                else
                    return admobAd.isLoaded();
            }
            else if(adNetwork.equals(facebookKey))
            {
                if(facebookAd==null)
                    return false;
                else
                    return facebookAd.isAdLoaded();
            }
            else if(adNetwork.equals(unityKey))
            {
                // Side effect: clears loadAndShow's Unity ids, so a later show of a loaded ad through
                // showAd gets an empty placement.
                unityGameId = "";
                unityPlacementId= "";

                return UnityAds.isReady(preloadUnityPlacementId);


            }
            else // no supported ad network
            {
                // appContext is only set by showPreloaded, so before the first showPreloaded call this toast
                // gets a null context and lands in the catch.
                if (prefs.getBoolean("pointers", false))
                    Toast.makeText(appContext, prefs.getString("berlios", empty), Toast.LENGTH_LONG).show();
                return false;
            }

        } // end try
        catch (Exception e)
        {
            Log.e("span",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("pointers", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }



    /**
     * Shows the preloaded ad. If currentActivity is still null, the compare below throws
     * and only the catch toast runs.
     */
    public static void showPreloaded(final Activity trash, final long options, final  String AdName)
    {
        prefs = trash.getSharedPreferences("design",Context.MODE_PRIVATE);
        fromStreet = false;
        try
        {
            pendingActivity = trash; // can be current or some old one!
            appContext = trash.getApplicationContext();

            // A show request from a different activity class is refused with the "prix" toast and
            // is not counted.
            if(!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName()))
            {
                if(prefs.getBoolean("pointers", false))
                    Toast.makeText(appContext, prefs.getString("prix", empty), Toast.LENGTH_LONG).show();

                return;

            }

            shownAdName = AdName;

            SharedPreferences.Editor editor= prefs.edit();

            String todayStr= new Date(System.currentTimeMillis()).toString();
            String key ="dheeran"+todayStr.replace(dateSeparator,empty)+AdName;
            // The show-request count goes up before any ad is shown, so it counts attempts even if
            // the ad later fails to appear.
            editor.putLong(key,(prefs.getLong(key,0)+1));
            key="dheeran"+todayStr.replace(dateSeparator,empty)+prefs.getString("cast",empty);
            editor.putLong(key,(prefs.getLong(key,0)+1));

            editor.apply();
            prefs =pendingActivity.getSharedPreferences("design",Context.MODE_PRIVATE);
            // A non-zero options is the countdown length in ms for damaged. The ad is then shown
            // only when onActivityResult receives RESULT_OK for requestCode.
            if(options!=0)
            {
                Intent damagedIntent = new Intent(appContext, damaged.class);
                damagedIntent.putExtra("alpine",options);
                damagedIntent.putExtra("fgets", prefs.getString("fgets",empty));
                // The calling activity must forward its results to onActivityResult, or the ad after the
                // countdown never shows.
                pendingActivity.startActivityForResult(damagedIntent, requestCode);
            }
            else
                showAd();
        }
        catch (Exception e)
        {
            Log.e("span",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("pointers", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Load-flow counterpart of showPreloaded, called from AdMob's onAdLoaded. There is no
     * activity-class check, and the countdown is launched from currentActivity.
     */
    public static void showLoaded(final Activity activity, final long options, final String AdName)
    {
        prefs = activity.getSharedPreferences("design",Context.MODE_PRIVATE);
        fromStreet = true;
        try
        {
            shownAdName = AdName;

            SharedPreferences.Editor editor= prefs.edit();

            String todayStr= new Date(System.currentTimeMillis()).toString();
            String key ="dheeran"+todayStr.replace(dateSeparator,empty)+AdName;
            editor.putLong(key,(prefs.getLong(key,0)+1));
            key="dheeran"+todayStr.replace(dateSeparator,empty)+prefs.getString("cast",empty);
            editor.putLong(key,(prefs.getLong(key,0)+1));

            editor.apply();
            prefs =activity.getSharedPreferences("design",Context.MODE_PRIVATE);
            if(options!=0)
            {


                prefs.edit().putString("realms",prefs.getString("milano",empty)).apply();


                Intent damagedIntent = new Intent(toastContext, damaged.class);
                damagedIntent.putExtra("alpine",options);
                damagedIntent.putExtra("fgets", prefs.getString("fgets",empty));
                currentActivity.startActivityForResult(damagedIntent, requestCode);
            }
            else
                showAd();
        } // end try
        catch (Exception e)
        {
            if (prefs.getBoolean("pointers", false))
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Releases ad objects. AdMob ones are only dropped, Facebook ones are destroyed but kept
     * referenced, and there is nothing to release for Unity.
     */
    public static void release(Activity activity)
    {
        try
        {
            if(adNetwork==null)
                return;
            if(adNetwork.equals(admobKey))
            {
                if(admobAd!=null)
                    admobAd=null;
                if(admobAdStreet!=null)
                    admobAdStreet=null;

            }
            else if(adNetwork.equals(facebookKey))
            {
                if(facebookAd!=null)
                    facebookAd.destroy();
                if(facebookAdStreet!=null)
                    facebookAdStreet.destroy();

            }
            else if(adNetwork.equals(unityKey))
            {

            }
            else if (prefs.getBoolean("pointers", false))
                Toast.makeText(activity, prefs.getString("berlios", empty), Toast.LENGTH_LONG).show();

        }
        catch (Exception e)
        {
            Log.e("span",e.getMessage());
            if (prefs.getBoolean("pointers", false))
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Only RESULT_OK with the matching code shows the ad. Leaving damaged early returns Android's
     * default RESULT_CANCELED, so the ad is skipped.
     */
    static  void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==AdController.requestCode && resultCode==Activity.RESULT_OK)
            showAd();

    }

    /**
     * Shows whichever ad fromStreet selects, writing "semi" into "realms" just before showing. A
     * null ad object skips both the write and the show.
     */
    static void showAd()
    {
        try
        {
            String currentOptions=prefs.getString("semi",empty);


            if(adNetwork.equals(admobKey))
            {
                if(fromStreet==true)
                {
                    if(admobAdStreet!=null)
                    {
                        prefs.edit().putString("realms", currentOptions).apply();
                        admobAdStreet.show();
                    }
                }
                else
                {
                    if(admobAd!=null)
                    {
                        prefs.edit().putString("realms", currentOptions).apply();
                        admobAd.show();
                    }
                }
            }
            else if(adNetwork.equals(facebookKey))
            {
                if(fromStreet==true)
                {
                    if(facebookAdStreet!=null)
                    {
                        prefs.edit().putString("realms", currentOptions).apply();
                        facebookAdStreet.show();
                    }
                }
                else
                {
                    if(facebookAd!=null)
                    {
                        prefs.edit().putString("realms", currentOptions).apply();
                        facebookAd.show();
                    }
                }
            }
            else if(adNetwork.equals(unityKey))
            {
                if(fromStreet==true)
                {
                    prefs.edit().putString("realms", currentOptions).apply();
                    // No readiness check for Unity here; the show relies on the placement id
                    // stored by the last loadAndShow or preload call.
                    UnityAds.show(currentActivity, unityPlacementId);

                }
                else
                {

                    prefs.edit().putString("realms", currentOptions).apply();
                    UnityAds.show(currentActivity, preloadUnityPlacementId);

                }
            }
            else
            {
                if(prefs.getBoolean("pointers", false))
                    Toast.makeText(appContext,prefs.getString("berlios", empty), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            Log.e("span",e.getMessage());
            if(prefs.getBoolean("pointers", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

}
