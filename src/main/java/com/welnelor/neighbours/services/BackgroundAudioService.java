package com.welnelor.neighbours.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.welnelor.neighbours.R;

/**
 * Plays one of two looping alert sounds, new order or curbside, and keeps at most one playing at a
 * time.
 */
public class BackgroundAudioService extends Service {
    private static final String LOG_TAG = "ForegroundService";
    MediaPlayer mpCubSidePlayer, mpNewOrderPlayer;
    private static final long PANIC_COUNT = 2000;

    @Override
    public void onCreate() {
        super.onCreate();
        mpCubSidePlayer = MediaPlayer.create(this, R.raw.curbside);
        mpNewOrderPlayer = MediaPlayer.create(this, R.raw.bell);
        // Both sounds loop until stopped explicitly, so an alert keeps ringing until a stop action
        // arrives.
        mpNewOrderPlayer.setLooping(true);
        mpNewOrderPlayer.setVolume(100, 100);
        mpCubSidePlayer.setLooping(true);
        mpCubSidePlayer.setVolume(100, 100);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null && intent.getAction() != null && intent.getAction().equals("com.welnelor.neighbours.constants.action.startforeground")) {
            boolean isNewOrderType = true;
            // A missing NewOrderType extra defaults to true, meaning the new-order sound.
            // getExtras() returns null when the start intent carries no extras.
            if (intent.getExtras().getBoolean("NewOrderType", true)) {
                isNewOrderType = true;
            } else {
                isNewOrderType = false;
            }
            if (isNewOrderType) {
                // The other sound is stopped first so the two loops never play together.
                StopSoundCurbside();
                if (mpNewOrderPlayer != null) {
                    // The isPlaying check keeps a repeated start action from restarting a sound
                    // that is already running.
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

        } else if (intent != null && intent.getAction() != null && intent.getAction().equals("com.welnelor.neighbours.constants.action.stopforeground")) {
            StopSoundCurbside();
            StopSoundNewOrder();
            stopSelf();
        }

        // The service is not recreated after being killed, so a killed service leaves no alert
        // sounding.
        return START_NOT_STICKY;
    }

    /**
     * After reset() the player is back in the idle state, and a later start() without a new data
     * source and prepare() does not play the sound again.
     */
    public void StopSoundCurbside() {
        if (mpCubSidePlayer != null) {
            mpCubSidePlayer.stop();
            mpCubSidePlayer.reset();
        }
    }

    public void StopSoundNewOrder() {
        if (mpNewOrderPlayer != null) {
            mpNewOrderPlayer.stop();
            mpNewOrderPlayer.reset();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(LOG_TAG, "In onDestroy");
    }

}
