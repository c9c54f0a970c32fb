/*
 * Tests UpdateStoreLastSeenService with store 101 signed in and, at the start, no screen marked as
 * shown. Robolectric records service starts instead of running them, so nextStartedService finds
 * the start intent the app issued, and the tests drive the service through a ServiceController
 * with the START or STOP action. A poll's effects are read from the server's last-seen record for
 * store 101 and from the "ActionEventActiveOrder" broadcasts. tearDown sends STOP to any
 * controller still held, so that service ends its polling.
 */
package com.welnelor.neighbours.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.SwipeByApplication;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.database.SwipeByDatabase;
import com.welnelor.neighbours.database.SwipeByObjectViewModel;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.utility.BuildConfig;
import com.welnelor.neighbours.utility.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The last-seen service: started by Home in the foreground, it tells the server the tablet is up and relays what waits. */
@RunWith(RobolectricTestRunner.class)
public class UpdateStoreLastSeenServiceTest {

    /**
     * The service answers to these two actions. HomeActivity puts START on the intent it starts
     * the service with, as the first test checks.
     */
    private static final String START = "com.welnelor.neighbours.constants.action.startforeground";
    private static final String STOP = "com.welnelor.neighbours.constants.action.stopforeground";

    @Rule
    public StandInRule standIn = new StandInRule();

    private Application app;
    /**
     * Tests that stop or destroy the service themselves set this to null, so tearDown does not
     * send a second STOP.
     */
    private ServiceController<UpdateStoreLastSeenService> service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // No screen counts as shown unless a test resumes one, and which broadcasts a poll relays
        // depends on that.
        SwipeByApplication.activityPaused();
        StandInRule.signIn(app, "store101@swipe.by", "Tablet101!");
    }

    @After
    public void tearDown() {
        // Sends STOP through the same controller, so the running service ends its polling.
        if (service != null) service.withIntent(new Intent(app, UpdateStoreLastSeenService.class).setAction(STOP)).startCommand(0, 9);
    }

    @Test
    public void homeStartsTheServiceInTheForegroundWithItsNotificationChannel() {
        // setup takes Home through create, start and resume, and Home starts the service during
        // that. startedService picks out the recorded intent.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent start = startedService();
        assertEquals(START, start.getAction());

        service = Robolectric.buildService(UpdateStoreLastSeenService.class, start).create().startCommand(0, 1);
        // The foreground notification is read from the service's shadow after the START command.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(101, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("swipeby_channel_01", notification.getChannelId());
        assertEquals("SWIPEBY-Restaurant is online", shadowOf(notification).getContentTitle());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel the notification names is registered with NotificationManager at low
        // importance.
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("swipeby_channel_01").getImportance());
    }

    @Test
    public void eachPollSendsTheNewestStoredOrderDateAndTheTokenAndRelaysWhatWaits() throws Exception {
        AppComman.getInstance(app).setDeviceToken("token-of-this-tablet");
        // The orders Home has stored.
        SwipeByObjectViewModel store = new SwipeByObjectViewModel(app);
        List<OrderHistoryObject> orders = ServiceGenerator.createService(app, SwipeByService.class, "")
                .GetOrdersByStoreIdNewWithOSVersion("", BuildConfig.OS_VERSION, "175").execute().body().getOrderObjectList();
        orders.forEach(store::insertOrderHistory);
        // The newest date is picked by comparing the updatedDate strings. The await then checks
        // that the database's ActiveOrderUpdateDate gives the same string before any poll starts.
        String newest = orders.stream().map(OrderHistoryObject::getUpdatedDate).max(String::compareTo).get();
        StandInRule.await(() -> newest.equals(SwipeByDatabase.INSTANCE.orderItemDAO().ActiveOrderUpdateDate()));
        // Waiting orders are placed on the server for store 101. With a screen resumed, they come
        // back as the NewOrderStatus and NewPreOrder broadcasts.
        standIn.server.placeOrder(101, 1001, 1006);
        SwipeByApplication.activityResumed();

        startService();
        // appUpgrade is the last broadcast in the expected sequence, so waiting for it means the
        // whole poll has been relayed.
        StandInRule.await(() -> broadcasts().contains("appUpgrade"));
        JsonObject seen = standIn.server.lastSeen(101);
        assertEquals(newest, seen.get("updatedDate").getAsString());
        assertEquals("token-of-this-tablet", seen.get("deviceToken").getAsString());
        assertEquals(List.of("CheckStopTakingStatus", "CheckInternetConnectionStatus", "NewOrderStatus", "NewPreOrder", "appUpgrade"),
                broadcasts());
    }

    @Test
    public void withNoScreenShownNorTokenFetchedThePollOnlyReportsTheConnection() throws Exception {
        // There is no token, no resumed screen and no stored orders.
        startService();
        StandInRule.await(() -> broadcasts().contains("CheckInternetConnectionStatus"));
        JsonObject seen = standIn.server.lastSeen(101);
        // With no stored orders, the updatedDate sent is empty.
        assertEquals("", seen.get("updatedDate").getAsString());
        // No push server here: fetching the token fails, and the poll goes on without one.
        assertEquals("", seen.get("deviceToken").getAsString());
        assertEquals(List.of("CheckStopTakingStatus", "CheckInternetConnectionStatus"), broadcasts());
        // The token fetch fails on its own schedule, so its log under the FirebaseMethod tag gets
        // a separate wait.
        StandInRule.await(() -> !ShadowLog.getLogsForTag("FirebaseMethod").isEmpty());
        assertEquals("Fetching FCM registration token failed", ShadowLog.getLogsForTag("FirebaseMethod").get(0).msg);
    }

    @Test
    public void loggingOutStopsTheService() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        service = Robolectric.buildService(UpdateStoreLastSeenService.class, startedService()).create().startCommand(0, 1);
        // Home has its store's state (it starts the service again when the store takes orders).
        StandInRule.await(() -> "Harbour Street Deli".equals(AppComman.getInstance(app).getStoreName()));
        while (nextStartedService() != null) ;

        // Logging out asks for confirmation, and pressing the positive button confirms it.
        home.findViewById(R.id.BtnTabLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work the logout posted before the starts are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent stop = startedService();
        assertEquals(STOP, stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        // STOP makes the service stop itself and leave the foreground.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        // The controller is destroyed and cleared here, so tearDown does nothing.
        service.destroy();
        service = null;
        // Logged out, so it is not started again.
        assertNull(nextStartedService());
        assertFalse(AppComman.getInstance(app).isUserLogIn());
    }

    @Test
    public void aStopActionToAServiceNotYetPollingStartsNoPolling() throws Exception {
        // STOP is the very first command this service receives.
        service = Robolectric.buildService(UpdateStoreLastSeenService.class, new Intent(app, UpdateStoreLastSeenService.class).setAction(STOP))
                .create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Gives any polling a second to show itself, and settle lets pending work finish. No
        // broadcast and no last-seen record then mean no poll ran.
        Thread.sleep(1000);
        StandInRule.settle();
        assertEquals(List.of(), broadcasts());
        assertNull(standIn.server.lastSeen(101));
    }

    @Test
    public void destroyedWithoutTheStopActionItsPollingThreadEnds() throws Exception {
        // A snapshot of the live threads, so that only threads created after it are counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        startService();
        StandInRule.await(() -> broadcasts().contains("CheckInternetConnectionStatus"));
        // java.util.Timer names its threads "Timer-" plus a number. Exactly one new such thread
        // shows the service polls on a single timer.
        List<Thread> timers = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).collect(Collectors.toList());
        assertEquals(1, timers.size());

        service.destroy();
        service = null;
        // Waits up to two seconds for that thread to end after the destroy, with no STOP sent.
        timers.get(0).join(2000);
        assertFalse(timers.get(0).isAlive());
    }

    @Test
    public void aRemovedTaskRestartsTheServiceOnce() {
        startService();
        // Called directly, with an empty intent, after the START command.
        service.get().onTaskRemoved(new Intent());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        while (nextStartedService() != null) ;
        // The alarm goes off for as long as it stays set.
        for (int i = 0; i < 3 && alarms.peekNextScheduledAlarm() != null; i++) alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Exactly one new start, even though the alarm may have fired up to three times.
        assertNotNull(nextStartedService());
        assertNull(nextStartedService());
    }

    private void startService() {
        service = Robolectric.buildService(UpdateStoreLastSeenService.class, new Intent(app, UpdateStoreLastSeenService.class).setAction(START))
                .create().startCommand(0, 1);
    }

    /**
     * Each start is removed as it is read. Starts of other services are dropped, and the first
     * start of this service is returned, or null once none are left.
     */
    private Intent nextStartedService() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (UpdateStoreLastSeenService.class.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    private Intent startedService() {
        Intent intent = nextStartedService();
        assertNotNull("UpdateStoreLastSeenService was not started", intent);
        return intent;
    }

    private List<String> broadcasts() {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "ActionEventActiveOrder".equals(i.getAction()))
                .map(i -> i.getStringExtra(Utils.NOTIFICATION_TYPE)).collect(Collectors.toList());
    }
}
