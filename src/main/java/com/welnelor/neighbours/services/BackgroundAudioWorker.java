package com.welnelor.neighbours.services;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welnelor.neighbours.R;

/**
 * Worker to play the audio job in the background All the Logic around the
 * Audio will be implemented here.please refer the {@link BackgroundAudioWorker#startAudioWorker()} method for more details.
 */
public class BackgroundAudioWorker extends Worker {
    /**
     * The players are static, so every worker instance shares them, and the static stop methods
     * reach the sounds from outside.
     */
    private static final String LOG_TAG = "ForegroundService";

    public static MediaPlayer mpCubSidePlayer;
    private boolean isNewOrderType = false;
    public static MediaPlayer mpNewOrderPlayer;
    private static final long PANIC_COUNT = 2000;
    Context context;


    public BackgroundAudioWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // Each new worker replaces the static players; the previous ones are released first, which
        // also silences one that is still playing.
        if (mpCubSidePlayer != null) mpCubSidePlayer.release();
        if (mpNewOrderPlayer != null) mpNewOrderPlayer.release();
        mpCubSidePlayer = MediaPlayer.create(context, R.raw.curbside);
        mpNewOrderPlayer = MediaPlayer.create(context, R.raw.bell);
        mpNewOrderPlayer.setLooping(true);
        mpNewOrderPlayer.setVolume(100, 100);
        mpCubSidePlayer.setLooping(true);
        mpCubSidePlayer.setVolume(100, 100);
    }


    @NonNull
    @Override
    public Result doWork() {
        try {
            // Unlike the service, a missing flag here defaults to false, which selects the
            // curbside sound.
            isNewOrderType = getInputData().getBoolean("NewOrderType", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startAudioWorker();
        Log.e("Background Audio", "Worker Started");
        // Returns as soon as playback starts; the looping sound keeps running after the work is
        // reported as successful.
        return Result.success();
    }

    @Override
    public void onStopped() {
        // Both sounds are stopped because either one may be playing when the work is cancelled.
        Log.e("Background Audio", "Worker Stopped");
        StopSoundCurbside();
        StopSoundNewOrder();
        super.onStopped();
    }


    /**
     * Starts the looping sound for the current order type and stops the other one.
     */
    public void startAudioWorker() {
        if (isNewOrderType) {
            StopSoundCurbside();
            if (mpNewOrderPlayer != null) {
                if (!mpNewOrderPlayer.isPlaying()) {
                    mpNewOrderPlayer.start();
                }
            }
        } else {
            StopSoundNewOrder();
            if (mpCubSidePlayer != null) {
                if (!mpCubSidePlayer.isPlaying()) {
                    mpCubSidePlayer.start();
                }
            }
        }
    }

    public static void StopSoundCurbside() {
        if (mpCubSidePlayer != null) {
            mpCubSidePlayer.stop();
            mpCubSidePlayer.reset();
        }
    }

    public static void StopSoundNewOrder() {
        if (mpNewOrderPlayer != null) {
            mpNewOrderPlayer.stop();
            mpNewOrderPlayer.reset();
        }
    }
}
