package com.welnelor.neighbours;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.welnelor.neighbours.database.SwipeByDatabase;

import retrofit2.Retrofit;

/**
 * SwipeByApplication as the tests' host starts it. On a device the manifest's providers run at process start
 * (FirebaseInitProvider, androidx.startup's WorkManager initializer); Robolectric runs none, so this does their part
 * (WorkManager, static, stays initialised from one test to the next). Retrofit, which picks its platform once by the
 * VM's name, is shown the device's VM, so that it answers calls on the main thread as it does there. Each test is a
 * new process: the statics that hold the previous test's application (its database, the view-model factory) start
 * empty again.
 */
public class TestSwipeByApplication extends SwipeByApplication {

    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        // Retrofit chooses its platform the first time a Builder is made. With "Dalvik" it takes
        // the Android platform, whose callbacks are posted to the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        // Restored at once, so nothing else sees the changed VM name.
        System.setProperty("java.vm.name", vm);
        // Cleared before super.onCreate, so the database is built for this application.
        SwipeByDatabase.INSTANCE = null;
        try {
            // sInstance is a private static field read by reflection. If it is renamed, setup
            // fails here with IllegalStateException.
            java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Done before super.onCreate because on a device, providers run before any
        // Application.onCreate.
        FirebaseApp.initializeApp(this);
        // WorkManager.initialize throws if it is called a second time.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, new Configuration.Builder().build());
        }
        super.onCreate();
    }
}
