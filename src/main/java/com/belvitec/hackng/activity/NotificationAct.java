package com.belvitec.hackng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvitec.hackng.R;
import com.belvitec.hackng.api.ApiInterface;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.Analytics;
import com.belvitec.hackng.model.NotiResponce;
import com.facebook.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref.ObjectRef;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Home after login: the user's notifications, and the wallet, bonus, group and history buttons.
 * Wallet, bonus and group go through the shared interstitial.
 */
public final class NotificationAct extends AppCompatActivity {
   private final ArrayList<NotiResponce> notifications = new ArrayList<>();
   private ListView listView;
   private Analytics analytics;
   private InterstitialAd interstitialAd;

   public final InterstitialAd getInterstitialAd() {
      return this.interstitialAd;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_notification);
      this.analytics = new Analytics(this);
      this.interstitialAd = new InterstitialAd(this, AdHelper.instance.interstitialId());
      this.listView = this.findViewById(R.id.notification_list);
      this.findViewById(R.id.wallet_button).setOnClickListener(new AdClickListener(this));
      this.findViewById(R.id.bonus_button).setOnClickListener(new BonusClickListener(this));
      this.findViewById(R.id.group_button).setOnClickListener(new GroupClickListener(this));
      this.findViewById(R.id.history_button).setOnClickListener(
            view -> this.startActivity(new Intent(this, HistoryActivity.class)));

      ObjectRef holder = new ObjectRef();
      KProgressHUD hud = KProgressHUD.create(this);
      hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
      hud.setCancellable(false);
      hud.show();
      holder.element = hud;
      ApiInterface api = new Retrofit.Builder().baseUrl(AdHelper.instance.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
      api.getNotifications(this.analytics.userKey()).enqueue(new NotificationResponseCallback(this, holder));
   }

   static ArrayList<NotiResponce> getNotifications(NotificationAct activity) {
      return activity.notifications;
   }

   static ListView getListView(NotificationAct activity) {
      return activity.listView;
   }

   /** The session, which a "01" reply logs out. */
   static Analytics getAdHelper(NotificationAct activity) {
      return activity.analytics;
   }
}
