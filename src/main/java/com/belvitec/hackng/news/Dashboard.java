/*
 * Sets up a full-screen home screen with four image buttons and a banner ad. onCreate builds one
 * InterstitialAd and gives this activity to each button's listener. The start and more listeners
 * later attach their own ad listener to that shared ad and load it, and the share listener reads
 * the Analytics session through getSession. A back press asks before leaving, and onDestroy
 * releases the ad.
 */
package com.belvitec.hackng.news;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belvitec.hackng.R;
import com.facebook.ads.InterstitialAd;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.Analytics;

public final class Dashboard extends AppCompatActivity {
   private Analytics session;
   public ImageView startButton;
   public ImageView moreButton;
   public ImageView rateButton;
   public ImageView shareButton;
   public LinearLayout dashAdLayout;
   public InterstitialAd interstitialAd;

   public final InterstitialAd getInterstitialAd() {
      return this.interstitialAd;
   }

   @Override
   public void onBackPressed() {
      (new AlertDialog.Builder(this)).setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new ExitClickListener(this)).setNegativeButton("No", null).show();
   }

   @Override
   protected void onDestroy() {
      // The interstitial's listener holds this screen until the ad is destroyed.
      this.interstitialAd.destroy();
      super.onDestroy();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Window features must be requested before setContentView; Android throws if one is
      // requested after the content is set.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.setContentView(R.layout.activity_dashboard);
      this.session = new Analytics(this);
      // One ad object serves both the start and more buttons, and each click replaces its
      // listener, so only the latest click's listener gets events.
      this.interstitialAd = new InterstitialAd(this, AdHelper.interstitialPlacement.getPlacementId());
      this.session = new Analytics(this);
      this.moreButton = this.findViewById(R.id.more);
      this.startButton = this.findViewById(R.id.start);
      this.rateButton = this.findViewById(R.id.rate);
      this.shareButton = this.findViewById(R.id.share);

      this.startButton.setOnClickListener(new StartClickListener(this));
      this.moreButton.setOnClickListener(new MoreClickListener(this));
      this.rateButton.setOnClickListener(new RateClickListener(this));
      this.shareButton.setOnClickListener(new ShareClickListener(this));

      this.dashAdLayout = this.findViewById(R.id.banner);
      AdHelper.showBanner(this, this.dashAdLayout, AdHelper.bannerPlacement);
   }

   /**
    * Static accessor through which ShareClickListener reads the private session.
    */
   public static final Analytics getSession(Dashboard dashboard) {
      return dashboard.session;
   }
}
