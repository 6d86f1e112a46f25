/*
 * Handles the bonus click by showing a spinner HUD that cannot be cancelled. Unless
 * AdHelper.instance reports restricted, it then loads the activity's interstitial with a
 * BonusAdListener, which shares the HUD through an ObjectRef. No navigation follows in the
 * restricted branch.
 */
package com.belvitec.hackng.activity;

import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.belvitec.hackng.R;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.lang.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;

final class BonusClickListener
  implements View.OnClickListener
{
  final NotificationAct activity;
  
  BonusClickListener(NotificationAct paramNotificationAct)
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
    // Storing the HUD in the ObjectRef lets BonusAdListener dismiss this exact instance later.
    holder.element = hud;
    // When restricted, only close the progress HUD and skip the ad
    if (AdHelper.instance.isRestricted())
    {
      KProgressHUD shown = (KProgressHUD)holder.element;
      Checks.checkExpressionValueIsNotNull(shown, "hud");
      if (shown.isShowing())
      {
        KProgressHUD current = (KProgressHUD)holder.element;
        if (current != null) {
          current.dismiss();
        }
      }
    }
    else
    {
      // The listener is attached before loadAd so that the load callbacks reach it. Each click
      // sets a new listener bound to that click's own HUD.
      activity.getInterstitialAd().setAdListener(new BonusAdListener(this, holder));
      activity.getInterstitialAd().loadAd();
    }
  }
}
