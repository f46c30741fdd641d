/*
 * Runs a five-second countdown, then reveals a button that opens howtogame, while showing ads from
 * the Facebook and Google ad libraries. A Facebook banner loads at once; if it reports an error,
 * banner_goo hides its container and loads the layout's Google banner instead. The Facebook
 * interstitial is requested only when the button is clicked and is shown as soon as it loads. On
 * error, full_goo requests a Google interstitial that is shown the same way.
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

public class modforgame extends Activity {

    /**
     * Stays null until banner_goo runs, which happens only after the Facebook banner fails, so
     * onDestroy checks it first.
     */
    protected AdView banner_google;
    /**
     * Replaced by a fresh instance on each call to full_goo.
     */
    protected InterstitialAd full_google_sad;
    /** Kept so that onDestroy can release them. */
    protected com.facebook.ads.AdView banner_facebook;
    protected com.facebook.ads.InterstitialAd full_facebook;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modforgame);


        // Built in code from the banner unit id string resource with a fixed 50 dp height, then
        // placed into the banner_fb container.
        banner_facebook = new com.facebook.ads.AdView(this, getString(R.string.faceb_benner), AdSize.BANNER_HEIGHT_50);
        LinearLayout banner_fb_main = (LinearLayout)findViewById(R.id.banner_fb);

        // Only onError does any work: any failure of the Facebook banner switches to the Google
        // banner.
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

        // The Facebook banner is added inside banner_fb, so hiding that container in banner_goo
        // hides it too.
        banner_fb_main.addView(banner_facebook);
        banner_facebook.loadAd();


        full_facebook = new com.facebook.ads.InterstitialAd(this, getString(R.string.faceb_full));
        full_facebook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                full_goo();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Showing straight from the load callback displays the ad as soon as it is ready,
                // with no further user action.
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

        // Counts down 5000 ms with a tick every 1000 ms; long division truncates, so 3400 ms left
        // shows WAIT TIME : 3 s.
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

                cancel();
            }
        }.start();

        // Each click starts howtogame first and then requests a new Facebook interstitial, so
        // every click triggers another ad request.
        buton_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(modforgame.this,howtogame.class);
                startActivity(intent);

                full_facebook.loadAd();

            }
        });

    }

    /**
     * Hides banner_fb, taking the Facebook banner with it, then shows the layout's banner_gg view
     * and loads it with a default request.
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
     * Makes a new Google interstitial for the goo_full unit id and requests it; onAdLoaded shows
     * it only when isLoaded reports it ready, and a failed load ends the chain because
     * onAdFailedToLoad does nothing.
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
     * Both Facebook ads are created in onCreate, so they are destroyed without a check; the Google
     * banner is destroyed only if the fallback assigned it.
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
