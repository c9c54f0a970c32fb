/*
 * Drives MyFirebaseMessagingService by hand. push builds a RemoteMessage from key and value pairs
 * and hands it to onMessageReceived; types and broadcasts then read back the app's
 * "ActionEventActiveOrder" broadcasts in the order they were sent. setUp signs store 101 in and
 * marks a screen as resumed, because which messages are relayed depends on both. Other tests check
 * what the interval, restart and token messages leave behind: stored preferences, a recorded start
 * of UpdateStoreLastSeenService, an alarm aimed at HomeActivity, and the server's last-seen
 * record.
 */
package com.welnelor.neighbours.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.SwipeByApplication;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.utility.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Push messages. The push server can't be had: the host (Play services) hands the service its messages, which the
 * test does with RemoteMessage.Builder.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private Application app;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandInRule.signIn(app, "store101@swipe.by", "Tablet101!");
        SwipeByApplication.activityResumed();
        // A single service instance is created per test, and every push in that test reaches it in
        // turn.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void eachMessageBecomesTheBroadcastItsScreenListensFor() {
        push("type", "preOrder", "orderStatus", "NewPreOrder");
        push("type", "preOrder", "status", "Processed");
        push("type", "preOrder", "orderStatus", "Cancelled");
        push("type", "NewOrderStatus", "status", "new order");
        push("type", "UpdateOrderStatus", "status", "Completed");
        push("type", "SelfDeliveryStatus", "message", "{\"isDeliveryEnabled\": true, \"isSelfDeliveryEnabled\": false}");
        push("type", "checkStoreClosedStatus");

        // A broadcast's type is not always the message's type. A preOrder message is sent under
        // its orderStatus or status value, and an UpdateOrderStatus message goes out as
        // NewOrderStatus; the status text travels in the "Status" extra checked below.
        assertEquals(List.of("NewPreOrder", "Processed", "Cancelled", "NewOrderStatus", "NewOrderStatus",
                "SelfDeliveryStatus", "checkStoreClosedStatus"), types());
        List<Intent> sent = broadcasts();
        assertEquals("new order", sent.get(3).getStringExtra("Status"));
        assertEquals("Completed", sent.get(4).getStringExtra("Status"));
        // The JSON in the message field is unpacked into boolean extras. Each default passed here
        // is the opposite of the expected value, so a missing extra would fail the check.
        assertTrue(sent.get(5).getBooleanExtra("isDeliveryEnabled", false));
        assertFalse(sent.get(5).getBooleanExtra("isSelfDeliveryEnabled", true));
    }

    @Test
    public void withNoScreenShownOnlyDeliveryAndStoreStatusGoOutAndLoggedOutNothingDoes() {
        // With no screen marked as shown, only the delivery and store-closed messages are expected
        // to produce broadcasts.
        SwipeByApplication.activityPaused();
        push("type", "preOrder", "orderStatus", "NewPreOrder");
        push("type", "NewOrderStatus", "status", "new order");
        push("type", "UpdateOrderStatus", "status", "Completed");
        push("type", "SelfDeliveryStatus", "message", "not json");
        push("type", "checkStoreClosedStatus");
        assertEquals(List.of("SelfDeliveryStatus", "checkStoreClosedStatus"), types());
        // A message field that is not JSON still yields a broadcast, with isDeliveryEnabled set to
        // false. The default given here is true, so the extra is shown to be present and false.
        assertFalse(broadcasts().get(0).getBooleanExtra("isDeliveryEnabled", true));

        // Clearing the preferences logs the store out. The count staying at 2 after the next push
        // shows that the store-closed message is then dropped.
        AppComman.getInstance(app).clearPreference();
        push("type", "checkStoreClosedStatus");
        assertEquals(2, types().size());
    }

    @Test
    public void aNewIntervalIsKeptAndTheServiceRestartedAndTheServerToldAShorterOneIsIgnored() throws Exception {
        AppComman.getInstance(app).setDeviceToken("token-of-this-tablet");
        // A 90 interval is stored, and a start of UpdateStoreLastSeenService is recorded.
        push("type", "IntervalTimeStatus", "timeInterval", "90");
        assertEquals(90, AppComman.getInstance(app).getTimeIntervalValue());
        assertEquals(UpdateStoreLastSeenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Waits until the broadcasts that follow the interval change reach NewPreOrder. The
        // server's last-seen record for store 101 then carries the token stored above.
        StandInRule.await(() -> types().contains("NewPreOrder"));
        assertEquals("token-of-this-tablet", standIn.server.lastSeen(101).get("deviceToken").getAsString());
        assertEquals(List.of("checkStoreClosedStatus", "CheckInternetConnectionStatus", "NewOrderStatus", "NewPreOrder",
                "checkStoreClosedStatus"), types());

        // A 30 interval is not kept: the stored value stays 90 and nothing is started. The message
        // still ends in a store-closed broadcast.
        push("type", "IntervalTimeStatus", "timeInterval", "30");
        assertEquals(90, AppComman.getInstance(app).getTimeIntervalValue());
        // getNextStartedService removes each intent it returns. The start read earlier is gone, so
        // null here means this message started nothing.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("checkStoreClosedStatus", types().get(types().size() - 1));
    }

    @Test
    public void restartStartsTheServiceAndBringsHomeBackOnceWhenNoScreenIsShown() {
        SwipeByApplication.activityPaused();
        push("type", "RestartAppStatus");
        assertEquals(UpdateStoreLastSeenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // shadowOf(alarm.operation) exposes the intent the alarm's PendingIntent was made from,
        // which names HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The alarm goes off for as long as it stays set.
        for (int i = 0; i < 3 && alarms.peekNextScheduledAlarm() != null; i++) alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // The alarm may fire up to three times, yet one HomeActivity start is recorded and the
        // next read is null, so Home is brought back once.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewTokenIsStoredAndAnEmptyOneIgnored() {
        // The empty token pushed after a real one leaves the stored token unchanged.
        service.onNewToken("token-from-firebase");
        service.onNewToken("");
        assertEquals("token-from-firebase", AppComman.getInstance(app).getDeviceToken());
    }

    private void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("store101@fcm.googleapis.com");
        // Data comes in key and value pairs. For example, push("type", "checkStoreClosedStatus")
        // adds one entry, and an odd count would index past the end of the array.
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        service.onMessageReceived(message.build());
    }

    private List<Intent> broadcasts() {
        // Robolectric keeps every broadcast sent during the test. Only those with this action are
        // counted.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "ActionEventActiveOrder".equals(i.getAction()))
                .collect(Collectors.toList());
    }

    private List<String> types() {
        // Takes each broadcast's Utils.NOTIFICATION_TYPE extra, in the order sent.
        return broadcasts().stream().map(i -> i.getStringExtra(Utils.NOTIFICATION_TYPE)).collect(Collectors.toList());
    }
}
