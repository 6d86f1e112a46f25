/*
 * Tests the NotificationAct home screen with an Analytics session marked logged in before launch.
 * The backend knows key 9876543210, whose notification list has two rows, and rejects 5550001. A
 * rejected key must end in logout: a toast, LoginActivity started with CLEAR_TOP, home finishing,
 * and AdHelper reporting logged out. Wallet, bonus and group each open only after the shared ad is
 * watched, while history opens at once. Group and history host their fragment in adsfragment and
 * go back home.
 */
package com.belvitec.hackng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvitec.hackng.AppTest;
import com.belvitec.hackng.R;
import com.belvitec.hackng.frag.FragmentHistory;
import com.belvitec.hackng.frag.GroupFragment;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.Analytics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    /**
     * The session is written before the activity is built, so the screen starts logged in for that
     * key. Unlike the task tests, no uid is set here.
     */
    private NotificationAct openHome(String userKey) {
        Analytics session = new Analytics(RuntimeEnvironment.getApplication());
        session.setUserCode(userKey);
        session.setLoggedIn(true);
        return Robolectric.buildActivity(NotificationAct.class).setup().get();
    }

    private static String started(AppCompatActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsTheUsersNotifications() {
        NotificationAct home = openHome("9876543210");
        ListView list = home.findViewById(R.id.notification_list);
        // The null check runs first, so getCount is never called on a missing adapter. The wait
        // lasts until both rows are present.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.notification_title);
        assertEquals("Bonus", title.getText().toString());
    }

    @Test
    public void anUnknownUserIsLoggedOutToLogin() {
        NotificationAct home = openHome("5550001");
        idleUntil(home::isFinishing);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse(AdHelper.instance.isLoggedIn());
    }

    @Test
    public void walletAndBonusOpenAfterTheAd() {
        NotificationAct home = openHome("9876543210");
        click(home.findViewById(R.id.wallet_button));
        watchAd();
        assertEquals(WalletActivity.class.getName(), started(home));
        // Wallet leaves home running, while bonus finishes it. Both started intents are therefore
        // read from the same home instance in turn.
        assertFalse(home.isFinishing());

        click(home.findViewById(R.id.bonus_button));
        watchAd();
        assertEquals(BonusTask.class.getName(), started(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void groupOpensAfterTheAdWithItsFragmentAndGoesBackHome() {
        NotificationAct home = openHome("9876543210");
        click(home.findViewById(R.id.group_button));
        watchAd();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), next.getComponent().getClassName());

        // The intent home started is replayed into a new GroupActivity, so its fragment and back
        // behavior are tested as if launched from home.
        GroupActivity group = Robolectric.buildActivity(GroupActivity.class, next).setup().get();
        assertTrue(group.getSupportFragmentManager().findFragmentById(R.id.adsfragment) instanceof GroupFragment);
        group.onBackPressed();
        assertEquals(NotificationAct.class.getName(), started(group));
        assertTrue(group.isFinishing());
    }

    @Test
    public void historyOpensWithItsFragmentAndGoesBackHome() {
        NotificationAct home = openHome("9876543210");
        click(home.findViewById(R.id.history_button));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
        assertTrue(history.getSupportFragmentManager().findFragmentById(R.id.adsfragment) instanceof FragmentHistory);
        history.onBackPressed();
        assertEquals(NotificationAct.class.getName(), started(history));
    }
}
