package com.welnelor.neighbours;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;

/**
 * SwipeByApplication as the tests' host starts it. On a device the manifest's providers run at process start
 * (FirebaseInitProvider, androidx.startup's WorkManager initializer); Robolectric runs none, so this does their part
 * (WorkManager, static, stays initialised from one test to the next).
 */
public class TestSwipeByApplication extends SwipeByApplication {

    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, new Configuration.Builder().build());
        }
        super.onCreate();
    }
}
