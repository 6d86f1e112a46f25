/*
 * Holds two placement strings, banner and interstial, each readable only through its getter.
 */
package com.belvitec.hackng.model;

/** The ad placements the backend's settings name. */
public class SettingResponse {
    private String banner;
    private String interstial;

    public String getBanner() {
        return banner;
    }

    public String getInterstial() {
        return interstial;
    }
}
