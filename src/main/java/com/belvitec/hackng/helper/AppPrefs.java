package com.belvitec.hackng.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** What this install keeps beside the session: its device key and the count of install rewards. */
public class AppPrefs {
    private static final String DEVICE_KEY = "device_key";
    private static final String CAKE_COUNT = "cake_count";

    private final SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** A key made once per install. */
    public String deviceKey() {
        String key = prefs.getString(DEVICE_KEY, null);
        if (key == null) {
            key = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_KEY, key).apply();
        }
        return key;
    }

    public String getParam4Value() {
        return deviceKey();
    }

    public String getAlterValue() {
        return deviceKey();
    }

    public int getCakeCount() {
        return prefs.getInt(CAKE_COUNT, 0);
    }

    public void setCakeCount(int cakeCount) {
        prefs.edit().putInt(CAKE_COUNT, cakeCount).apply();
    }
}
