// Stand-in for the ad service (an outside SDK that is not rebuilt here): no network, no real ads.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A full-screen ad. loadAd() reports loaded on the main looper; show() puts up a plain dialog whose
 * ad text can be tapped (onAdClicked) and whose Close button dismisses it (onInterstitialDismissed).
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always reports loaded on the next main-looper turn and never calls onError, unlike the
        // SDK, which fetches an ad over the network and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            invalidated = false;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        invalidated = true;
        // A plain Dialog on the given context takes the place of the SDK's own full-screen ad
        // activity.
        Dialog dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        TextView ad = new TextView(context);
        ad.setTag("ad");
        ad.setText("Stand-in ad " + placementId + " (tap)");
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(this);
            }
        });
        Button close = new Button(context);
        close.setTag("close");
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(ad);
        content.addView(close);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
        }
        return true;
    }

    /** Lets go of the listener, and with it the screen that set it. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    @Override
    public String toString() {
        return "InterstitialAd(" + placementId + ")";
    }
}
