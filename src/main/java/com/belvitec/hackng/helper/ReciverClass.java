package com.belvitec.hackng.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvitec.hackng.activity.NewshackAct;

/** Hears package installs while an install task listens, and tells NewshackAct its target arrived. */
public class ReciverClass extends BroadcastReceiver {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private boolean listening;

        public void setListening(boolean listening) {
            this.listening = listening;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Companion.listening && Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null
                && intent.getData().getSchemeSpecificPart().equals(AdHelper.instance.getTargetPackage())) {
            NewshackAct.Companion.setPackageAdded(true);
        }
    }
}
