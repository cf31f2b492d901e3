// Stand-in for the Facebook Audience Network ad service, with no network: a load with a placement
// id succeeds at once, one without fails, and show logs the display under the tag "Facebook".
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = !placementId.isEmpty();
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError("No placement id"));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once; it is then used up. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("Facebook", "show " + placementId);
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
