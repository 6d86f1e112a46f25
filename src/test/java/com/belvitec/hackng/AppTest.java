/*
 * Base class for the Robolectric screen tests. Before each test it starts a StubBackend, publishes
 * that backend's baseUrl() as the hackng.backend system property, and sends the feed host to the
 * backend's port. After each test it stops the backend. The helpers run the main looper so posted
 * work completes, tap tagged views in the most recent dialog, and click views.
 */
package com.belvitec.hackng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import backend.StubBackend;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each test talks to its own stand-in backend; the app's base URL setting points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubBackend backend;

    @Before
    public void startBackend() throws IOException {
        backend = StubBackend.start(0);
        // The property and the feed route are both set in @Before, so they are in place before any
        // test builds an activity.
        System.setProperty("hackng.backend", backend.baseUrl());
        StubBackend.routeFeedHost(backend.port());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until done holds: network replies arrive on it from other threads. */
    protected static void idleUntil(BooleanSupplier done) {
        // The wait is capped at ten seconds of wall-clock time, so a reply that never comes fails
        // with "timed out" and the test does not hang.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives other threads time to post their replies before the next
                // idle pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this tag ("ad" or "close") on the stand-in ad showing now. */
    protected static void tapOnAd(String tag) {
        // Only the most recently created dialog is searched. If it has no view with this tag,
        // performClick is called on null and throws.
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.getWindow().getDecorView().findViewWithTag(tag).performClick();
    }

    /** Lets the shared interstitial load and show, then closes it. */
    protected static void watchAd() {
        idle();
        tapOnAd("close");
        idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }
}
