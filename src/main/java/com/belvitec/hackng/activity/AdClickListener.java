/*
 * Handles a click by showing a spinner HUD that cannot be cancelled, then loading the activity's
 * interstitial ad with a WalletAdListener that closes the HUD and moves on to the wallet screen.
 */
package com.belvitec.hackng.activity;

import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.belvitec.hackng.R;
import kotlin.jvm.internal.Ref.ObjectRef;

final class AdClickListener
  implements View.OnClickListener
{
  final NotificationAct activity;
  
  AdClickListener(NotificationAct paramNotificationAct)
  {
    activity = paramNotificationAct;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ObjectRef holder = new ObjectRef();
    KProgressHUD hud = KProgressHUD.create(activity);
    hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
    hud.setCancellable(false);
    hud.setWindowColor(activity.getResources().getColor(R.color.colorAccent));
    hud.setAnimationSpeed(2);
    hud.setDimAmount(0.5F);
    hud.show();
    // The HUD goes into an ObjectRef so that the listener built next can reach and dismiss this
    // same instance from its callbacks.
    holder.element = hud;
    activity.getInterstitialAd().setAdListener(new WalletAdListener(this, holder));
    activity.getInterstitialAd().loadAd();
  }
}
