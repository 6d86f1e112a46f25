/*
 * Handles the Yes button of the dashboard's exit dialog by finishing the dashboard and the
 * activities below it that share its task affinity.
 */
package com.belvitec.hackng.news;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
   final Dashboard dashboard;

   ExitClickListener(Dashboard dashboard) {
      this.dashboard = dashboard;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.dashboard.finishAffinity();
   }
}
