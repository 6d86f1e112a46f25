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

public final class ImageAdListener implements AdListener {
    final NewshackAct activity;

    ImageAdListener(NewshackAct act) {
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
        IntentFilter intentFilter;
        Log.e("adlistner", "onclick");
        NewshackAct.setBannerClicked(this.activity, true);
        ImageView imageView = NewshackAct.getImageView(this.activity);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            if (Checks.areEqual(AdHelper.instance.getTaskType(), "Install")) {
                intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                intentFilter.addAction("android.intent.action.PACKAGE_INSTALL");
                intentFilter.addDataScheme("package");
                this.activity.registerReceiver(this.activity.getInstallReceiver(), intentFilter);
                ReciverClass.Companion.setListening(true);
            } else if (Checks.areEqual(AdHelper.instance.getTaskType(), "Click")) {
                NewshackAct.setStartTime(this.activity, SystemClock.uptimeMillis());
                NewshackAct.getHandler(this.activity).postDelayed(NewshackAct.getTimerRunnable(this.activity), 0L);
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
