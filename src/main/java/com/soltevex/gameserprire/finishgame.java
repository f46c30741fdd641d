/*
 * Holds the user on a five-second countdown, then shows a button that opens the downloadgame
 * screen and requests a Facebook interstitial. The Facebook banner loads straight away into
 * banner_fb, and on an error banner_goo replaces it with the layout's Google banner. The
 * interstitial listener is attached in onCreate, but loading waits for the button tap. If that
 * load errors, full_goo loads and shows a Google interstitial. onDestroy frees the Facebook ads,
 * and the Google banner only if it was set up.
 */
package com.soltevex.gameserprire;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class finishgame extends Activity {
    /**
     * Null until banner_goo runs after a Facebook banner error.
     */
    protected AdView banner_google;
    /**
     * Assigned only inside full_goo, so it is null unless the Facebook interstitial has failed.
     */
    protected com.google.android.gms.ads.InterstitialAd full_google_sad;
    /** Kept so that onDestroy can release them. */
    protected com.facebook.ads.AdView banner_fb;
    protected com.facebook.ads.InterstitialAd full_fb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_finishgame);

        // benner faceb --------------------------------
        banner_fb = new com.facebook.ads.AdView(this,getString(R.string.faceb_benner), AdSize.BANNER_HEIGHT_50); // benner
        // The banner is placed in this container before loadAd, and banner_goo later hides the
        // same container if loading fails.
        LinearLayout container_faceb = (LinearLayout) findViewById(R.id.banner_fb); // to go
        banner_fb.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // A single banner error is enough to switch this screen to the Google banner for
                // good.
                banner_goo(); // google banner
            }

            @Override
            public void onAdLoaded(Ad ad) {}

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}

        });
        container_faceb.addView(banner_fb); // to go
        banner_fb.loadAd();
        // ------------------------------

        //full Faceb-------------------

        full_fb = new com.facebook.ads.InterstitialAd(this, getString(R.string.faceb_full));
        // loadAd is not called here; the next button calls it, so the interstitial never competes
        // with the countdown.
        full_fb.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                full_goo();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the interstitial right after loading, on top of the downloadgame screen
                // that the tap has just started.
                full_fb.show();
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onInterstitialDisplayed(Ad ad) {}

            @Override
            public void onInterstitialDismissed(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        });

        final TextView count_down = (TextView) findViewById(R.id.wait); // caunter
        final Button buton_next = (Button) findViewById(R.id.buton); // botton
        // Five seconds with one-second ticks; buton_next becomes visible only when onFinish runs.
        new CountDownTimer(5000, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Division by 1000 truncates, so 4990 ms left shows 4 s.
                count_down.setText("WAIT TIME : " + millisUntilFinished / 1000+ " s");

            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                count_down.setVisibility(View.GONE);
                buton_next.setVisibility(View.VISIBLE);
                cancel();
            }

        }.start();

        buton_next.setOnClickListener(new View.OnClickListener() { // open downloadgame
            @Override
            public void onClick(View view) {
                // An explicit intent to downloadgame. This activity stays on the back stack
                // beneath it.
                Intent open_downloadgame = new Intent(finishgame.this, downloadgame.class);
                startActivity(open_downloadgame); // to downloadgame
                // Each tap begins a fresh interstitial load: success shows the ad, and an error
                // goes on to full_goo.
                full_fb.loadAd();
            }
        });
    }
    /**
     * Runs after a Facebook banner error. It hides the Facebook container, reveals the Google
     * AdView from the layout (banner_gg), and loads it. It also stores that view in banner_google
     * for onDestroy.
     */
    protected void banner_goo() {

        LinearLayout container_faceb = (LinearLayout) findViewById(R.id.banner_fb); // to go
        container_faceb.setVisibility(View.GONE); // to go
        banner_google = (com.google.android.gms.ads.AdView) findViewById(R.id.banner_gg); // to come
        banner_google.setVisibility(View.VISIBLE); // to come
        AdRequest adRequest = new AdRequest.Builder().build(); // create request
        banner_google.loadAd(adRequest);    // to boot
    }

    protected void full_goo() {

        // Every Facebook interstitial error builds another Google interstitial, replacing the
        // earlier reference.
        full_google_sad = new com.google.android.gms.ads.InterstitialAd(this); // full
        full_google_sad.setAdUnitId(getString(R.string.goo_full));   // ID_FULL
        final AdRequest adRequest = new AdRequest.Builder().build(); // create request
        full_google_sad.loadAd(adRequest);        // to boot
        full_google_sad.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
                // show runs only when isLoaded confirms the ad is ready.
                if(full_google_sad.isLoaded()) {
                    full_google_sad.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {}

            @Override
            public void onAdOpened() {}
        });
    }

    @Override
    protected void onDestroy() {
        // Both Facebook objects always exist after onCreate, while banner_google is null unless
        // banner_goo ran, hence the check.
        banner_fb.destroy();
        full_fb.destroy();
        if (banner_google != null) {
            banner_google.destroy();
        }
        super.onDestroy();
    }
}
