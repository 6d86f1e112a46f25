/*
 * Turns ad SDK callbacks into screen steps for the bonus-task flow. Every callback first closes
 * the progress HUD kept in the shared holder, but only if it is showing. A load shows the owner's
 * interstitial. An error or a dismissed interstitial opens NewshackAct with a slide transition, so
 * the user moves on whether the ad played or failed. The holder's element must already be a
 * KProgressHUD when any callback arrives, because each handler casts it and calls isShowing on it.
 */
package com.belvitec.hackng.activity;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belvitec.hackng.R;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AdEventHandler implements AdListener, InterstitialAdListener {
    /**
     * Adapter that supplies the context for launching screens and the owner activity whose
     * interstitial is shown and whose transition is set.
     */
    final BonusTask.TaskAdapter bonusTask;
    /**
     * Mutable holder shared with the code that creates the HUD, so this handler sees whichever HUD
     * is stored there when a callback fires.
     */
    final ObjectRef hudHolder;

    AdEventHandler(BonusTask.TaskAdapter adapter, ObjectRef hudHolder) {
        this.bonusTask = adapter;
        this.hudHolder = hudHolder;
    }

    @Override
    public void onAdClicked(Ad ad) {
        KProgressHUD hud = (KProgressHUD) this.hudHolder.element;
        if (hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        KProgressHUD hud = (KProgressHUD) this.hudHolder.element;
        if (hud.isShowing()) {
            hud.dismiss();
        }
        Log.e("onAdLoaded", String.valueOf(ad));
        // The interstitial is shown only if it reports itself loaded; otherwise this load event
        // just closes the HUD and logs.
        if (this.bonusTask.owner.getInterstitialAd().isAdLoaded()) {
            this.bonusTask.owner.getInterstitialAd().show();
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        KProgressHUD hud = (KProgressHUD) this.hudHolder.element;
        if (hud.isShowing()) {
            hud.dismiss();
        }
        if (adError == null) {
            // A null error ends in a NullPointerException here, so no navigation happens for it.
            throw null;
        } else {
            String message = adError.getErrorMessage();
            Log.e("onError", message);
            Intent intent = new Intent(this.bonusTask.getContext(), NewshackAct.class);
            this.bonusTask.getContext().startActivity(intent);
            // Called right after startActivity so the slide animation applies to that launch.
            this.bonusTask.owner.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        KProgressHUD hud = (KProgressHUD) this.hudHolder.element;
        if (hud.isShowing()) {
            hud.dismiss();
        }
        Intent intent = new Intent(this.bonusTask.getContext(), NewshackAct.class);
        this.bonusTask.getContext().startActivity(intent);
        this.bonusTask.owner.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        KProgressHUD hud = (KProgressHUD) this.hudHolder.element;
        if (hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        KProgressHUD hud = (KProgressHUD) this.hudHolder.element;
        if (hud.isShowing()) {
            hud.dismiss();
        }
    }
}
