/*
 * Opens a share chooser with plain text that invites others to the app and ends with the Play
 * Store page for this package.
 */
package com.belvitec.hackng.news;

import android.content.Intent;
import android.view.View;

import com.belvitec.hackng.R;

final class ShareClickListener implements View.OnClickListener {
   final Dashboard dashboard;

   ShareClickListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public final void onClick(View view) {
      String msg;
      // A referred user's code is added to the text; for code ABC the middle reads "  Here is my
      // referral code is:  ABC .You should try it here:", and a user who is not referred gets "
      // .You should try it here:".
      if(Dashboard.getSession(this.dashboard).isReferred()) {
         msg = "Here is my referral code is:  " + Dashboard.getSession(this.dashboard).getReferralCode() + " ";
      } else {
         msg = "";
      }

      String msgText = "Let me introduce  " + this.dashboard.getString(R.string.app_name) + "  " + msg + ".You should try it here:";
      Intent prepareIntent = new Intent("android.intent.action.SEND");
      prepareIntent.setType("text/plain");
      // The store URL is appended straight after the colon, with no space.
      prepareIntent.putExtra("android.intent.extra.TEXT", msgText + "https://play.google.com/store/apps/details?id=" + this.dashboard.getPackageName());
      this.dashboard.startActivity(Intent.createChooser(prepareIntent, "Share link!"));
   }
}
