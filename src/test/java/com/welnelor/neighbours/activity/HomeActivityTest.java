/*
 * Exercises HomeActivity after a real sign-in. open() signs in through StandInRule, runs
 * SplashActivity, builds HomeActivity from the intent the splash screen started, then waits until
 * the store name has come from the server. Tests act through taps, through broadcasts that send()
 * fires on Utils.ACTION_EVENT_ACTIVE_ORDER, and through storeService(), a client of the app's own
 * API that changes server state as another tablet of the store would. Because answers land on
 * background threads and the main looper, results are polled with StandInRule.await or the looper
 * is drained. The database singleton and the default crash handler are process-wide, so they are
 * reset before each test and restored after it.
 */
package com.welnelor.neighbours.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.MyExceptionHandler;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.SplashActivity;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.database.SwipeByDatabase;
import com.welnelor.neighbours.database.SwipeByObjectDAO;
import com.welnelor.neighbours.database.SwipeByObjectViewModel;
import com.welnelor.neighbours.preOrder.model.PrinterSettings;
import com.welnelor.neighbours.printer.BLEPrinterActivity;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiResponse.UpdateTimeStatusResponse;
import com.welnelor.neighbours.utility.DateTimeUtils;
import com.welnelor.neighbours.utility.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubs.server.StandInServer;

/** The home screen, logged in to store 101 against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Besides running the server, the rule exposes it as a field, which publishAppVersion replaces
     * with a restarted one.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * This holds the most recently opened HomeActivity; open() overwrites it, so
     * pause/stop/destroy always act on the latest one.
     */
    private ActivityController<HomeActivity> controller;
    /**
     * HomeActivity installs MyExceptionHandler as the default handler, so the handler that was in
     * place before is saved here and put back after each test, keeping it out of the tests that
     * follow.
     */
    private Thread.UncaughtExceptionHandler crashHandler;

    @Before
    public void freshDatabase() {
        // Clearing the singleton keeps a database opened by an earlier test from being reused with
        // its rows.
        SwipeByDatabase.INSTANCE = null;
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    @Test
    public void tabsAndThe86IconShowTheirPagesAndRestyleTheHeader() throws Exception {
        HomeActivity home = open();
        ViewPager pager = home.findViewById(R.id.pager);
        // Each array index equals the pager page it selects: 0 active, 1 pre-order, 2 completed, 3
        // stop-taking, 4 the 86 icon.
        int[] tabs = {R.id.BtnTabActiveOrder, R.id.BtnTabPreOrder, R.id.BtnTabCompleteOrder, R.id.BtnTabStopTakingOrder, R.id.img86Icon};
        for (int page = 0; page < tabs.length; page++) {
            home.findViewById(tabs[page]).performClick();
            assertEquals(page, pager.getCurrentItem());
            // Only the four text tabs are checked for colour. On page 4, for example, all four
            // must be grey and only the icon changes, to its white drawable.
            for (int tab = 0; tab < 4; tab++) {
                assertEquals(home.getColor(tab == page ? R.color.colorWhite : R.color.colorGreyTab),
                        ((TextView) home.findViewById(tabs[tab])).getCurrentTextColor());
            }
            assertEquals(page == 4 ? R.drawable.ic_86_white : R.drawable.ic_86_black,
                    shadowOf(((ImageView) home.findViewById(R.id.img86Icon)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void theRefreshIconRefreshesTheShownPage() throws Exception {
        HomeActivity home = open();
        SwipeByObjectDAO orders = SwipeByDatabase.INSTANCE.orderItemDAO();
        // Order 1001 must be stored locally first; otherwise the later getStatus call would run on
        // a null row.
        StandInRule.await(() -> orders.getActiveOrderItemHistory(1001) != null);
        // Another tablet of the store moves order 1001 on.
        storeService().UpdateOrderStatus("1001", "Preparing").execute();
        // The active page is selected first, so the refresh icon acts on that page.
        home.findViewById(R.id.BtnTabActiveOrder).performClick();
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> "Preparing".equals(orders.getActiveOrderItemHistory(1001).getStatus()));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        HomeActivity home = open();
        home.onBackPressed();
        // The first back press only warns with a toast.
        assertEquals(home.getString(R.string.LBL_PLEASE_CLICK_BACK_AGAIN_TO_EXIT), ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s lets the two-second window lapse, so the next press counts as a first
        // press again; the press after it falls inside a new window and finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void deliveryTogglesAreKeptOnTheStandInAndRedrawn() throws Exception {
        HomeActivity home = open();
        View self = home.findViewById(R.id.TvToggleSelfDeliveryButton);
        View thirdParty = home.findViewById(R.id.TvToggle3rdPartyDeliveryButton);
        assertEquals(View.VISIBLE, home.findViewById(R.id.LLToggleSelfDeliveryButton).getVisibility());
        // Self delivery starts switched on, shown by the "on" drawable on its own button.
        assertEquals(R.drawable.self_delivery_on, shadowOf(self.getBackground()).getCreatedFromResId());
        thirdParty.performClick();
        // The toggle's request is answered off the main thread, so the test polls for the stored
        // flag instead of checking it once.
        StandInRule.await(() -> !AppComman.getInstance(context).isSelfDelivery());
        // The same "on" drawable has moved to the third-party button, and the server's own
        // settings agree on the next line.
        assertEquals(R.drawable.self_delivery_on, shadowOf(thirdParty.getBackground()).getCreatedFromResId());
        assertFalse(storeStatus().isSelfDeliveryEnabled());

        // The stand-in answers "-1" for a store that is not the signed-in one: nothing changes.
        AppComman.getInstance(context).setStoreId("102");
        // With store 102 set, the request fails: the banner shows the server error, while neither
        // the stored flag nor the drawables move.
        self.performClick();
        StandInRule.await(() -> ((TextView) home.findViewById(R.id.textNetworkStatus)).getText()
                .toString().equals(home.getString(R.string.LBL_SERVER_ERROR)));
        assertFalse(AppComman.getInstance(context).isSelfDelivery());
        assertEquals(R.drawable.self_delivery_on, shadowOf(thirdParty.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theVersionLabelShowsTheDeviceToken() throws Exception {
        HomeActivity home = open();
        // The push token as MyFirebaseMessagingService.onNewToken keeps it.
        AppComman.getInstance(context).setDeviceToken("fcm-token-101");
        // Tapping the version label shows the stored token in a dialog and also places it on the
        // clipboard.
        home.findViewById(R.id.tv_versionnn).performClick();
        assertEquals("fcm-token-101", LoginActivityTest.awaitDialog(null));
        assertEquals("fcm-token-101", context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void clearDataBaseAsksThenEmptiesTheOrderTables() throws Exception {
        HomeActivity home = open();
        SwipeByObjectDAO orders = SwipeByDatabase.INSTANCE.orderItemDAO();
        // Both the active and the pre-order tables must hold rows first, so that emptying them can
        // be observed.
        StandInRule.await(() -> orders.getActiveOrderItemHistory(1001) != null && orders.getPreOrderCount() > 0);
        home.findViewById(R.id.clearDataBase).performClick();
        assertEquals("Would you like to refresh your memory?", LoginActivityTest.awaitDialog(null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.await(() -> orders.getActiveOrderItemHistory(1001) == null && orders.getPreOrderCount() == 0);
    }

    @Test
    public void logOutAsksStopsTheServicesOpensLoginAndDeletesTheStoresLog() throws Exception {
        HomeActivity home = open();
        // Logs sit in one directory, one file per store id. Only the signed-in store's file (101)
        // should go, while the file for id 0 must survive.
        File logs = new File(home.getExternalCacheDir(), "swipebyFileLogs");
        File storeLog = new File(logs, "101_swipeby_app_log.txt");
        File otherLog = new File(logs, "0_swipeby_app_log.txt");
        // mkdirs and createNewFile return false when the path already exists, so an existing
        // directory or store file is accepted as well.
        assertTrue(logs.mkdirs() || logs.isDirectory());
        assertTrue(storeLog.createNewFile() || storeLog.isFile());
        assertTrue(otherLog.createNewFile());
        home.findViewById(R.id.BtnTabLogout).performClick();
        assertEquals(home.getString(R.string.LBL_ARE_YOU_SURE_YOU_WANT_TO_LOG_OUT), LoginActivityTest.awaitDialog(null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logging out clears the login flag but keeps the account's email stored.
        assertFalse(AppComman.getInstance(context).isUserLogIn());
        assertEquals("store101@swipe.by", AppComman.getInstance(context).getEmail());
        boolean stopped = false;
        // Every service start queued on the application is drained, and the stop-foreground action
        // may appear among them in any order.
        for (Intent next; (next = shadowOf(context).getNextStartedService()) != null; ) {
            stopped |= "com.welnelor.neighbours.constants.action.stopforeground".equals(next.getAction());
        }
        assertTrue(stopped);
        assertFalse(storeLog.exists());
        assertTrue(otherLog.exists());
    }

    @Test
    public void broadcastsRefreshWhatTheirTypeNamesUntilHomeIsDestroyed() throws Exception {
        HomeActivity home = open();
        TextView banner = home.findViewById(R.id.textNetworkStatus);
        // Each type sets the banner: server status shows the server error, internet status hides
        // the banner, and an internet failure shows the internet error.
        send(new Intent(), "CheckServerConnectionStatus");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(home.getString(R.string.LBL_SERVER_ERROR), banner.getText().toString());
        send(new Intent(), "CheckInternetConnectionStatus");
        assertEquals(View.GONE, banner.getVisibility());
        send(new Intent(), "CheckInternetConnectionFail");
        assertEquals(home.getString(R.string.LBL_INTERNET_CONNECTION_ERROR), banner.getText().toString());

        // SelfDeliveryStatus carries both flags as extras; self delivery set to false moves the
        // "on" drawable to the third-party button.
        send(new Intent().putExtra("isDeliveryEnabled", true).putExtra("isSelfDeliveryEnabled", false), "SelfDeliveryStatus");
        assertFalse(AppComman.getInstance(context).isSelfDelivery());
        assertEquals(R.drawable.self_delivery_on,
                shadowOf(home.findViewById(R.id.TvToggle3rdPartyDeliveryButton).getBackground()).getCreatedFromResId());

        // Order 1004 is completed on another tablet: the completed page fetches it.
        storeService().UpdateOrderStatus("1004", "Completed").execute();
        // The "Completed" type makes the completed page fetch orders; the fetch is asynchronous,
        // so the row's new status is awaited.
        send(new Intent(), "Completed");
        SwipeByObjectDAO orders = SwipeByDatabase.INSTANCE.orderItemDAO();
        StandInRule.await(() -> orders.getActiveOrderItemHistory(1004) != null
                && "Completed".equals(orders.getActiveOrderItemHistory(1004).getStatus()));

        // The receiver is registered on the application context, so it is looked up there, and
        // after destroy no receiver for the action may remain.
        assertTrue(shadowOf(context).getRegisteredReceivers().stream()
                .anyMatch(r -> r.intentFilter.hasAction(Utils.ACTION_EVENT_ACTIVE_ORDER)));
        StandInRule.settle();
        controller.pause().stop().destroy();
        assertFalse(shadowOf(context).getRegisteredReceivers().stream()
                .anyMatch(r -> r.intentFilter.hasAction(Utils.ACTION_EVENT_ACTIVE_ORDER)));
    }

    @Test
    public void aNewerVersionAsksForTheUpdateAndRemindLaterWaitsADay() throws Exception {
        // The version is published before open(), with status 0: a recommended update, whose
        // dialog shows the remind-later (negative) button.
        publishAppVersion(176, 0);
        HomeActivity home = open();
        send(new Intent(), "appUpgrade");
        assertEquals(home.getString(R.string.LBL_RECOMMENDS_THAT_YOU_UPDATE_TO_LATEST_UPDATE_VERSION), LoginActivityTest.awaitDialog(null));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        // Remind later dismisses the dialog and records the reminder time that the later checks
        // compare against.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(update.isShowing());

        send(new Intent(), "appUpgrade");
        // Nothing on screen shows that the second check has finished, so settle() waits. Within
        // the day no new dialog appears, and the latest dialog is still the dismissed one.
        settle();
        assertTrue(ShadowDialog.getLatestDialog() == update);

        // A day and an hour later.
        AppComman.getInstance(context).setReminderLaterTime(new Date(System.currentTimeMillis() - 25 * 3600_000L).toString());
        send(new Intent(), "appUpgrade");
        // Once the day has passed, the same broadcast brings the update dialog back.
        LoginActivityTest.awaitDialog(update);
    }

    @Test
    public void aForcedUpdateOffersOnlyTheStore() throws Exception {
        // Status 1 marks the update as forced.
        publishAppVersion(176, 1);
        HomeActivity home = open();
        send(new Intent(), "appUpgrade");
        LoginActivityTest.awaitDialog(null);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        // A forced update hides the remind-later button, so the store link is the only way on.
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the app's store page and finishes home.
        assertEquals("https://play.google.com/store/apps/details?id=com.welnelor.neighbours", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aDownloadedUpdateShowsTheSnackbarThatCompletesIt() throws Exception {
        HomeActivity home = open();
        // The Play Store reports the state of the flexible update it downloads.
        context.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", context.getPackageName()).putExtra("install.status", InstallStatus.DOWNLOADED));
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(home.getString(R.string.update_downloaded), text.getText().toString());
        TextView install = home.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(home.getString(R.string.install), install.getText().toString());
        install.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // completeUpdate asks the Play Store, which this host lacks: the library answers API_NOT_AVAILABLE (-9).
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("onError(-9)")));
    }

    @Test
    public void aClosedStorePinsTheStopTakingPageUntilItReopens() throws Exception {
        HomeActivity home = open();
        ViewPager pager = home.findViewById(R.id.pager);
        // Closed for today, as the stop-taking page's Today button asks.
        DateTimeUtils dates = DateTimeUtils.getInstance();
        // The closing window runs from the start to the end of today in local time, sent as
        // millisecond strings.
        storeService().UpdateClosingDates("" + dates.ParseDateLocalToText(dates.TodayStartDateLocalTime()).getTime(),
                "" + dates.ParseDateLocalToText(dates.TodayEndDateLocalTime()).getTime()).execute();
        send(new Intent(), "checkStoreClosedStatus");
        // A closed store disables the tabs and pins the pager on page 3, the stop-taking page.
        StandInRule.await(() -> !home.findViewById(R.id.BtnTabActiveOrder).isEnabled());
        assertEquals(3, pager.getCurrentItem());
        assertFalse(home.findViewById(R.id.BtnTabPreOrder).isEnabled());
        assertFalse(home.findViewById(R.id.BtnTabCompleteOrder).isEnabled());
        // A pager that refuses swipes returns false for a down event.
        assertFalse(pager.onTouchEvent(down()));

        // "0" to "0" clears the closing window, so the store reopens.
        storeService().UpdateClosingDates("0", "0").execute();
        send(new Intent(), "checkStoreClosedStatus");
        StandInRule.await(() -> home.findViewById(R.id.BtnTabActiveOrder).isEnabled());
        assertTrue(home.findViewById(R.id.BtnTabPreOrder).isEnabled());
        assertTrue(home.findViewById(R.id.BtnTabCompleteOrder).isEnabled());
        assertTrue(pager.onTouchEvent(down()));
    }

    @Test
    public void theTimeCountTicksEvery30SecondsAndRestartsItself() throws Exception {
        // A printer was set up earlier; Bluetooth is on.
        shadowOf(context).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        SwipeByObjectViewModel settings = new SwipeByObjectViewModel(context);
        // The stored printer settings make the timed count look for a printer.
        settings.insertPrinterSettings(new PrinterSettings("00:11:22:33:44:55", true, 1, 1));
        StandInRule.await(() -> settings.getBLEPrinterSettings() != null);
        // The adapter is a static field, read through reflection, so the test drives the same
        // object the app holds.
        Field field = BLEPrinterActivity.class.getDeclaredField("mBluetoothAdapter");
        field.setAccessible(true);
        BluetoothAdapter bluetooth = (BluetoothAdapter) field.get(null);
        shadowOf(bluetooth).setEnabled(true);

        // Home opened again, as after logging out and in: the running count now reports to it.
        open();
        // The first home screen is destroyed; the count keeps running and reports to the second
        // one.
        controller.pause().stop().destroy();
        HomeActivity home = open();
        TextView banner = home.findViewById(R.id.textNetworkStatus);
        ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));

        // The printer was not found yet: the next tick looks for it again.
        bluetooth.cancelDiscovery();
        connectivity.setDefaultNetworkActive(false);
        // One 30-second tick while offline shows the internet error and starts printer discovery.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(home.getString(R.string.LBL_INTERNET_CONNECTION_ERROR), banner.getText().toString());
        assertTrue(bluetooth.isDiscovering());

        // Back online until the 10-15 minute count has run out, then offline again: it still ticks.
        connectivity.setDefaultNetworkActive(true);
        // Fifteen minutes of ticks while online keep the banner hidden; 30 s more offline shows it
        // again, proving the count restarted itself after running out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals(View.GONE, banner.getVisibility());
        connectivity.setDefaultNetworkActive(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void anUncaughtCrashIsFlaggedReportedAndPassedOn() throws Exception {
        // The handler the system installs (on a device it ends the process).
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        // The recorder becomes the default handler before open(), so the handler that HomeActivity
        // installs then forwards to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            open();
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyExceptionHandler);
            // An exception that nothing catches in a plain thread goes to the default handler.
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("printer thread failed");
            });
            worker.start();
            // The handler runs on the dying thread, so joining it guarantees the handler has
            // finished before the assertions run.
            worker.join();
            assertTrue(AppComman.getInstance(context).getIsCrashed());
            // The logged throwable wraps the original exception, so its cause carries the message.
            assertTrue(ShadowLog.getLogsForTag("Mint").stream()
                    .anyMatch(l -> l.throwable != null && "printer thread failed".equals(l.throwable.getCause().getMessage())));
            // The crash is forwarded exactly once, with the original exception.
            assertEquals(1, passedOn.size());
            assertEquals("printer thread failed", passedOn.get(0).getMessage());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private HomeActivity open() throws Exception {
        // signIn stores the credentials; the splash screen then starts home, and that started
        // intent is reused to build it.
        StandInRule.signIn(context, "store101@swipe.by", "Tablet101!");
        Intent next = shadowOf(Robolectric.setupActivity(SplashActivity.class)).getNextStartedActivity();
        controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = controller.get();
        // The store's settings have come from the stand-in (StopTakingOrdersFragment).
        StandInRule.await(() -> "Harbour Street Deli".equals(((TextView) home.findViewById(R.id.tv_store_name)).getText().toString()));
        return home;
    }

    /** The app's client, signed in to the store, as another tablet of the store would call. */
    private SwipeByService storeService() {
        return ServiceGenerator.createService(context, SwipeByService.class, "");
    }

    private UpdateTimeStatusResponse storeStatus() throws Exception {
        // execute() runs synchronously, and the store settings are read straight from the server's
        // reply body.
        return storeService().GetStoreOfflineStatus().execute().body().getStoreSettings();
    }

    /** A broadcast of the given type, as the app's services send it. */
    private static void send(Intent intent, String type) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                intent.setAction(Utils.ACTION_EVENT_ACTIVE_ORDER).putExtra(Utils.NOTIFICATION_TYPE, type));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's calls be answered when nothing on screen tells that they were. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of 20 ms give about one second of real time, with the looper drained each
        // round so background answers posted back are run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static MotionEvent down() {
        // A single down event at (10, 10), with down time and event time both set to now.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
    }

    /** Restarts the stand-in on its port with another app version published. */
    private void publishAppVersion(int version, int status) throws Exception {
        // The seed is read relative to the working directory, and only its appVersion entry is
        // changed.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        seed.getAsJsonObject("appVersion").addProperty("restaurantAppVersion", version);
        seed.getAsJsonObject("appVersion").addProperty("status", status);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        // The old port is kept so that clients already pointing at it still reach the new server;
        // stopping first frees that port.
        int port = standIn.server.getPort();
        standIn.server.stop();
        System.setProperty("stubs.seed", file.toString());
        try {
            standIn.server = StandInServer.start(port);
        } finally {
            // The property is set only while the server starts, so later restarts use the default
            // seed, and the temporary file is deleted even if starting fails.
            System.clearProperty("stubs.seed");
            Files.delete(file);
        }
    }
}
