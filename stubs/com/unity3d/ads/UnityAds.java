// Stand-in for the Unity Ads service, with no network: initialize readies the placement last
// asked about with isReady, and show logs the display under the tag "UnityAds" and finishes
// COMPLETED.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    private static final Set<String> ready = new HashSet<>();
    private static String askedPlacement = "";
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        askedPlacement = placementId;
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        if (gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id");
            return;
        }
        ready.add(askedPlacement);
        listener.onUnityAdsReady(askedPlacement);
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (!ready.contains(placementId)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready: " + placementId);
            return;
        }
        Log.i("UnityAds", "show " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
