package com.belvitec.hackng.activity;

import android.os.SystemClock;

public final class TimerTickRunnable implements Runnable {
    final NewshackAct activity;
    TimerTickRunnable(NewshackAct act) {
        this.activity = act;
    }

    @Override
    public void run() {
        NewshackAct newshackAct = activity;
        newshackAct.setElapsedMillis(SystemClock.uptimeMillis() - NewshackAct.getStartTime(newshackAct));
        NewshackAct newshackAct2 = activity;
        newshackAct2.setTotalMillis(newshackAct2.getPausedMillis() + activity.getElapsedMillis());
        newshackAct2 = activity;
        newshackAct2.setSeconds((int) (newshackAct2.getTotalMillis() / 1000));
        newshackAct2 = activity;
        newshackAct2.setMinutes(newshackAct2.getSeconds() / 60);
        newshackAct2 = activity;
        newshackAct2.setSeconds(newshackAct2.getSeconds() % 60);
        long millis = activity.getTotalMillis() % 1000;
        // reschedules itself so the elapsed time keeps updating
        NewshackAct.getHandler(activity).postDelayed(this, 0L);
    }
}
