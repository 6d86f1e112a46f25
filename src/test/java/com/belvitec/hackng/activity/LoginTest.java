/*
 * Tests LoginActivity's form against the backend. A correct number and password store the uid,
 * user key and referral code in Analytics, mark AdHelper logged in, open NotificationAct and
 * finish; the form fields and precise header sent are checked too. Also covered: a stored login
 * that skips the form, a refused password, local validation of the number, no network, a stopped
 * backend, and the register button.
 */
package com.belvitec.hackng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.belvitec.hackng.AppTest;
import com.belvitec.hackng.R;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.Analytics;
import com.belvitec.hackng.helper.AppPrefs;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    private LoginActivity login;

    @Before
    public void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields, then taps login. The reply arrives later, so callers wait for a toast or
     * for a dialog to change.
     */
    private void logIn(String number, String password) {
        ((EditText) login.findViewById(R.id.login_number)).setText(number);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        click(login.findViewById(R.id.login_button));
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensHome() {
        logIn("9876543210", "secret123");
        // A toast is the signal that the reply has been handled on the main looper.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Welcome Asha", ShadowToast.getTextOfLatestToast());
        assertEquals(NotificationAct.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        Analytics session = new Analytics(login);
        assertEquals("1001", session.userId());
        assertEquals("9876543210", session.userKey());
        assertEquals("ASHA1001", session.getReferralCode());
        assertTrue(AdHelper.instance.isLoggedIn());

        Map<String, String> form = backend.lastForm("/login");
        assertEquals("9876543210", form.get("mobile"));
        assertEquals("secret123", form.get("password"));
        // The alter field sent must equal the value AppPrefs holds on this device.
        assertEquals(new AppPrefs(login).getAlterValue(), form.get("alter"));
        // The token is computed from the package name, the number as a long and hash() as an int,
        // then narrowed to int before it is printed. Narrowing keeps only the low 32 bits, so for
        // example 4294967297L becomes 1.
        long token = AdHelper.instance.computeToken(login.getPackageName(), 9876543210L, Integer.parseInt(login.hash()));
        assertEquals(String.valueOf((int) token), backend.lastHeaders("/login").get("precise"));
    }

    @Test
    public void aLoggedInSessionGoesStraightHome() {
        // After the session is marked logged in, simply setting up a second activity starts
        // NotificationAct and finishes it, with no tap at all.
        new Analytics(login).setLoggedIn(true);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(NotificationAct.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStays() {
        logIn("9876543210", "nope");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AdHelper.instance.isLoggedIn());
    }

    @Test
    public void aNumberThatIsNotDigitsIsMarkedAndNotSent() {
        // Letters in the number and an empty number both set the error on the field, and neither
        // reaches the backend: the /login form stays empty.
        logIn("98x76", "secret123");
        assertEquals("Please Enter Number", ((EditText) login.findViewById(R.id.login_number)).getError().toString());
        logIn("", "secret123");
        assertEquals("Please Enter Number", ((EditText) login.findViewById(R.id.login_number)).getError().toString());
        assertTrue(backend.lastForm("/login").isEmpty());
    }

    @Test
    public void offlineSaysSoAndSendsNothing() {
        ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen reports offline and sends nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
        logIn("9876543210", "secret123");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.lastForm("/login").isEmpty());
    }

    @Test
    public void aServerErrorClosesTheProgress() {
        backend.stop();
        logIn("9876543210", "secret123");
        // With the backend stopped, the progress dialog still opens, then closes when the request
        // fails, and no activity is started.
        assertNotNull(ShadowDialog.getLatestDialog());
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerOpensTheRegisterScreenInsteadOfLogin() {
        click(login.findViewById(R.id.register_button));
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
