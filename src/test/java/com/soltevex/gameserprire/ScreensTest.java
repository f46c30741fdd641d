/*
 * Drives the app's screens in Robolectric by opening activities, moving the main looper's clock
 * and pressing buttons, then checks wait timers, navigation, banners and interstitial dialogs.
 * CHAIN fixes the order of screens, and most tests walk it. Ads are steered only through device
 * state, the installed com.facebook.katana package and the active network, which the ad classes
 * read when their posted load runs. open and waitFor are shared with the other test classes in
 * this package.
 */
package com.soltevex.gameserprire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of shared/jobs.md, through the screens as the manifest and layouts join them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Screens in the order their next buttons lead; downloadgame, the last, has no next screen, so
     * loops that press next stop one short of the end.
     */
    static final List<Class<? extends Activity>> CHAIN = Arrays.asList(homeforapp.class,
            guideforgame.class, modforgame.class, howtogame.class, warkgame.class,
            modinstall.class, finishgame.class, downloadgame.class);

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * timers and ad loads are posted.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Moves the main looper's clock forward by time and runs each task due by then; Duration.ZERO
     * runs only what is already due, such as ad answers posted during a load.
     */
    static void waitFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Makes the package lookup for com.facebook.katana succeed, which with a network is what lets
     * Facebook ads fill; without it each Facebook load ends in onError.
     */
    private void installFacebookApp() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
    }

    @Test
    public void launcherOpensHomeWithFiveSecondWaitBeforeTheButton() {
        // The manifest must make homeforapp the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(homeforapp.class.getName(), launch.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(homeforapp.class, launch).setup().get();
        TextView wait = home.findViewById(R.id.wait);
        View button = home.findViewById(R.id.buton);
        assertEquals("WAIT TIME : 4 s", wait.getText().toString());
        // Worked: 2300 ms in, the text reads 2 s and the button is still hidden; 2700 ms more
        // makes 5000 ms, when the wait text goes and the button shows.
        waitFor(Duration.ofMillis(2300));
        assertEquals("WAIT TIME : 2 s", wait.getText().toString());
        assertEquals(View.GONE, button.getVisibility());

        waitFor(Duration.ofMillis(2700));
        assertEquals(View.GONE, wait.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    /** Opens a screen, lets its wait run out and presses its next button. */
    private static Activity pressNext(Class<? extends Activity> type) {
        Activity screen = open(type);
        waitFor(Duration.ofSeconds(5));
        screen.findViewById(R.id.buton).performClick();
        return screen;
    }

    @Test
    public void eachButtonOpensTheNextScreen() {
        // Each screen's started intent is compared with CHAIN.get(i + 1), so eight screens give
        // seven presses.
        for (int i = 0; i < CHAIN.size() - 1; i++) {
            Activity screen = pressNext(CHAIN.get(i));
            // Takes the first intent the screen started, so an extra start would not be seen here.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(CHAIN.get(i + 1).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void facebookBannerStaysWhereFacebookFillsAndGoogleTakesOverOtherwise() {
        installFacebookApp();
        for (Class<? extends Activity> type : CHAIN) {
            Activity screen = open(type);
            // Zero time lets the posted banner loads answer.
            waitFor(Duration.ZERO);
            LinearLayout facebook = screen.findViewById(R.id.banner_fb);
            assertEquals(type.getSimpleName(), View.VISIBLE, facebook.getVisibility());
            assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);
            assertTrue(type.getSimpleName(), facebook.getChildAt(0).getMinimumHeight() > 0);
            assertEquals(View.GONE, screen.findViewById(R.id.banner_gg).getVisibility());
        }
        // Removing the package turns each Facebook load into an error, and the Google banner is
        // then expected to take the slot.
        shadowOf(app.getPackageManager()).removePackage("com.facebook.katana");
        for (Class<? extends Activity> type : CHAIN) {
            Activity screen = open(type);
            waitFor(Duration.ZERO);
            assertEquals(type.getSimpleName(), View.GONE, screen.findViewById(R.id.banner_fb).getVisibility());
            View google = screen.findViewById(R.id.banner_gg);
            assertEquals(View.VISIBLE, google.getVisibility());
            assertTrue(type.getSimpleName(), google.getMinimumHeight() > 0);
        }
    }

    /** Presses each next button, then counts the interstitials shown and checks for a Google one. */
    private void pressEachNextButton(int dialogsEach, boolean googleRequested) {
        for (int i = 0; i < CHAIN.size() - 1; i++) {
            // Shown dialogs pile up across screens in one test, so each press is judged by the
            // growth from this count.
            int before = ShadowDialog.getShownDialogs().size();
            Activity screen = pressNext(CHAIN.get(i));
            waitFor(Duration.ZERO);
            String name = CHAIN.get(i).getSimpleName();
            assertEquals(name, before + dialogsEach, ShadowDialog.getShownDialogs().size());
            // A non-null value is read as a Google interstitial having been requested on this
            // screen.
            Object google = googleInterstitial(screen);
            assertEquals(name, googleRequested, google != null);
        }
    }

    private static Object googleInterstitial(Activity screen) {
        try {
            return screen.getClass().getDeclaredField("full_google_sad").get(screen);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an AssertionError, so the test fails instead of
            // erroring.
            throw new AssertionError(e);
        }
    }

    @Test
    public void nextPressShowsFacebookInterstitialWhenFacebookFills() {
        installFacebookApp();
        // Facebook fills, so each press shows one dialog and Google is never asked.
        pressEachNextButton(1, false);
    }

    @Test
    public void nextPressFallsBackToGoogleInterstitialOnFacebookError() {
        // Without the Facebook package each Facebook load fails, and the Google fallback, with a
        // network, shows the one dialog.
        pressEachNextButton(1, true);
    }

    @Test
    public void offlineNextPressShowsNoInterstitial() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Offline every load fails, so no dialog shows, yet Google is still asked.
        pressEachNextButton(0, true);
    }

    @Test
    public void closedScreenHearsNoLateAdAnswer() {
        for (Class<? extends Activity> type : CHAIN) {
            // Destroyed before the looper runs, so the answers its create posted are still
            // pending; the Google banner must stay hidden.
            ActivityController<? extends Activity> closed = Robolectric.buildActivity(type).create().destroy();
            waitFor(Duration.ZERO);
            assertEquals(type.getSimpleName(), View.GONE, closed.get().findViewById(R.id.banner_gg).getVisibility());

            ActivityController<? extends Activity> left = Robolectric.buildActivity(type).setup();
            waitFor(Duration.ofSeconds(5));
            int before = ShadowDialog.getShownDialogs().size();
            left.get().findViewById(R.id.buton).performClick();
            // Torn down before the ad answer runs, so no dialog may appear afterwards.
            left.pause().stop().destroy();
            waitFor(Duration.ZERO);
            assertEquals(type.getSimpleName(), before, ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void downloadButtonOpensTheModLinkAfterTheWait() {
        Activity last = open(downloadgame.class);
        View download = last.findViewById(R.id.buton);
        View exit = last.findViewById(R.id.buton_exit);
        // Both buttons start hidden and the five-second wait reveals exit.
        assertEquals(View.GONE, download.getVisibility());
        assertEquals(View.GONE, exit.getVisibility());
        waitFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, exit.getVisibility());

        download.performClick();
        Intent view = shadowOf(last).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertNotNull(view.getData());
        assertTrue(view.getData().getPath().endsWith(".zip"));
        // The press must start exactly one activity.
        assertNull(shadowOf(last).getNextStartedActivity());
    }
}
