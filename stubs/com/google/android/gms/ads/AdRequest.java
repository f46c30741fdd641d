// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), not the real SDK: a request
// for an ad, answered from the device's own state.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;

public class AdRequest {

    /** The code that onAdFailedToLoad gets when the device is offline. */
    static final int NETWORK_ERROR = 2;

    private AdRequest() {
    }

    /** Google fills every request while the device has a network. */
    static boolean fills(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        return connectivity != null && connectivity.getActiveNetwork() != null;
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
