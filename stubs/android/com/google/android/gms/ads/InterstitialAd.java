// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served by any registry): loadAd makes
// it loaded at once, and show() shows nothing but reports the ad closed to its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // The SDK's InterstitialAd turns loaded only once the ad has arrived over the network,
        // some time after loadAd.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
