/*
 * Shows a screen that waits five seconds before revealing a button leading to finishgame, with ads
 * from the Facebook and Google ad libraries. The Facebook banner is requested immediately, and a
 * failure makes banner_goo swap in the Google banner declared in the layout. Clicking the button
 * requests the Facebook interstitial, which appears once loaded. If it fails, full_goo requests
 * and shows a Google interstitial. onDestroy releases the ad objects kept in fields.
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
import com.google.android.gms.ads.InterstitialAd;

public class modinstall extends Activity {

    /**
     * Assigned only in banner_goo, so it is null whenever the Facebook banner never failed.
     */
    protected AdView banner_google;
    /**
     * A new object is created on every full_goo call, dropping any previous one.
     */
    protected InterstitialAd full_google_sad;
    /** Kept so that onDestroy can release them. */
    protected com.facebook.ads.AdView banner_facebook;
    protected com.facebook.ads.InterstitialAd full_facebook;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modinstall);


        // Uses the banner unit id string resource and a 50 dp banner height.
        banner_facebook = new com.facebook.ads.AdView(this, getString(R.string.faceb_benner), AdSize.BANNER_HEIGHT_50);
        LinearLayout banner_fb_main = (LinearLayout)findViewById(R.id.banner_fb);

        // Any Facebook banner error falls back to the Google banner; successful loads, clicks and
        // impressions are ignored.
        banner_facebook.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                banner_goo();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Placing the banner inside banner_fb lets banner_goo remove it by hiding that one
        // container.
        banner_fb_main.addView(banner_facebook);
        banner_facebook.loadAd();


        full_facebook = new com.facebook.ads.InterstitialAd(this, getString(R.string.faceb_full));
        full_facebook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed Facebook interstitial leads to one Google interstitial request.
                full_goo();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Displayed immediately on load, whichever moment the request finishes.
                full_facebook.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        final TextView wait = (TextView)findViewById(R.id.wait);
        final Button buton_next = (Button)findViewById(R.id.buton);

        // Five one-second ticks; dividing the remaining milliseconds by 1000 drops the fraction,
        // so 4999 ms reads 4 s.
        new CountDownTimer(5000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {

                wait.setText("WAIT TIME : " + millisUntilFinished / 1000 + " s");

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {

                wait.setVisibility(View.GONE);
                buton_next.setVisibility(View.VISIBLE);

                // Ends the timer's own run once the button is visible.
                cancel();
            }
        }.start();

        // Opens finishgame and then starts a Facebook interstitial request; a second click makes
        // another request.
        buton_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(modinstall.this,finishgame.class);
                startActivity(intent);

                full_facebook.loadAd();

            }
        });

    }

    /**
     * Hides the Facebook container, shows banner_gg and loads it with an empty default AdRequest.
     */
    protected void banner_goo(){

        LinearLayout banner_fb_main = (LinearLayout)findViewById(R.id.banner_fb);
        banner_fb_main.setVisibility(View.GONE);

        banner_google = (AdView)findViewById(R.id.banner_gg);
        banner_google.setVisibility(View.VISIBLE);
        AdRequest request = new AdRequest.Builder().build();
        banner_google.loadAd(request);


    }

    /**
     * Creates a Google interstitial for the goo_full unit, loads it and shows it from onAdLoaded
     * after isLoaded confirms it; failures and openings are not handled further.
     */
    protected void full_goo(){


        full_google_sad = new InterstitialAd(this);
        full_google_sad.setAdUnitId(getString(R.string.goo_full));
        AdRequest requestFull = new AdRequest.Builder().build();
        full_google_sad.loadAd(requestFull);
        full_google_sad.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {

                if (full_google_sad.isLoaded()){

                    full_google_sad.show();

                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }
        });



    }

    /**
     * The Google banner needs the null check because only the Facebook fallback creates it.
     */
    @Override
    protected void onDestroy() {
        banner_facebook.destroy();
        full_facebook.destroy();
        if (banner_google != null) {
            banner_google.destroy();
        }
        super.onDestroy();
    }
}
