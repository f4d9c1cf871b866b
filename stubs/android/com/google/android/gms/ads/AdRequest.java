// Stand-in for the Google Mobile Ads SDK's AdRequest (not served by any registry): only the members
// that the app calls. It carries nothing, as no ad network is asked.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Builds an empty request, whereas the SDK's Builder also takes keywords and test devices.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
