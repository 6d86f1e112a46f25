/*
 * Runs when the login button is tapped. It copies the number and password fields into the
 * activity. Then, only when online and not already logged in, it checks the number, derives a
 * token, prepares and sends the login request. When offline it shows a toast, and when online but
 * already logged in it does nothing beyond saving the fields.
 */
package com.belvitec.hackng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belvitec.hackng.helper.AdHelper;

final class LoginClickListener implements View.OnClickListener {
   LoginClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      LoginActivity activity = this.activity;
      // A missing number view throws NullPointerException before anything is saved.
      EditText input = LoginActivity.getNumberInput(activity);
      if (input == null) {
         throw null;
      } else {
         String text = input.getText().toString();
         LoginActivity.setNumber(activity, text);
         activity = this.activity;
         input = LoginActivity.getPasswordInput(activity);
         if (input == null) {
            throw null;
         } else {
            text = input.getText().toString();
            LoginActivity.setPassword(activity, text);
            // The fields are saved to the activity before this check, so they are stored even when
            // no request is sent.
            if (AdHelper.instance.isOnline(this.activity)) {
               if (!AdHelper.instance.isLoggedIn()) {
                  activity = this.activity;
                  // An invalid number puts an error on the number field and sends no request.
                  boolean valid = LoginActivity.isValidNumber(activity, LoginActivity.getNumber(activity));
                  if (valid) {
                     activity = this.activity;
                     AdHelper helper = AdHelper.instance;
                     String tokenKey = activity.getTokenKey();
                     String number = LoginActivity.getNumber(this.activity);
                     if (number == null) {
                        throw null;
                     }

                     // The token comes from the activity's token key, the number parsed as a long
                     // and hash() parsed as an int. For example "0801234" parses to 801234, so the
                     // leading zero is lost. A number or hash that is not numeric throws
                     // NumberFormatException out of onClick.
                     activity.setToken(Long.valueOf(helper.computeToken(tokenKey, Long.parseLong(number),
                           Integer.parseInt(this.activity.hash()))));
                     LoginActivity.prepareLogin(this.activity);
                     activity = this.activity;
                     String loginNumber = LoginActivity.getNumber(activity);
                     if (loginNumber == null) {
                        throw null;
                     }

                     String password = LoginActivity.getPassword(this.activity);
                     if (password == null) {
                        throw null;
                     }

                     // The number and password sent are the values stored from the fields at the
                     // top of this method.
                     LoginActivity.sendLogin(activity, loginNumber, password);
                  } else {
                     input = LoginActivity.getNumberInput(this.activity);
                     if (input == null) {
                        throw null;
                     }

                     input.setError("Please Enter Number");
                  }
               }
            } else {
               Toast.makeText(this.activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }

         }
      }
   }

   /**
    * Activity whose fields, helpers and request methods this listener drives.
    */
   final LoginActivity activity;
}
