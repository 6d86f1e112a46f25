package com.belvitec.hackng.helper;

import android.content.Context;
import android.content.SharedPreferences;

/** The login session, kept in SharedPreferences until logout. */
public class Analytics {
    static final String LOGGED_IN = "logged_in";
    private static final String UID = "uid";
    private static final String USER_CODE = "user_code";
    private static final String REF_CODE = "refcode";

    private final SharedPreferences prefs;

    public Analytics(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        AdHelper.instance.useSession(prefs);
    }

    public String userId() {
        return prefs.getString(UID, "");
    }

    /** The number the user logged in with; the backend knows the user by it. */
    public String userKey() {
        return prefs.getString(USER_CODE, "");
    }

    public String getParam1Value() {
        return userKey();
    }

    public boolean isReferred() {
        return !getReferralCode().isEmpty();
    }

    public String getReferralCode() {
        return prefs.getString(REF_CODE, "");
    }

    public void setRefCode(String refCode) {
        prefs.edit().putString(REF_CODE, refCode).apply();
    }

    public void setUid(String uid) {
        prefs.edit().putString(UID, uid).apply();
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public void setUserCode(String userCode) {
        prefs.edit().putString(USER_CODE, userCode).apply();
    }

    public void logout() {
        prefs.edit().clear().apply();
    }
}
