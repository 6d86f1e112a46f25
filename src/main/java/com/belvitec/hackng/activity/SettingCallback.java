/*
 * Applies settings fetched by Retrofit to NewshackAct. On HTTP 200 with a body, it stores the
 * banner and interstitial values in AdHelper, adds the activity's AdView to its ad layout and
 * starts loading it. Any exception on that path is swallowed. On failure it cancels the call and
 * shows a toast only for one exact unreachable-network error text.
 */
package com.belvitec.hackng.activity;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.model.SettingResponse;
import com.belvitec.hackng.lang.Checks;
import kotlin.text.StringsKt;

public final class SettingCallback implements Callback<SettingResponse> {
   SettingCallback(NewshackAct activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Call<SettingResponse> call, Response<SettingResponse> response) {
      Checks.checkParameterIsNotNull(call, "call");
      Checks.checkParameterIsNotNull(response, "response");
      // A null body skips everything. A non-200 code also returns before anything is stored.
      if (response.body() != null) {
         try {
            if (response.code() != 200) {
               return;
            }

            SettingResponse settings = response.body();
            if (settings == null) {
               throw null;
            }

            // Kept in a static field on AdHelper, so it is visible to every later reader of
            // AdHelper.banner.
            AdHelper.banner = settings.getBanner();
            AdHelper helper = AdHelper.instance;
            SettingResponse current = response.body();
            if (current == null) {
               throw null;
            }

            String interstitial = current.getInterstial();
            helper.setInterstitial(interstitial);
            LinearLayout adLayout = NewshackAct.getAdLayout(this.activity);
            if (adLayout == null) {
               throw null;
            }

            // The view is added before loadAd, so the ad loads into a view that is already in the
            // layout.
            adLayout.addView(NewshackAct.getAdView(this.activity));
            AdView adView = NewshackAct.getAdView(this.activity);
            if (adView == null) {
               throw null;
            }

            adView.loadAd();
         } catch (Exception e) {
            return;
         }
      }
   }

   @Override
   public void onFailure(Call<SettingResponse> call, Throwable t) {
      Checks.checkParameterIsNotNull(call, "call");
      Checks.checkParameterIsNotNull(t, "t");
      call.cancel();
      // Matches the whole toString of the throwable, ignoring case. Any other failure is dropped
      // without feedback.
      if (StringsKt.equals(t.toString(), "java.net.SocketException: Network is unreachable", true)) {
         Toast.makeText(this.activity, "Network is Unrechable", Toast.LENGTH_LONG).show();
      }

   }

   final NewshackAct activity;
}
