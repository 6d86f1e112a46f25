package com.belvitec.hackng.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belvitec.hackng.R;
import com.belvitec.hackng.api.ApiInterface;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.Analytics;
import com.belvitec.hackng.helper.AppPrefs;
import com.belvitec.hackng.helper.ReciverClass;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref.ObjectRef;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The task screen for the task picked last (its fields are in AdHelper). It shows the task's page,
 * a countdown and a banner, and puts up the interstitial. A Click task counts the time from the
 * ad tap to the ad's close; an Install task waits for the target package. Closing the ad submits
 * the result.
 */
public final class NewshackAct extends AppCompatActivity {
   public static final Companion Companion = new Companion();

   public static final class Companion {
      private boolean packageAdded;

      public boolean isPackageAdded() {
         return packageAdded;
      }

      public void setPackageAdded(boolean packageAdded) {
         this.packageAdded = packageAdded;
      }
   }

   static {
      System.loadLibrary("native-lib");
   }

   private Analytics analytics;
   private AppPrefs appPrefs;
   private ArrayList paramKeys;
   private ArrayList paramValues;
   private Long precise;
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final TimerTickRunnable timerRunnable = new TimerTickRunnable(this);
   private final ReciverClass installReceiver = new ReciverClass();
   private long startTime;
   private long elapsedMillis;
   private long pausedMillis;
   private long totalMillis;
   private int seconds;
   private int minutes;
   private boolean timerRunning;
   private boolean timerFinished;
   private boolean bannerClicked;
   private String clickedFlag;
   private String taskResult;
   private TextView timerText;
   private ImageView imageView;
   private LinearLayout adLayout;
   private AdView adView;
   private InterstitialAd interstitialAd;
   private RequestQueue requestQueue;

   public native String hash();

   public native String Param1();

   public native String Param3();

   public native String Param4();

   public native String Param5();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_newshack);
      this.analytics = new Analytics(this);
      this.appPrefs = new AppPrefs(this);
      AdHelper helper = AdHelper.instance;
      this.precise = helper.computePrecise(helper.getParam3Value(), Long.parseLong(this.getPreciseBase()),
            Integer.parseInt(this.hash()));
      this.timerText = this.findViewById(R.id.newshack_timer);
      this.imageView = this.findViewById(R.id.newshack_done);
      this.adLayout = this.findViewById(R.id.newshack_ad);

      WebView page = this.findViewById(R.id.newshack_web);
      page.setWebViewClient(new PageWebViewClient());
      page.loadUrl(helper.getTaskUrl());

      this.adView = new AdView(this, AdHelper.banner, AdSize.BANNER_HEIGHT_50);
      this.adView.setAdListener(new ImageAdListener(this));
      ApiInterface api = new Retrofit.Builder().baseUrl(helper.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
      api.getSettings().enqueue(new SettingCallback(this));

      this.interstitialAd = new InterstitialAd(this, helper.interstitialId());
      this.interstitialAd.setAdListener(new InterstitialAdHandler(this));
      this.interstitialAd.loadAd();

      new BonusCountdownTimer(this, helper.getParam3Value(), Long.parseLong(helper.getRequiredSeconds()) * 1000, 1000).start();
   }

   public final Long getPrecise() {
      return this.precise;
   }

   public final void setPrecise(Long precise) {
      this.precise = precise;
   }

   /** The user id that the precise value is computed from. */
   public final String getPreciseBase() {
      return this.analytics.userId();
   }

   public final ReciverClass getInstallReceiver() {
      return this.installReceiver;
   }

   /** The installed size of a package in bytes, 0 when it is not installed. */
   public final long getPackageSize(Context context, String packageName) {
      try {
         return new File(context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir).length();
      } catch (PackageManager.NameNotFoundException e) {
         return 0;
      }
   }

   public final long getElapsedMillis() {
      return this.elapsedMillis;
   }

   public final void setElapsedMillis(long elapsedMillis) {
      this.elapsedMillis = elapsedMillis;
   }

   public final long getPausedMillis() {
      return this.pausedMillis;
   }

   public final long getTotalMillis() {
      return this.totalMillis;
   }

   public final void setTotalMillis(long totalMillis) {
      this.totalMillis = totalMillis;
   }

   public final int getSeconds() {
      return this.seconds;
   }

   public final void setSeconds(int seconds) {
      this.seconds = seconds;
   }

   public final int getMinutes() {
      return this.minutes;
   }

   public final void setMinutes(int minutes) {
      this.minutes = minutes;
   }

   /** Sends the task's result to url; BonusResponseListener handles the reply. */
   static void submitTask(NewshackAct activity, String url) {
      ObjectRef hudRef = new ObjectRef();
      KProgressHUD hud = KProgressHUD.create(activity);
      hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
      hud.setCancellable(false);
      hud.show();
      hudRef.element = hud;
      if (activity.requestQueue == null) {
         activity.requestQueue = Volley.newRequestQueue(activity);
      }
      activity.requestQueue.add(new FormRequest(activity, url, hudRef, Request.Method.POST, url,
            new BonusResponseListener(activity, hudRef), new NetworkErrorListener(activity, hudRef)));
   }

   static String getClickSuccessUrl(NewshackAct activity) {
      return AdHelper.instance.baseUrl() + "task/click";
   }

   static String getInstallSuccessUrl(NewshackAct activity) {
      return AdHelper.instance.baseUrl() + "task/install";
   }

   static String getFailureUrl(NewshackAct activity) {
      return AdHelper.instance.baseUrl() + "task/failure";
   }

   static void setTaskResult(NewshackAct activity, String taskResult) {
      activity.taskResult = taskResult;
   }

   static void setClickedFlag(NewshackAct activity, String clickedFlag) {
      activity.clickedFlag = clickedFlag;
   }

   static void setBannerClicked(NewshackAct activity, boolean bannerClicked) {
      activity.bannerClicked = bannerClicked;
   }

   static void setTimerRunning(NewshackAct activity, boolean timerRunning) {
      activity.timerRunning = timerRunning;
   }

   static void setTimerFinished(NewshackAct activity, boolean timerFinished) {
      activity.timerFinished = timerFinished;
   }

   static long getStartTime(NewshackAct activity) {
      return activity.startTime;
   }

   static void setStartTime(NewshackAct activity, long startTime) {
      activity.startTime = startTime;
   }

   static Handler getHandler(NewshackAct activity) {
      return activity.handler;
   }

   static TimerTickRunnable getTimerRunnable(NewshackAct activity) {
      return activity.timerRunnable;
   }

   static TextView getTimerText(NewshackAct activity) {
      return activity.timerText;
   }

   static ImageView getImageView(NewshackAct activity) {
      return activity.imageView;
   }

   static LinearLayout getAdLayout(NewshackAct activity) {
      return activity.adLayout;
   }

   static AdView getAdView(NewshackAct activity) {
      return activity.adView;
   }

   static InterstitialAd getInterstitialAd(NewshackAct activity) {
      return activity.interstitialAd;
   }

   static ArrayList getParamKeys(NewshackAct activity) {
      return activity.paramKeys;
   }

   static void setParamKeys(NewshackAct activity, ArrayList paramKeys) {
      activity.paramKeys = paramKeys;
   }

   static ArrayList getParamValues(NewshackAct activity) {
      return activity.paramValues;
   }

   static void setParamValues(NewshackAct activity, ArrayList paramValues) {
      activity.paramValues = paramValues;
   }

   static Analytics getAnalytics(NewshackAct activity) {
      return activity.analytics;
   }

   static AppPrefs getAppPrefs(NewshackAct activity) {
      return activity.appPrefs;
   }
}
