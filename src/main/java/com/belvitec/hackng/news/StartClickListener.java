package com.belvitec.hackng.news;

import android.view.View;

final class StartClickListener implements View.OnClickListener {
   final Dashboard dashboard;

   StartClickListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public final void onClick(View view) {
      // Builds a fresh hud for each click and passes it to the new listener, which takes over any
      // listener set by an earlier click.
      com.kaopiz.kprogresshud.h hud = com.kaopiz.kprogresshud.h.a(this.dashboard);
      hud.a(com.kaopiz.kprogresshud.h.b.SPIN_INDETERMINATE);
      hud.a(false);
      hud.b(this.dashboard.getResources().getColor(2131034138));
      hud.a(2);
      hud.a(0.5F);
      hud.c();
      this.dashboard.getInterstitialAd().setAdListener(new StartAdListener(this, hud));
      this.dashboard.getInterstitialAd().loadAd();
   }
}
