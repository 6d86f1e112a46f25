package com.belvitec.hackng.activity;

import android.os.SystemClock;

public final class TimerTickRunnable implements Runnable {
    final NewshackAct activity;
    TimerTickRunnable(NewshackAct act) {
        this.activity = act;
    }

    @Override
    public void run() {
        activity.setElapsedMillis(SystemClock.uptimeMillis() - NewshackAct.getStartTime(activity));
        activity.setTotalMillis(activity.getPausedMillis() + activity.getElapsedMillis());
        activity.setSeconds((int) (activity.getTotalMillis() / 1000));
        activity.setMinutes(activity.getSeconds() / 60);
        activity.setSeconds(activity.getSeconds() % 60);
        // reschedules itself so the elapsed time keeps updating
        NewshackAct.getHandler(activity).postDelayed(this, 0L);
    }
}
