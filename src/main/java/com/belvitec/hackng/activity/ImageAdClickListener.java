package com.belvitec.hackng.activity;

import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.ReciverClass;
import com.belvitec.hackng.lang.Checks;

public final class ImageAdClickListener implements AdListener {
    final NewshackAct activity;
    ImageAdClickListener(NewshackAct act) {
        this.activity = act;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("adlistner", "onAdLoaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("adlistner", "AdError");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("adlistner", "onclick");
        NewshackAct.setBannerClicked(activity, true);
        ImageView imageView = NewshackAct.getImageView(activity);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            IntentFilter intentFilter;
            if (Checks.areEqual(AdHelper.instance.getTaskType(), "Install")) {
                intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                intentFilter.addAction("android.intent.action.PACKAGE_INSTALL");
                intentFilter.addDataScheme("package");
                activity.registerReceiver(activity.getInstallReceiver(), intentFilter);
                ReciverClass.Companion.setListening(true);
            } else if (Checks.areEqual(AdHelper.instance.getTaskType(), "Click")) {
                NewshackAct.setStartTime(activity, SystemClock.uptimeMillis());
                NewshackAct.getHandler(activity).postDelayed(NewshackAct.getTimerRunnable(activity), 0L);
            }
        } else {
            Checks.throwNpe();
            throw null;
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("adlistner", "onLoggingImpression");
    }
}
