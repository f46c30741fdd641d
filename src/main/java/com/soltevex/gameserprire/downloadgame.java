/*
 * Shows a five-second countdown, then reveals a download button that opens a fixed web address and
 * an exit button that sends the user home and ends the process. A Facebook banner loads at once
 * into the banner_fb container. If that banner errors, banner_goo hides the container and loads
 * the Google banner from the layout instead. The Facebook interstitial is created in onCreate but
 * loaded only after a download tap, shown as soon as it loads, and replaced through full_goo by a
 * Google interstitial if it errors. onDestroy releases whichever ad views exist.
 */
package com.soltevex.gameserprire;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

public class downloadgame extends Activity {


    /**
     * Stays null unless the Facebook banner fails and banner_goo runs.
     */
    protected AdView banner_google;
    /**
     * Set only by full_goo, which builds a new instance on each call, so it stays null until a
     * Facebook interstitial reports an error.
     */
    protected com.google.android.gms.ads.InterstitialAd full_google_sad;
    /** Kept so that onDestroy can release them. */
    protected com.facebook.ads.AdView banner_fb;
    protected com.facebook.ads.InterstitialAd full_fb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_downloadgame);

         // benner faceb --------------------------------
        banner_fb = new com.facebook.ads.AdView(this,getString(R.string.faceb_benner), AdSize.BANNER_HEIGHT_50); // benner
        // The Facebook banner is added to this container before it loads, so after a failed load
        // the container sits empty until banner_goo hides it.
        LinearLayout container_faceb = (LinearLayout) findViewById(R.id.banner_fb); // to go
        banner_fb.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // Any banner error moves this screen to the Google banner for the rest of its
                // life; no path here switches back to Facebook.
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
        // Only the listener is attached here; loadAd is called from the download button, so no
        // interstitial can appear during the countdown.
        full_fb.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                full_goo();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The interstitial is shown as soon as it loads, which happens right after the
                // download link has been passed to startActivity.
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
        final Button buton_download = (Button) findViewById(R.id.buton); // botton downlaod
        final Button buton_exit = (Button) findViewById(R.id.buton_exit); // exit
        // Counts down five seconds in one-second steps. The download and exit buttons are made
        // visible only in onFinish, so until then the user can only wait.
        new CountDownTimer(5000, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick with 3998 ms left shows 3 s, not 4 s.
                count_down.setText("WAIT TIME : " + millisUntilFinished / 1000+ " s");

            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // Replaces the countdown text with the two buttons once the five seconds are up.
                count_down.setVisibility(View.GONE);
                buton_download.setVisibility(View.VISIBLE);
                buton_exit.setVisibility(View.VISIBLE);
                cancel();
            }

        }.start();

        buton_download.setOnClickListener(new View.OnClickListener() { // open download link
            @Override
            public void onClick(View view) {

                // ACTION_VIEW with this address leaves it to the system to choose which app opens
                // the link.
                Intent open_game = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mcpedl.com/wp-content/uploads/2015/02/Spider-Man-Mod-english.zip"));
                startActivity(open_game);
                // This call starts the interstitial chain: onAdLoaded shows the ad, and onError
                // falls back to full_goo. Every tap starts another load.
                full_fb.loadAd();
            }
        });

        buton_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // go to the home screen, then kill the process
                Intent open_home_phone = new Intent( Intent.ACTION_MAIN);
                open_home_phone.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                open_home_phone.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                open_home_phone.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                open_home_phone.addCategory(Intent.CATEGORY_HOME);
                open_home_phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(open_home_phone);
                // The process is killed right after the home intent is sent, so later lifecycle
                // callbacks such as onDestroy cannot be counted on to run.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });

    }

    /**
     * Called from the Facebook banner's onError. It hides the Facebook container, then shows and
     * loads the Google AdView declared in the layout as banner_gg. Assigning banner_google here is
     * what lets onDestroy release it.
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

        // A new Google interstitial is built each time a Facebook interstitial errors, so each
        // failed download tap creates another one.
        full_google_sad = new com.google.android.gms.ads.InterstitialAd(this); // full
        full_google_sad.setAdUnitId(getString(R.string.goo_full));   // ID_FULL
        final AdRequest adRequest = new AdRequest.Builder().build(); // create request
        full_google_sad.loadAd(adRequest);        // to boot
        full_google_sad.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
                // isLoaded is checked before show, so show is called only on an ad that reports
                // itself loaded.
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
        // banner_fb and full_fb are both created in onCreate, so they are non-null here. Only
        // banner_google needs a null check, because it is set only after a banner error.
        banner_fb.destroy();
        full_fb.destroy();
        if (banner_google != null) {
            banner_google.destroy();
        }
        super.onDestroy();
    }
}
