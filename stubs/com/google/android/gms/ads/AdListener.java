// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), not the real SDK: what an
// interstitial reports; each callback does nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
