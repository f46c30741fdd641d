package com.soltevex.gameserprire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/**
 * Presses downloadgame's exit button, whose System.exit ends this JVM. Run only in a child JVM by
 * ExitTest; as the JVM ends it prints the intent that the button started.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitClick {

    @Test
    public void pressExit() {
        final Activity last = ScreensTest.open(downloadgame.class);
        ScreensTest.waitFor(Duration.ofSeconds(5));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            Intent home = shadowOf(last).getNextStartedActivity();
            System.out.println("started " + home.getAction() + " " + home.getCategories()
                    + " killed " + ShadowProcess.wasKilled(android.os.Process.myPid()));
        }));
        last.findViewById(R.id.buton_exit).performClick();
    }
}
