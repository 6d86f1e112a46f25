/*
 * Handles a click on the dashboard's rate control by starting a view intent for the store listing.
 * It keeps the Dashboard so it can start the activity from it.
 */
package com.belvitec.hackng.news;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
   final Dashboard dashboard;

   RateClickListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public final void onClick(View view) {
      // Opens this app's own store page, named by the running package.
      this.dashboard.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + this.dashboard.getPackageName())));
   }
}
