/*
 * Opens the registration screen from login and finishes the login activity, so Back does not lead
 * to it.
 */
package com.belvitec.hackng.activity;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
   RegisterClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.activity, RegisterActivity.class);
      this.activity.startActivity(intent);
      this.activity.finish();
   }

   final LoginActivity activity;
}
