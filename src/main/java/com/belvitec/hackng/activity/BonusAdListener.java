/*
 * Reacts to interstitial ad events for the bonus button. Every callback first dismisses the
 * progress HUD that BonusClickListener stored in the shared ObjectRef, if it is still showing. A
 * loaded ad is shown at once. When the ad is closed, or loading fails, the user is sent on to
 * BonusTask and the notification activity is finished. The click listener supplies the activity
 * whose interstitial ad this listener watches.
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

public final class BonusAdListener
  implements AdListener, InterstitialAdListener
{
  final BonusClickListener clickListener;
  final ObjectRef holder;
  
  BonusAdListener(BonusClickListener paramBonusClickListener, ObjectRef paramObjectRef)
  {
    clickListener = paramBonusClickListener;
    holder = paramObjectRef;
  }
  
  @Override
  public void onAdClicked(Ad paramAd)
  {
    // The HUD read from the holder must be non-null, or checkExpressionValueIsNotNull throws. The
    // isShowing check means dismiss runs only on a HUD still on screen, since earlier events may
    // already have closed it.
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
    // isAdLoaded is checked again before show, so show is called only on an ad the SDK reports as
    // loaded.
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
    // Navigation after a failed load needs a non-null error. With a null error, Checks.throwNpe is
    // called and no screen change happens.
    if (paramAdError != null)
    {
      Log.e("onError", paramAdError.getErrorMessage());
      Intent intent = new Intent(clickListener.activity, BonusTask.class);
      clickListener.activity.startActivity(intent);
      // finish removes the notification screen, so Back from BonusTask does not return to it. The
      // transition override comes after both startActivity and finish.
      clickListener.activity.finish();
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
    // Closing the ad leads to the same BonusTask navigation as a failed load, and it also finishes
    // this activity.
    Intent intent = new Intent(clickListener.activity, BonusTask.class);
    clickListener.activity.startActivity(intent);
    clickListener.activity.finish();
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
