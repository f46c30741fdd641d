/*
 * Runs ExitClick through JUnitCore in a second JVM, since pressing exit ends the JVM it runs in,
 * then checks how that JVM ended and the line its shutdown hook printed.
 */
package com.soltevex.gameserprire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The exit button ends the process, so it is pressed in a child JVM on the same class path. */
public class ExitTest {

    @Test
    public void exitButtonOpensTheHomeScreenAndEndsTheProcess() throws Exception {
        // Uses this JVM's own java binary and class path, so the child sees the same app and test
        // classes; stderr is merged into the one stream read below.
        Process child = new ProcessBuilder(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", System.getProperty("java.class.path"),
                "org.junit.runner.JUnitCore", ExitClick.class.getName())
                .redirectErrorStream(true).start();
        // Reads to end of stream before waitFor, so the child cannot block on a full output pipe.
        String output = new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The whole output is the failure message, so a failing child shows its own log.
        assertEquals(output, 1, child.waitFor());
        assertTrue(output, output.contains(
                "started android.intent.action.MAIN {android.intent.category.HOME} killed true"));
    }
}
