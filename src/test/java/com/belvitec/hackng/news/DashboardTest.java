/*
 * Tests the Dashboard entry screen and the Tech feed it leads to. Setup builds the dashboard and
 * idles once so its first posted work has run. The tests check the four image buttons and the
 * banner, the exit question, start and more each opening only after the shared ad, the feed's
 * items and link intents, the feed with the backend down, the store link, and the share text with
 * and without a stored referral code.
 */
package com.belvitec.hackng.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitec.hackng.AppTest;
import com.belvitec.hackng.R;
import com.belvitec.hackng.activity.LoginActivity;
import com.belvitec.hackng.helper.Analytics;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class DashboardTest extends AppTest {
    private Dashboard dashboard;

    @Before
    public void open() {
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        idle();
    }

    @Test
    public void opensWithItsButtonsAndBannerAndExitsOnYes() {
        for (int id : new int[] {R.id.start, R.id.more, R.id.rate, R.id.share}) {
            assertTrue(dashboard.findViewById(id) instanceof ImageView);
        }
        assertEquals(1, dashboard.dashAdLayout.getChildCount());
        assertTrue(dashboard.dashAdLayout.getChildAt(0) instanceof AdView);

        // Back does not finish the screen straight away; it asks first, and only the positive
        // button finishes it.
        dashboard.onBackPressed();
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(question).getMessage().toString());
        click(question.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void startShowsTheAdThenTheFeedWhoseItemsOpenTheirLinks() {
        click(dashboard.startButton);
        watchAd();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Tech.class.getName(), next.getComponent().getClassName());

        // The intent the dashboard started is replayed into Tech. AppTest sent the feed host to
        // the backend's port, so the feed is read from the test backend.
        Tech tech = Robolectric.buildActivity(Tech.class, next).setup().get();
        ListView list = tech.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        // Five entries in total: position 0 is the header, which is all that remains offline, so
        // the first feed item sits at position 1.
        assertEquals(5, list.getAdapter().getCount());
        NewsItem first = (NewsItem) list.getAdapter().getItem(1);
        // Dates are passed through as text: one item has none and gets an empty string, while
        // another keeps its full date string.
        assertEquals("", ((NewsItem) list.getAdapter().getItem(2)).getDate());
        assertEquals("Sat, 02 Mar 2024 12:12:12 EST", ((NewsItem) list.getAdapter().getItem(3)).getDate());
        assertEquals("Tiny battery charges in seconds & lasts for years", first.getTitle());
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.titleView);
        assertEquals(first.getTitle(), row.getText().toString());

        // Clicking position 1 starts an ACTION_VIEW intent for that item's link.
        list.performItemClick(null, 1, 1);
        Intent link = shadowOf(tech).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.sciencedaily.com/releases/2024/03/240301101010.htm", link.getDataString());
    }

    @Test
    public void theFeedOfflineShowsItsHeaderOnly() {
        backend.stop();
        Tech tech = Robolectric.buildActivity(Tech.class).setup().get();
        ListView list = tech.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void moreShowsTheAdThenLogin() {
        click(dashboard.moreButton);
        watchAd();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePageOfThisApp() {
        click(dashboard.rateButton);
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.belvitec.hackng", store.getDataString());
    }

    @Test
    public void shareCarriesTheReferralCodeOnlyWhenReferred() {
        // Before any referral code is stored, the shared text has no referral part; once
        // setRefCode has run, the next share includes the code.
        click(dashboard.shareButton);
        String plain = sharedText();
        assertFalse(plain.contains("referral"));
        assertTrue(plain.startsWith("Let me introduce  HackNG"));

        new Analytics(dashboard).setRefCode("ASHA1001");
        click(dashboard.shareButton);
        assertTrue(sharedText().contains("Here is my referral code is:  ASHA1001 "));
    }

    private String sharedText() {
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        // Sharing starts a chooser, and the send intent carrying the text is wrapped inside it as
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
