package com.belvitec.hackng.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * The app's shared helper: backend address, ad placements, network state, the ids sent with
 * requests, and the task the user picked last (its fields stay here until the next pick).
 */
public final class AdHelper {
    public static final AdHelper instance = new AdHelper();

    /** Placement of the dashboard's banner. */
    public static final String bannerPlacement = "dashboard_banner";
    /** Placement of the bonus task screen's banner. */
    public static final String adType = "task_banner";
    /** Placement of the dashboard's interstitial, and of every interstitial until settings name one. */
    public static final Placement interstitialPlacement = new Placement("dashboard_interstitial");
    /** The banner placement the backend's settings name. */
    public static String banner;

    private String interstitial;
    private SharedPreferences session;

    private String taskSeconds;
    private String appSize;
    private String taskUrl;
    private String taskName;
    private String taskOn;
    private String adsTask;
    private String levelNo;
    private String taskString;

    private AdHelper() {
    }

    /** A named ad placement. */
    public static final class Placement {
        private final String placementId;

        Placement(String placementId) {
            this.placementId = placementId;
        }

        public String getPlacementId() {
            return placementId;
        }
    }

    public static void showBanner(Context context, LinearLayout layout, String placement) {
        AdView adView = new AdView(context, placement, AdSize.BANNER_HEIGHT_50);
        layout.addView(adView);
        adView.loadAd();
    }

    /** The backend's address: a setting (system property "hackng.backend"), this machine by default. */
    public String baseUrl() {
        return System.getProperty("hackng.backend", "http://localhost:8089/");
    }

    public String interstitialId() {
        return interstitial != null ? interstitial : interstitialPlacement.getPlacementId();
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    public boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Nothing in the app restricts it, so tasks and ads always go ahead. */
    public boolean isRestricted() {
        return false;
    }

    /** Mixes a key, a number and a hash into a positive id that fits in an int. */
    public long generateId(String key, long value, int hash) {
        long id = value * 31 + hash;
        for (int i = 0; i < key.length(); i++) {
            id = id * 131 + key.charAt(i);
        }
        return id & 0x7fffffffL;
    }

    public long computeToken(String key, long number, int hash) {
        return generateId(key, number, hash);
    }

    public long computePrecise(String key, long base, int hash) {
        return generateId(key, base, hash);
    }

    public String getDeviceId() {
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.ID;
    }

    /** Analytics hands over the session store it writes, so the logged-in flag is read from it. */
    void useSession(SharedPreferences session) {
        this.session = session;
    }

    public boolean isLoggedIn() {
        return session != null && session.getBoolean(Analytics.LOGGED_IN, false);
    }

    public void setTaskSeconds(String taskSeconds) {
        this.taskSeconds = taskSeconds;
    }

    public String getRequiredSeconds() {
        return taskSeconds;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getRequiredSizeMb() {
        return appSize;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getParam3Value() {
        return taskName;
    }

    public void setTaskOn(String taskOn) {
        this.taskOn = taskOn;
    }

    public String getTaskType() {
        return taskOn;
    }

    public void setAdsTask(String adsTask) {
        this.adsTask = adsTask;
    }

    public String getAdsTask() {
        return adsTask;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public void setTaskString(String taskString) {
        this.taskString = taskString;
    }

    public String getTargetPackage() {
        return taskString;
    }
}
