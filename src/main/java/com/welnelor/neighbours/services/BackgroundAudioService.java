/*
 * Started service that loops one of two sounds, chosen by the intent action and a boolean extra.
 * The start action plays either the bell or the curbside sound and stops the other, so at most one
 * plays at a time. The stop action silences both and stops the service. The players are created
 * once in onCreate, and every later start command reuses them.
 */
package com.welnelor.neighbours.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.welnelor.neighbours.R;

public class BackgroundAudioService extends Service {
    private static final String LOG_TAG = "ForegroundService";
    MediaPlayer mpCubSidePlayer, mpNewOrderPlayer;
    private static final long PANIC_COUNT = 2000;

    @Override
    public void onCreate() {
        super.onCreate();
        // MediaPlayer.create hands back an already prepared player, so start() can be called
        // directly later with no prepare step.
        mpCubSidePlayer = MediaPlayer.create(this, R.raw.curbside);
        mpNewOrderPlayer = MediaPlayer.create(this, R.raw.bell);
        mpNewOrderPlayer.setLooping(true);
        mpNewOrderPlayer.setVolume(100, 100);
        mpCubSidePlayer.setLooping(true);
        mpCubSidePlayer.setVolume(100, 100);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only, so clients cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The action must equal one of the two strings exactly. A null intent, a null action or
        // any other action changes nothing and only returns.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("com.welnelor.neighbours.constants.action.startforeground")) {
            boolean isNewOrderType = true;
            // A missing NewOrderType extra, or no extras at all, defaults to true, meaning the
            // new-order sound.
            if (intent.getBooleanExtra("NewOrderType", true)) {
                isNewOrderType = true;
            } else {
                isNewOrderType = false;
            }
            if (isNewOrderType) {
                StopSoundCurbside();
                if (mpNewOrderPlayer != null) {
                    // The isPlaying guard keeps a repeated start command from restarting a sound
                    // that is already playing.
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
            // Both sounds are silenced before stopSelf, because stopping the service alone is not
            // shown to halt the players.
            StopSoundCurbside();
            StopSoundNewOrder();
            stopSelf();
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it, so a
        // sound lost that way stays off until the next start command.
        return START_NOT_STICKY;
    }

    /**
     * A playing sound is paused and rewound, so the player stays prepared and a later start()
     * plays the sound again from its beginning.
     */
    public void StopSoundCurbside() {
        if (mpCubSidePlayer != null && mpCubSidePlayer.isPlaying()) {
            mpCubSidePlayer.pause();
            mpCubSidePlayer.seekTo(0);
        }
    }

    public void StopSoundNewOrder() {
        if (mpNewOrderPlayer != null && mpNewOrderPlayer.isPlaying()) {
            mpNewOrderPlayer.pause();
            mpNewOrderPlayer.seekTo(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(LOG_TAG, "In onDestroy");
    }

}
