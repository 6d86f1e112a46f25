package com.belvitec.hackng.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.belvitec.hackng.AppTest;
import com.belvitec.hackng.R;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class DashboardTest extends AppTest {

    @Test
    public void opensWithItsButtonsAndBannerAndExitsOnYes() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        idle();
        for (int id : new int[] {R.id.start, R.id.more, R.id.rate, R.id.share}) {
            assertTrue(dashboard.findViewById(id) instanceof ImageView);
        }
        assertEquals(1, dashboard.dashAdLayout.getChildCount());
        assertTrue(dashboard.dashAdLayout.getChildAt(0) instanceof AdView);

        dashboard.onBackPressed();
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(question).getMessage().toString());
        click(question.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(dashboard.isFinishing());
    }
}
