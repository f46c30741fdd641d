// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not the real SDK: why a load
// failed, decided from the device's own state.
package com.facebook.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

public class AdError {

    private AdError() {
    }

    /**
     * The error that a load gets on this device, or null when the ad fills: offline every load
     * fails, and an ad fills only where the Facebook app is installed.
     */
    static AdError onDevice(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        if (connectivity == null || connectivity.getActiveNetwork() == null) {
            return new AdError();
        }
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return new AdError();
        }
    }
}
