// Stand-in for the ad service (an outside SDK that is not rebuilt here): no network, no real ads.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

/** Keeps the test device ids the app registers; the stand-in serves every device alike. */
public final class AdSettings {
    private static final List<String> testDevices = new ArrayList<>();

    private AdSettings() {
    }

    public static void addTestDevice(String deviceId) {
        // Ids are only kept in this list and never change what is served, unlike the SDK, which
        // serves test ads to these devices.
        testDevices.add(deviceId);
    }
}
