package com.soltevex.gameserprire;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone's launcher does, in Robolectric, and prints what the first screen
 * shows during its wait and after it. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> first =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(first, launch).setup().get();
        TextView wait = screen.findViewById(R.id.wait);
        Button button = screen.findViewById(R.id.buton);
        for (int second = 0; second < 5; second++) {
            System.out.println(wait.getText());
            ScreensTest.waitFor(Duration.ofSeconds(1));
        }
        System.out.println(button.getVisibility() == View.VISIBLE
                ? "[" + button.getText() + "]" : wait.getText());
    }
}
