/*
 * Handles the login server's reply. It closes the HUD, clears the number and password marked as
 * sent, then reads "success" and "msg" from the JSON. On success it stores the optional refcode
 * and uid, marks the user logged in with the user code, shows a styled toast and replaces the
 * login screen with NotificationAct. On "false" it shows the server message as a long toast, and
 * any other value shows nothing.
 */
package com.belvitec.hackng.activity;

import android.content.Intent;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.belvitec.hackng.helper.Analytics;
import com.android.volley.Response;
import com.belvitec.hackng.lang.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import com.belvitec.hackng.toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginSuccessListener<T> implements Response.Listener<String> {
   LoginSuccessListener(LoginActivity activity, ObjectRef hudHolder, String userCode) {
      this.activity = activity;
      this.hudHolder = hudHolder;
      this.userCode = userCode;
   }

   @Override
   public final void onResponse(String response) {
      ((KProgressHUD) this.hudHolder.element).dismiss();
      try {
         // Cleared before parsing, so they are reset even when the reply is not valid JSON.
         LoginActivity.setSentNumber(this.activity, "");
         LoginActivity.setSentPassword(this.activity, "");
         JSONObject json = new JSONObject(response);
         // getString throws JSONException when "success" or "msg" is missing. That ends in the
         // catch, which says something went wrong.
         String value = json.getString("success");
         Checks.checkNotNull(value, "js.getString(\"success\")");
         this.activity.setSuccess(value);
         value = json.getString("msg");
         Checks.checkNotNull(value, "js.getString(\"msg\")");
         this.activity.setMessage(value);
         // The comparison ignores case, so "TRUE" or "True" also counts as success.
         if (StringsKt.equals(this.activity.getSuccess(), "true", true)) {
            // refcode and uid are stored only when present; a missing key leaves the earlier
            // analytics value as it was.
            if (json.has("refcode")) {
               Analytics analytics = LoginActivity.getAnalytics(this.activity);
               if (analytics == null) {
                  throw null;
               }

               value = json.getString("refcode");
               Checks.checkNotNull(value, "js.getString(\"refcode\")");
               analytics.setRefCode(value);
            }

            if (json.has("uid")) {
               Analytics analytics = LoginActivity.getAnalytics(this.activity);
               if (analytics == null) {
                  throw null;
               }

               value = json.getString("uid");
               Checks.checkNotNull(value, "js.getString(\"uid\")");
               analytics.setUid(value);
            }

            Analytics analytics = LoginActivity.getAnalytics(this.activity);
            if (analytics == null) {
               throw null;
            }

            analytics.setLoggedIn(true);
            analytics = LoginActivity.getAnalytics(this.activity);
            if (analytics == null) {
               throw null;
            }

            analytics.setUserCode(this.userCode);
            ToastUtil.makeStyledToast(this.activity, this.activity.getMessage(), Toast.LENGTH_SHORT, true).show();
            Intent intent = new Intent(this.activity, NotificationAct.class);
            this.activity.startActivity(intent);
            // finish removes the login screen so Back does not return to it after a successful
            // login.
            this.activity.finish();
            return;
         }

         boolean failed = StringsKt.equals(this.activity.getSuccess(), "false", true);
         // A success value that is neither "true" nor "false", such as "pending", returns with no
         // message shown.
         if (!failed) {
            return;
         }

         ToastUtil.makeToastWithDuration(this.activity, this.activity.getMessage(), Toast.LENGTH_LONG).show();
      } catch (JSONException e) {
         ToastUtil.makeToastWithDuration(this.activity, "Something went wrong", Toast.LENGTH_LONG).show();
         return;
      }
   }

   final LoginActivity activity;
   final ObjectRef hudHolder;
   /**
    * Code passed in at construction and stored in analytics once login succeeds.
    */
   final String userCode;
}
