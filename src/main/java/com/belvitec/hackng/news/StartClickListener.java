/*
 * Starts the way to the Tech news screen: shows a spinner over the dashboard that the user can't
 * cancel, points the shared interstitial at a StartAdListener that holds that spinner, then loads
 * the ad.
 */
package com.belvitec.hackng.news;

import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.belvitec.hackng.R;

final class StartClickListener implements View.OnClickListener {
   final Dashboard dashboard;

   StartClickListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public final void onClick(View view) {
      KProgressHUD hud = KProgressHUD.create(this.dashboard);
      hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
      hud.setCancellable(false);
      hud.setWindowColor(this.dashboard.getResources().getColor(R.color.colorAccent));
      hud.setAnimationSpeed(2);
      hud.setDimAmount(0.5F);
      hud.show();
      // The listener is set before loadAd, so no load event is missed; it replaces any
      // LoginAdListener left from an earlier click.
      this.dashboard.getInterstitialAd().setAdListener(new StartAdListener(this, hud));
      this.dashboard.getInterstitialAd().loadAd();
   }
}
