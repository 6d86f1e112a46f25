/*
 * Receives the dashboard interstitial's events after the start button begins a load, and dismisses
 * the spinner in every callback. A loaded ad is shown at once. A failed load or a closed ad both
 * open the Tech news screen with a slide transition, so the user reaches the feed whether or not
 * an ad appears.
 */
package com.belvitec.hackng.news;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belvitec.hackng.R;

public final class StartAdListener implements AdListener, InterstitialAdListener {
   final StartClickListener owner;
   final KProgressHUD hud;

   StartAdListener(StartClickListener owner, KProgressHUD hud) {
      this.owner = owner;
      this.hud = hud;
   }

   @Override
   public void onAdClicked(Ad ad) {
      // Each callback dismisses the spinner, because whichever event comes first ends the wait.
      if(hud.isShowing()) {
         if(hud != null) {
            hud.dismiss();
         }
      }

   }

   @Override
   public void onAdLoaded(Ad ad) {
      if(hud.isShowing()) {
         if(hud != null) {
            hud.dismiss();
         }
      }

      Log.e("onAdLoaded", String.valueOf(ad));
      // The load state is checked again before show, so show is only called on a loaded ad.
      if(this.owner.dashboard.getInterstitialAd().isAdLoaded()) {
         this.owner.dashboard.getInterstitialAd().show();
      }

   }

   @Override
   public void onError(Ad ad, AdError adError) {
      if(hud.isShowing()) {
         if(hud != null) {
            hud.dismiss();
         }
      }

      Log.e("onError", adError.getErrorMessage());
      // A failed load still opens the news screen, so a missing ad does not block the user.
      Intent intent = new Intent(this.owner.dashboard, Tech.class);
      this.owner.dashboard.startActivity(intent);
      this.owner.dashboard.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
      if(hud.isShowing()) {
         if(hud != null) {
            hud.dismiss();
         }
      }

      // After a shown ad, the news screen opens only once the user closes the ad.
      Intent intent = new Intent(this.owner.dashboard, Tech.class);
      this.owner.dashboard.startActivity(intent);
      this.owner.dashboard.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
      if(hud.isShowing()) {
         if(hud != null) {
            hud.dismiss();
         }
      }

   }

   @Override
   public void onLoggingImpression(Ad ad) {
      if(hud.isShowing()) {
         if(hud != null) {
            hud.dismiss();
         }
      }

   }
}
