/*
 * Forwards the remaining milliseconds of each CountDownTimer tick, and its finish, to an
 * ITimeCount.
 */
package com.welnelor.neighbours.interfaces;

import android.os.CountDownTimer;

/**
 * Countdown that passes each tick and its finish on to an ITimeCount.
 */
public class TimeCount extends CountDownTimer {

    private ITimeCount iTimeCount;

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * The listener must be set before the timer starts, because onTick and onFinish call it
     * without checking for null.
     */
    public void setiTimeCount(ITimeCount iTimeCount) {
        this.iTimeCount = iTimeCount;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        iTimeCount.OnTickListener(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        iTimeCount.OnFinish();
    }
}
