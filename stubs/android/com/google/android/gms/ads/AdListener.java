// Stand-in for the Google Mobile Ads SDK's AdListener (not served by any registry): only the members
// that the app calls.
package com.google.android.gms.ads;

/**
 * Only onAdClosed is declared; the SDK's AdListener also has onAdLoaded and onAdFailedToLoad.
 */
public abstract class AdListener {

    /** Called when the user closes a shown ad. */
    public void onAdClosed() {
    }
}
