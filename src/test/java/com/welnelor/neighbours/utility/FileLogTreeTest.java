package com.welnelor.neighbours.utility;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.welnelor.neighbours.Infrastructure.AppComman;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import timber.log.Timber;

/** The log file: SwipeByApplication plants FileLogTree, which appends Timber's lines to the store's file. */
@RunWith(RobolectricTestRunner.class)
public class FileLogTreeTest {

    @Test
    public void timberLinesAreAppendedToTheStoresLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComman.getInstance(app).setStoreId("515");
        Timber.tag("Printer").v("StoreId 515 - BLE Connect: %s", "Printer refresh called");
        Timber.tag("Home").i("Order %d printed", 1001);

        String log = Files.readString(new File(app.getExternalCacheDir(), "swipebyFileLogs/515_swipeby_app_log.txt").toPath());
        int first = log.indexOf("[Printer] StoreId 515 - BLE Connect: Printer refresh called");
        assertTrue(log, first > log.indexOf("<<<<<<<<===================  ") && log.indexOf("[Home] Order 1001 printed") > first);
    }
}
