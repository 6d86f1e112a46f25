package com.belvitec.hackng.activity;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import com.belvitec.hackng.lang.Checks;
import com.belvitec.hackng.toast.ToastUtil;

public final class BonusCountdownTimer extends CountDownTimer {
    final NewshackAct activity;
    final String text;

    BonusCountdownTimer(NewshackAct act, String str, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = act;
        this.text = str;
    }

    @Override
    public void onFinish() {
        NewshackAct.setTimerRunning(this.activity, false);
        NewshackAct.setTimerFinished(this.activity, true);
        ToastUtil.makeSuccess(this.activity, "Done", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        NewshackAct.setTimerRunning(this.activity, true);
        TextView timerText = NewshackAct.getTimerText(this.activity);
        if (timerText != null) {
            timerText.setText(String.valueOf(millisUntilFinished / 1000));
            return;
        }
        Checks.throwNpe();
        throw null;
    }
}
