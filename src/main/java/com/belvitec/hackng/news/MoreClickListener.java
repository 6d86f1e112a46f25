package com.belvitec.hackng.news;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
   final Dashboard dashboard;

   MoreClickListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public final void onClick(View view) {
      // Builds a fresh hud for each click. The LoginAdListener set below replaces any listener
      // from an earlier click.
      com.kaopiz.kprogresshud.h hud = com.kaopiz.kprogresshud.h.a(this.dashboard);
      hud.a(com.kaopiz.kprogresshud.h.b.SPIN_INDETERMINATE);
      hud.a(false);
      hud.b(this.dashboard.getResources().getColor(2131034138));
      hud.a(2);
      hud.a(0.5F);
      hud.c();
      this.dashboard.getInterstitialAd().setAdListener(new LoginAdListener(this, hud));
      this.dashboard.getInterstitialAd().loadAd();
   }
}
