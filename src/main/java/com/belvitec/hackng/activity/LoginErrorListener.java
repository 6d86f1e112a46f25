package com.belvitec.hackng.activity;

import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.belvitec.hackng.network.RequestError;
import com.belvitec.hackng.network.RequestResult;
import com.belvitec.hackng.runtime.ObjectRef;

final class LoginErrorListener implements RequestResult.FailureListener {
   LoginErrorListener(LoginActivity activity, ObjectRef hudHolder) {
      this.activity = activity;
      this.hudHolder = hudHolder;
   }

   @Override
   public final void onErrorResponse(RequestError error) {
      // Clears the sent number and password just as the success path does. The error is only
      // logged at debug level, and the user sees nothing.
      LoginActivity.setSentNumber(this.activity, "");
      LoginActivity.setSentPassword(this.activity, "");
      ((KProgressHUD) this.hudHolder.element).dismiss();
      String tag = "Error.Response";
      Log.d(tag, error.toString());
   }

   final LoginActivity activity;
   final ObjectRef hudHolder;
}
