/*
 * Handles a failed login request by clearing the number and password marked as sent, closing the
 * HUD held in the shared holder, and logging the error under a debug tag.
 */
package com.belvitec.hackng.activity;

import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Ref.ObjectRef;

final class LoginErrorListener implements Response.ErrorListener {
   LoginErrorListener(LoginActivity activity, ObjectRef hudHolder) {
      this.activity = activity;
      this.hudHolder = hudHolder;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      LoginActivity.setSentNumber(this.activity, "");
      LoginActivity.setSentPassword(this.activity, "");
      ((KProgressHUD) this.hudHolder.element).dismiss();
      String tag = "Error.Response";
      Log.d(tag, error.toString());
   }

   final LoginActivity activity;
   final ObjectRef hudHolder;
}
