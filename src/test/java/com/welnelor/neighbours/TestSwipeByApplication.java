package com.welnelor.neighbours;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;

/**
 * SwipeByApplication as the tests' host starts it. On a device the manifest's providers run at process start
 * (FirebaseInitProvider, androidx.startup's WorkManager initializer); Robolectric runs none, so this does their part
 * (WorkManager, static, stays initialised from one test to the next). Retrofit picks its platform once, from the VM's
 * name: on the device ("Dalvik") it hands call results to the main thread, so it is made to pick that one here too.
 */
public class TestSwipeByApplication extends SwipeByApplication {

    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        FirebaseApp.initializeApp(this);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, new Configuration.Builder().build());
        }
        super.onCreate();
    }
}
