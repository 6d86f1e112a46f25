/*
 * Wraps Toast.makeText in a few static factories that all end in makeToastWithDuration. The plain
 * kind fixes the duration to Toast.LENGTH_SHORT, and the styled, success and alert kinds pass
 * their duration straight through. None of them calls show, so a toast appears only when the
 * caller shows the one returned.
 */
package com.belvitec.hackng.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds the app's toasts. The styled kinds (success, alert) take the same text, duration and
 * icon flag; each returns the Toast for the caller to show.
 */
public final class ToastUtil {
    /**
     * Private constructor: the class holds only static factories and is never instantiated.
     */
    private ToastUtil() {
    }

    public static Toast makeToast(Context context, CharSequence text) {
        return makeToastWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeToastWithDuration(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeStyledToast(Context context, CharSequence text, int duration, boolean withIcon) {
        return makeToastWithDuration(context, text, duration);
    }

    public static Toast makeSuccess(Context context, CharSequence text, int duration, boolean withIcon) {
        return makeStyledToast(context, text, duration, withIcon);
    }

    public static Toast makeAlert(Context context, CharSequence text, int duration, boolean withIcon) {
        return makeStyledToast(context, text, duration, withIcon);
    }
}
