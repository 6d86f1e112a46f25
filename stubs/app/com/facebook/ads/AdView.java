// Stand-in for the ad service (an outside SDK that is not rebuilt here): no network, no real ads.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: a plain view that, once loaded, shows its placement and reports taps (onAdClicked). */
public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setGravity(Gravity.CENTER);
        setMinHeight((int) (adSize.heightDp * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Always succeeds on the next main-looper turn and never calls onError or
        // onLoggingImpression, unlike the SDK, which fetches over the network and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Stand-in banner " + placementId + " (tap)");
            setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }
}
