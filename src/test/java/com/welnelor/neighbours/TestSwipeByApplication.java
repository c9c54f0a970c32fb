package com.welnelor.neighbours;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.welnelor.neighbours.database.SwipeByDatabase;

import java.lang.reflect.Field;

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
        // A new process holds no database and no view-model factory; those kept from an earlier test hold its files and
        // its application.
        SwipeByDatabase.INSTANCE = null;
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            // Retrofit answers on the main thread of an Android VM, which it tells by the VM's name; it asks once.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform");
            System.setProperty("java.vm.name", vm);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
