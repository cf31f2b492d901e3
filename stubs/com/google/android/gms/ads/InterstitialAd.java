// Stand-in for the AdMob ad service, with no network: a load with an ad unit id succeeds at once,
// one without fails, and show logs the display under the tag "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId = "";
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = !adUnitId.isEmpty();
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once; it is then used up. */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("AdMob", "show " + adUnitId);
            listener.onAdOpened();
        }
    }
}
