/*
 * Tests NewshackAct, the screen that runs one picked task. open() fills the Analytics session and
 * the task fields AdHelper holds after a pick, builds the screen, waits for its ad layout to get
 * one child, and checks the interstitial id in use. A click task is judged by time on the tapped
 * ad: 25 seconds against a 20-second requirement goes to /task/click, while 5 seconds goes to
 * /task/failure. An install task passes only when its target package is added with a large enough
 * file; never tapping the ad or never installing fails. An unknown key is logged out, and a
 * network error leaves the screen open.
 */
package com.belvitec.hackng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitec.hackng.AppTest;
import com.belvitec.hackng.R;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.Analytics;
import com.belvitec.hackng.helper.AppPrefs;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

public class NewshackTest extends AppTest {
    private NewshackAct task;

    /** Opens the task screen for a task as the pick leaves it in AdHelper; the ad shows at once. */
    private void open(String uid, String userKey, String taskOn, String name, String level, String seconds, String target) {
        Analytics session = new Analytics(RuntimeEnvironment.getApplication());
        session.setUid(uid);
        session.setUserCode(userKey);
        session.setLoggedIn(true);
        AdHelper helper = AdHelper.instance;
        helper.setTaskOn(taskOn);
        helper.setTaskName(name);
        helper.setLevelNo(level);
        helper.setTaskSeconds(seconds);
        helper.setTaskString(target);
        helper.setTaskUrl("https://example.com/task");
        task = Robolectric.buildActivity(NewshackAct.class).setup().get();
        LinearLayout adLayout = task.findViewById(R.id.newshack_ad);
        idleUntil(() -> adLayout.getChildCount() == 1);
        assertEquals("task_screen_interstitial", AdHelper.instance.interstitialId());
    }

    private void openClickTask(String userKey) {
        open("1001", userKey, "Click", "View sponsor page", "3", "20", "View the sponsor page");
    }

    private void openInstallTask() {
        AdHelper.instance.setAppSize("8.2");
        open("1002", "9123456780", "Install", "Install NoteKeeper", "2", "30", "com.example.notekeeper");
    }

    /** Taps the ad, stays on it for the given time, then closes it; the result is submitted. */
    private void stayOnTheAd(int seconds) {
        // The system clock jumps ahead while the ad is tapped, and runOneTask runs one queued
        // main-looper task at the new time before the ad is closed.
        tapOnAd("ad");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        shadowOf(Looper.getMainLooper()).runOneTask();
        tapOnAd("close");
        idle();
    }

    @Test
    public void aClickTaskLongEnoughIsSubmittedAsDone() {
        openClickTask("9876543210");
        TextView timer = task.findViewById(R.id.newshack_timer);
        // Right after opening, the timer shows 19, one below the 20 seconds required.
        assertEquals("19", timer.getText().toString());
        stayOnTheAd(25);
        idleUntil(task::isFinishing);

        assertTrue(ShadowToast.showedToast("Done"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Task View sponsor page completed"));
        assertEquals(BonusTask.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> form = backend.lastForm("/task/click");
        assertEquals("9876543210", form.get("userkey"));
        assertEquals("View sponsor page", form.get("taskname"));
        assertEquals("3", form.get("levelno"));
        assertEquals(new AppPrefs(task).deviceKey(), form.get("devicekey"));
        // The precise header for /task/click is recomputed with computePrecise from the task name,
        // uid 1001 as a long and hash() as an int.
        long precise = AdHelper.instance.computePrecise("View sponsor page", 1001L, Integer.parseInt(task.hash()));
        assertEquals(String.valueOf(precise), backend.lastHeaders("/task/click").get("precise"));
    }

    @Test
    public void aClickTaskLeftTooSoonIsSubmittedAsFailed() {
        openClickTask("9876543210");
        stayOnTheAd(5);
        idleUntil(task::isFinishing);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("Reject"));
        assertEquals("3", backend.lastForm("/task/failure").get("levelno"));
        // A failure goes only to /task/failure; the /task/click form stays empty.
        assertTrue(backend.lastForm("/task/click").isEmpty());
    }

    @Test
    public void anInstallTaskWhoseAppArrivesBigEnoughIsSubmittedAsDone() throws Exception {
        openInstallTask();
        tapOnAd("ad");
        File apk = File.createTempFile("notekeeper", ".apk");
        apk.deleteOnExit();
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // 9 × 1024 × 1024 = 9,437,184 bytes. That exceeds 8.2 MB whether a megabyte is counted
            // as 10^6 or 2^20 bytes, and this file becomes the installed package's sourceDir.
            file.setLength(9L * 1024 * 1024);
        }
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.notekeeper";
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.sourceDir = apk.getPath();
        shadowOf(task.getPackageManager()).installPackage(installed);
        // Sends the package-added broadcast for the target package. After idle, the companion flag
        // must be set.
        task.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notekeeper")));
        idle();
        assertTrue(NewshackAct.Companion.isPackageAdded());

        tapOnAd("close");
        idleUntil(task::isFinishing);
        assertEquals("Task Install NoteKeeper completed", ShadowToast.getTextOfLatestToast());
        // Success raises the stored cake count to 1, sends the package name to /task/install, and
        // clears the companion flag, so the next install task starts from false.
        assertEquals(1, new AppPrefs(task).getCakeCount());
        assertEquals("com.example.notekeeper", backend.lastForm("/task/install").get("package"));
        assertFalse(NewshackAct.Companion.isPackageAdded());
    }

    @Test
    public void anInstallTaskWhoseAppNeverArrivesIsSubmittedAsFailed() {
        openInstallTask();
        tapOnAd("ad");
        tapOnAd("close");
        idleUntil(task::isFinishing);
        assertEquals("2", backend.lastForm("/task/failure").get("levelno"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Reject"));
    }

    @Test
    public void anInstallTaskWhoseAdIsClosedUntappedIsSubmittedAsFailed() {
        openInstallTask();
        // Closing the ad without tapping it fails the task even though no install was ever
        // possible.
        tapOnAd("close");
        idleUntil(task::isFinishing);
        assertEquals("2", backend.lastForm("/task/failure").get("levelno"));
    }

    @Test
    public void anUnknownUserIsLoggedOutToLogin() {
        // 5550001 is a key the backend rejects, so submitting the task ends in logout and a start
        // of LoginActivity.
        openClickTask("5550001");
        stayOnTheAd(25);
        idleUntil(task::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AdHelper.instance.isLoggedIn());
    }

    @Test
    public void aNetworkErrorClosesTheProgressAndStays() {
        openClickTask("9876543210");
        // The backend stops only after the screen has loaded, so only the submission fails. The
        // progress dialog must close and the screen must stay open.
        backend.stop();
        stayOnTheAd(25);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(task.isFinishing());
    }
}
