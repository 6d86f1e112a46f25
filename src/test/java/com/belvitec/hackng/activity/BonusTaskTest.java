/*
 * Drives the BonusTask screen against the test backend for users 1001 and 1002, writing their uid
 * and key into an Analytics session before launch. The grid fills once the task reply lands. Rows
 * are rebuilt through the adapter's getView, and each row's background drawable shows whether it
 * is done, rejected or pending. The tests cover the request's header and form, row taps (toasts,
 * confirm dialog, countdown, ad, verify), picking a task by its image, lifecycle effects on the
 * countdown and the media player, a failed request, and both back routes home.
 */
package com.belvitec.hackng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitec.hackng.AppTest;
import com.belvitec.hackng.R;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.Analytics;
import com.facebook.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class BonusTaskTest extends AppTest {
    private ActivityController<BonusTask> screen;
    private BonusTask bonus;
    private GridView grid;

    /**
     * launchAs only builds the screen, while openAs also waits for the grid adapter. The
     * failed-request test uses launchAs because its adapter never arrives.
     */
    private void launchAs(String uid, String userKey) {
        Analytics session = new Analytics(RuntimeEnvironment.getApplication());
        session.setUid(uid);
        session.setUserCode(userKey);
        screen = Robolectric.buildActivity(BonusTask.class).setup();
        bonus = screen.get();
        grid = bonus.findViewById(R.id.task_grid);
    }

    private void openAs(String uid, String userKey) {
        launchAs(uid, userKey);
        idleUntil(() -> grid.getAdapter() != null);
    }

    /** Says Yes to the pending row; its countdown starts and shows 9. */
    private TextView acceptThePendingTask() {
        // In user 1001's list, row 2 is the pending one. Tapping its rowLayout opens the confirm
        // dialog, and btn_yes on that dialog starts the countdown.
        click(row(2).findViewById(R.id.rowLayout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        TextView timer = bonus.findViewById(R.id.timer_text);
        assertEquals("9", timer.getText().toString());
        return timer;
    }

    private View row(int position) {
        // No view is passed for reuse, so every call asks the adapter for a fresh row that
        // reflects its current state.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static int background(View row) {
        // Reads which drawable resource the row's background was created from. This is how the
        // tests tell a row's state.
        return shadowOf(row.findViewById(R.id.rowLayout).getBackground()).getCreatedFromResId();
    }

    @Test
    public void loadsTheUsersTasksIntoTheGridWithThePreciseId() {
        openAs("1001", "9876543210");
        // User 1001 has five rows. Row 0 is done (correct_screen), row 1 rejected (press_imagenew)
        // and row 2 pending (press_image), which matches the toasts in the next test.
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("Visit news site", ((TextView) row(0).findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(R.drawable.correct_screen, background(row(0)));
        assertEquals(R.drawable.press_imagenew, background(row(1)));
        assertEquals(R.drawable.press_image, background(row(2)));

        // Recomputes the id with generateId from K(), uid 1001 as a long and hash() parsed as an
        // int. Both getResultId and the precise header the backend recorded for /tasks must equal
        // it.
        long id = AdHelper.instance.generateId(bonus.K(), 1001L, Integer.parseInt(bonus.hash()));
        assertEquals(Long.valueOf(id), bonus.getResultId());
        assertEquals(String.valueOf(id), backend.lastHeaders("/tasks").get("precise"));
        assertEquals("9876543210", backend.lastForm("/tasks").get("userKey"));
        assertEquals("0", AdHelper.instance.getRequiredSizeMb());
        LinearLayout banner = bonus.findViewById(R.id.adtp);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void doneAndRejectedRowsSaySo() {
        openAs("1001", "9876543210");
        click(row(0).findViewById(R.id.rowLayout));
        assertEquals("Already Taken Task", ShadowToast.getTextOfLatestToast());
        click(row(1).findViewById(R.id.rowLayout));
        assertEquals("Reject Task", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPendingRowAsksThenCountsDownAndShowsTheAd() {
        openAs("1001", "9876543210");
        click(row(2).findViewById(R.id.rowLayout));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("View sponsor page", ((TextView) ask.findViewById(R.id.dialog_text)).getText().toString());
        click(ask.findViewById(R.id.btn_no));
        assertFalse(ask.isShowing());

        TextView timer = acceptThePendingTask();
        // Advancing the looper 11 seconds carries the countdown, which started at 9, past its end,
        // so the ad appears. Closing that ad gives the verify toast and empties the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        tapOnAd("close");
        idle();
        assertEquals("Waiting For Verify Task!!", ShadowToast.getTextOfLatestToast());
        assertEquals("", timer.getText().toString());

        click(row(2).findViewById(R.id.rowLayout));
        assertEquals("Already Taken Task", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingThePageBeforeTheCountdownEndsStopsIt() {
        openAs("1001", "9876543210");
        TextView timer = acceptThePendingTask();
        // Pausing and resuming while the countdown runs gives a warning toast. The later 11-second
        // advance must leave the timer at 9, proving no tick ran after the pause.
        screen.pause().resume();
        assertEquals("Time not completed!! ", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("9", timer.getText().toString());
    }

    @Test
    public void closingThePageStopsItsCountdownAndReleasesItsOnePlayer() {
        // Supplies empty media info for every source, so the shadow player accepts whatever the
        // adapter's player is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        openAs("1001", "9876543210");
        TextView timer = acceptThePendingTask();
        row(0);
        // The player read after building row 0 must be the very same object after building row 1,
        // so the adapter holds one player and not one per row.
        MediaPlayer player = ((BonusTask.TaskAdapter) grid.getAdapter()).getPlayer();
        row(1);
        assertSame(player, ((BonusTask.TaskAdapter) grid.getAdapter()).getPlayer());
        // Full teardown must cancel the countdown, leaving it at 9 after 11 seconds, and release
        // the player, which puts its shadow in the END state.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("9", timer.getText().toString());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aFailedTaskRequestClosesTheProgress() {
        // With the backend stopped, the task request fails. The test can only wait for the
        // progress dialog to close, because the adapter is never set.
        backend.stop();
        launchAs("1001", "9876543210");
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(grid.getAdapter());
    }

    @Test
    public void pickingTheTaskToDoTakesItsFieldsAndOpensTheTaskAfterTheAd() {
        openAs("1001", "9876543210");
        click(row(3).findViewById(R.id.imageView1));
        assertEquals("Please perform one by one task", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bonus).getNextStartedActivity());

        // Picking pending row 2 copies its fields into AdHelper right away, but NewshackAct starts
        // only after watchAd closes the shared interstitial.
        click(row(2).findViewById(R.id.imageView1));
        assertEquals("View sponsor page", AdHelper.instance.getParam3Value());
        assertEquals("20", AdHelper.instance.getRequiredSeconds());
        assertEquals("3", AdHelper.instance.getLevelNo());
        assertEquals("Click", AdHelper.instance.getTaskType());
        assertEquals("https://example.com/sponsor", AdHelper.instance.getTaskUrl());
        assertNull(shadowOf(bonus).getNextStartedActivity());
        watchAd();
        assertEquals(NewshackAct.class.getName(), shadowOf(bonus).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingADirectTaskOpensTheTaskAtOnce() {
        openAs("1002", "9123456780");
        // For user 1002, row 1 opens NewshackAct at once with no ad, and picking it sets the
        // target package and the 8.2 required size.
        click(row(1).findViewById(R.id.imageView1));
        assertEquals(NewshackAct.class.getName(), shadowOf(bonus).getNextStartedActivity().getComponent().getClassName());
        assertEquals("com.example.notekeeper", AdHelper.instance.getTargetPackage());
        assertEquals("8.2", AdHelper.instance.getRequiredSizeMb());
    }

    @Test
    public void backGoesHome() {
        openAs("1001", "9876543210");
        bonus.onBackPressed();
        assertEquals(NotificationAct.class.getName(), shadowOf(bonus).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void theBackButtonGoesHomeOnce() {
        openAs("1001", "9876543210");
        // The back control is taken as the first child of header_text's parent. The second
        // getNextStartedActivity returning null shows that one tap started NotificationAct exactly
        // once.
        click(((ViewGroup) bonus.findViewById(R.id.header_text).getParent()).getChildAt(0));
        assertEquals(NotificationAct.class.getName(), shadowOf(bonus).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(bonus).getNextStartedActivity());
        assertTrue(bonus.isFinishing());
    }
}
