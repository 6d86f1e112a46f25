/*
 * Reacts to interstitial ad events for the wallet button. Every callback first dismisses the
 * progress HUD that AdClickListener stored in the shared ObjectRef, if it is still showing. A
 * loaded ad is shown at once. Closing it, or a failed load, opens WalletActivity with a slide
 * transition, and the notification activity stays in place. The activity comes from the
 * AdClickListener passed to the constructor.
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
import com.belvitec.hackng.lang.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class WalletAdListener
  implements AdListener, InterstitialAdListener
{
  final AdClickListener clickListener;
  final ObjectRef holder;
  
  WalletAdListener(AdClickListener paramAdClickListener, ObjectRef paramObjectRef)
  {
    clickListener = paramAdClickListener;
    holder = paramObjectRef;
  }
  
  @Override
  public void onAdClicked(Ad paramAd)
  {
    // The HUD taken from the holder must be non-null, or checkExpressionValueIsNotNull throws. The
    // isShowing guard means dismiss runs only on a HUD that an earlier callback has not already
    // closed.
    KProgressHUD hud = (KProgressHUD)holder.element;
    Checks.checkExpressionValueIsNotNull(hud, "hud");
    if (hud.isShowing())
    {
      KProgressHUD current = (KProgressHUD)holder.element;
      if (current != null) {
        current.dismiss();
      }
    }
  }
  
  @Override
  public void onAdLoaded(Ad paramAd)
  {
    KProgressHUD hud = (KProgressHUD)holder.element;
    Checks.checkExpressionValueIsNotNull(hud, "hud");
    if (hud.isShowing())
    {
      KProgressHUD current = (KProgressHUD)holder.element;
      if (current != null) {
        current.dismiss();
      }
    }
    Log.e("onAdLoaded", String.valueOf(paramAd));
    // isAdLoaded is checked before show, so show runs only on an ad the SDK reports as ready.
    if (clickListener.activity.getInterstitialAd().isAdLoaded()) {
      clickListener.activity.getInterstitialAd().show();
    }
  }
  
  @Override
  public void onError(Ad paramAd, AdError paramAdError)
  {
    KProgressHUD hud = (KProgressHUD)holder.element;
    Checks.checkExpressionValueIsNotNull(hud, "hud");
    if (hud.isShowing())
    {
      KProgressHUD current = (KProgressHUD)holder.element;
      if (current != null) {
        current.dismiss();
      }
    }
    // WalletActivity opens only for a non-null error. A null one goes to Checks.throwNpe instead.
    if (paramAdError != null)
    {
      Log.e("onError", paramAdError.getErrorMessage());
      Intent intent = new Intent(clickListener.activity, WalletActivity.class);
      clickListener.activity.startActivity(intent);
      // finish is not called, so Back from WalletActivity returns to the notification screen.
      clickListener.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      return;
    }
    Checks.throwNpe();
    throw null;
  }
  
  @Override
  public void onInterstitialDismissed(Ad paramAd)
  {
    KProgressHUD hud = (KProgressHUD)holder.element;
    Checks.checkExpressionValueIsNotNull(hud, "hud");
    if (hud.isShowing())
    {
      KProgressHUD current = (KProgressHUD)holder.element;
      if (current != null) {
        current.dismiss();
      }
    }
    // Closing the ad repeats the failed-load navigation to WalletActivity, without finishing the
    // current activity.
    Intent intent = new Intent(clickListener.activity, WalletActivity.class);
    clickListener.activity.startActivity(intent);
    clickListener.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }
  
  @Override
  public void onInterstitialDisplayed(Ad paramAd)
  {
    KProgressHUD hud = (KProgressHUD)holder.element;
    Checks.checkExpressionValueIsNotNull(hud, "hud");
    if (hud.isShowing())
    {
      KProgressHUD current = (KProgressHUD)holder.element;
      if (current != null) {
        current.dismiss();
      }
    }
  }
  
  @Override
  public void onLoggingImpression(Ad paramAd)
  {
    KProgressHUD hud = (KProgressHUD)holder.element;
    Checks.checkExpressionValueIsNotNull(hud, "hud");
    if (hud.isShowing())
    {
      KProgressHUD current = (KProgressHUD)holder.element;
      if (current != null) {
        current.dismiss();
      }
    }
  }
}
