/*
 * Starts the local server process at most once per JVM and pumps the main looper while tests wait.
 * start guards with a port probe, and waitFor drives queued main-thread callbacks; both give up at
 * a deadline.
 */
package com.callemex.jab.jabretail;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the shop server stand-in (stubs/ShopServer.java) unless it is already
 * listening, and runs the main looper until a network callback has shown its result.
 */
public class ShopStub {

    public static void start() throws Exception {
        // A server already listening, from an earlier test or run, is reused, so only the first
        // call launches one.
        if (listening()) return;
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ShopServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/shop-server.log")).start();
        // The hook kills the child process when the test JVM exits, so no server outlives the run
        // it started in.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long deadline = System.currentTimeMillis() + 60000;
        while (!listening()) {
            // A process that died fails at once instead of waiting out the full 60 seconds.
            if (!server.isAlive() || System.currentTimeMillis() > deadline) throw new IllegalStateException("the shop server stand-in did not start");
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        // Probes by connecting to port 443 on loopback; any IOException means nothing is listening
        // yet.
        try (Socket socket = new Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("no result from the shop server stand-in in time");
            // idle runs posted main-thread work, such as an AsyncTask's onPostExecute, which
            // Robolectric's paused looper would otherwise hold back.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
