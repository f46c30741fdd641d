/*
 * Presents a five-second wait screen whose button then opens modinstall, alongside ads from the
 * Facebook and Google ad libraries. A Facebook banner loads at start, and its error callback calls
 * banner_goo to show the layout's Google banner instead. The button click requests a Facebook
 * interstitial that shows on load, and its error callback calls full_goo for a Google
 * interstitial. The fields holding these ads are released in onDestroy.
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

public class warkgame extends Activity {

    /**
     * Remains null unless the Facebook banner reported an error and banner_goo ran.
     */
    protected AdView banner_google;
    /**
     * Overwritten with a new instance each time full_goo runs.
     */
    protected InterstitialAd full_google_sad;
    /** Kept so that onDestroy can release them. */
    protected com.facebook.ads.AdView banner_facebook;
    protected com.facebook.ads.InterstitialAd full_facebook;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warkgame);


        // Created with the faceb_benner string resource as unit id and a 50 dp height.
        banner_facebook = new com.facebook.ads.AdView(this, getString(R.string.faceb_benner), AdSize.BANNER_HEIGHT_50);
        LinearLayout banner_fb_main = (LinearLayout)findViewById(R.id.banner_fb);

        // Only the error callback acts, handing the banner slot to Google; the rest are empty.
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

        // The Facebook banner goes inside banner_fb. banner_goo hides that container to make room
        // for banner_gg.
        banner_fb_main.addView(banner_facebook);
        banner_facebook.loadAd();


        // Created now but loaded only after the button is clicked.
        full_facebook = new com.facebook.ads.InterstitialAd(this, getString(R.string.faceb_full));
        full_facebook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back to a Google interstitial request on any Facebook load error.
                full_goo();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Shows the interstitial the moment its load succeeds.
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

        // Runs 5000 ms in 1000 ms steps; the shown seconds are truncated, so 1800 ms left reads 1
        // s.
        new CountDownTimer(5000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {

                wait.setText("WAIT TIME : " + millisUntilFinished / 1000 + " s");

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {

                // After the wait, the countdown text is removed and the button is made visible.
                wait.setVisibility(View.GONE);
                buton_next.setVisibility(View.VISIBLE);

                cancel();
            }
        }.start();

        // Starts modinstall, then requests the Facebook interstitial; each click repeats both
        // steps.
        buton_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(warkgame.this,modinstall.class);
                startActivity(intent);

                full_facebook.loadAd();

            }
        });


    }

    /**
     * Hides banner_fb, and so the Facebook banner within it, then reveals banner_gg and loads it
     * with a default request.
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
     * Builds a Google interstitial with the goo_full unit id and loads it; onAdLoaded shows it
     * only when isLoaded is true, and onAdFailedToLoad leaves a failed load unanswered.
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
     * The Facebook ads always exist once onCreate has run, while the Google banner is destroyed
     * only if banner_goo set it.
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
