/*
 * Runs SwipeByObjectViewModel against a new database under Robolectric. It inserts orders,
 * pre-orders and printer settings through the view model, waits for the write executor, and then
 * reads them back either directly or through LiveData delivered on the main looper. The tests
 * check that inserting the same id again replaces the row, that clearing active orders brings the
 * count to zero, and that the Gson-parsed JSON survives the Room type converters unchanged. setUp
 * clears the database singleton before building the view model, and tearDown closes and clears it,
 * so no open database carries over to the next test.
 */
package com.welnelor.neighbours.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail;
import com.welnelor.neighbours.OrderHistoryEntity.OrderItems;
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.converts.GeofenceConverters;
import com.welnelor.neighbours.OrderHistoryEntity.converts.OrderItemConverters;
import com.welnelor.neighbours.preOrder.model.PrinterSettings;
import com.welnelor.neighbours.restAPI.ApiObject.Geofence;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/**
 * The store as the screens use it: through the view model, with writes on the write executor and
 * reads on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeByObjectViewModelTest {

    // An order as the API sends it.
    private static final String ORDER_JSON = """
            {"orderId": 101, "preOrderId": 0, "status": "new order", "firstName": "Ann", "lastName": "Lee",
             "phone": "5551234567", "dob": null,
             "createdDate": "2024-05-01T10:00:00.123", "updatedDate": "2024-05-01T10:00:00.123",
             "ordersDomain": {"pickupType": "curbside", "preparationTimeMinutes": "15", "totalPrice": "9.50",
               "subTotal": 8.5, "deliveryId": 0, "isRefundable": true,
               "vehicle": {"color": "Red", "brand": "Ford", "model": "Focus"},
               "orderDetails": [{"quantity": "2", "price": "4.25", "itemTax": "0.30", "comment": "no ice",
                 "items": {"name": "Tea", "categoryName": "Drinks", "productType": "1",
                   "customizationObjectList": [{"name": "Size", "items": [{"name": "Large", "price": 0.5}]}],
                   "deselectionsObjectList": [{"name": "Sugar"}]}}]},
             "geofence": {"geofenceId": 7, "geofenceName": "Lot", "isStaffNotification": true,
               "geofenceCoordinateJson": [{"latitude": 40.1, "longitude": -75.2}]}}
            """;

    /**
     * %s is filled with the status by String.format. Each use keeps preOrderId 55, so the second
     * insert targets the same row.
     */
    private static final String PRE_ORDER_JSON = """
            {"preOrderId": 55, "orderId": 0, "status": "%s", "firstName": "Bo", "createdDate": "2024-05-01T09:00:00",
             "ordersDomain": {"pickupType": "instore", "preparationTimeMinutes": "10",
               "timeRemainingForOrderInMinutes": 90}}
            """;

    /**
     * A plain Gson instance parses the API JSON into the entity classes.
     */
    private final Gson gson = new Gson();
    private SwipeByObjectViewModel viewModel;

    @Before
    public void setUp() {
        SwipeByDatabase.INSTANCE = null;
        // Built after the singleton is cleared; tearDown later finds INSTANCE set again.
        viewModel = new SwipeByObjectViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Closed and then cleared, so that the next setUp starts from no database.
        SwipeByDatabase.INSTANCE.close();
        SwipeByDatabase.INSTANCE = null;
    }

    @Test
    public void orderIsStoredThenReplacedOnStatusChange() throws Exception {
        // Observed before inserting, so that the observer receives each change.
        Observed<List<OrderHistoryObject>> shown = observe(viewModel.getAllActiveOrderItemHistory());
        OrderHistoryObject order = gson.fromJson(ORDER_JSON, OrderHistoryObject.class);
        viewModel.insertOrderHistory(order);
        awaitWrites();
        // 1 reports that order 101 is now stored.
        assertEquals(1, viewModel.isAvailableOrderItem(101));
        shown.await(list -> list.size() == 1 && "new order".equals(list.get(0).getStatus()));

        // As ChangeOrderStatusHandler does: the same order, changed, inserted again.
        order.setStatus("Preparing");
        order.setUpdatedDate("2024-05-01T10:05:00");
        // Same orderId 101 again: the list below still holds one row, now with the new status.
        viewModel.insertOrderHistory(order);
        awaitWrites();

        shown.await(list -> list.size() == 1 && "Preparing".equals(list.get(0).getStatus()));
        OrderHistoryObject stored = viewModel.getActiveOrderItemHistory(101);
        // The nested vehicle and geofence come back after storage through the converters.
        assertEquals("Focus", stored.getOrderObject().getVehicle().getModel());
        assertEquals(7, stored.getGeoFence().getGeofenceId());
        // The replaced row's new update date is returned, not the first one.
        assertEquals("2024-05-01T10:05:00", viewModel.ActiveOrderUpdateDate());
    }

    @Test
    public void clearingActiveOrdersLeavesNoneCounted() throws Exception {
        // Stores orders 201, 202 and 203 with three different statuses, and all three are expected
        // to count as active.
        int orderId = 201;
        for (String status : new String[] {"ACCEPTED", "READY", "DRIVER READY"}) {
            OrderHistoryObject order = gson.fromJson(ORDER_JSON, OrderHistoryObject.class);
            order.setOrderId(orderId++);
            order.setStatus(status);
            viewModel.insertOrderHistory(order);
        }
        awaitWrites();
        assertEquals(3, viewModel.getOrderActiveCount());

        // The delete is queued on the write executor like the inserts, so it needs awaitWrites
        // too.
        viewModel.deleteActiveOrderAll();
        awaitWrites();
        assertEquals(0, viewModel.getOrderActiveCount());
    }

    @Test
    public void preOrderIsStoredThenReplacedOnNextPoll() throws Exception {
        Observed<List<PreOrderHistoryObject>> shown = observe(viewModel.getAllPreOrdersItems());
        viewModel.insertPreOrder(gson.fromJson(String.format(PRE_ORDER_JSON, "NewPreOrder"), PreOrderHistoryObject.class));
        awaitWrites();
        shown.await(list -> list.size() == 1 && "NewPreOrder".equals(list.get(0).getStatus()));

        // The same preOrderId 55 with a new status, as a later poll would deliver it.
        viewModel.insertPreOrder(gson.fromJson(String.format(PRE_ORDER_JSON, "Processed"), PreOrderHistoryObject.class));
        awaitWrites();

        shown.await(list -> list.size() == 1 && "Processed".equals(list.get(0).getStatus()));
        PreOrderHistoryObject stored = viewModel.getPreOrderItem(55);
        // The 90 minutes survive storage exactly, since the delta is 0.
        assertEquals(90, stored.getOrderObject().getTimeRemainingForOrderInMinutes(), 0);
        // One row, not two, after the second insert.
        assertEquals(1, viewModel.getPreOrderCount());
    }

    @Test
    public void printerSettingsOfOneTypeAreReplaced() throws Exception {
        // As BLEPrinterActivity does: defaults first, then the chosen printer into the same row.
        viewModel.insertPrinterSettings(new PrinterSettings("", false, 1, 1));
        awaitWrites();
        // Read back so that the changed object keeps the stored row's identity when it is inserted
        // again.
        PrinterSettings settings = viewModel.getBLEPrinterSettings();
        settings.setIPAddress("00:11:22:AA:BB:CC");
        settings.setServiceStatus(true);
        // Inserting again replaces the settings row, as the reads below confirm.
        viewModel.insertPrinterSettings(settings);
        awaitWrites();

        PrinterSettings stored = viewModel.getBLEPrinterSettings();
        assertEquals("00:11:22:AA:BB:CC", stored.getIPAddress());
        assertTrue(stored.isServiceStatus());
        // The printer count from the defaults is kept through the replacement.
        assertEquals(1, stored.getNoOfPrinter());
    }

    @Test
    public void orderJsonRoundTripsThroughTheConverters() {
        OrderHistoryObject order = gson.fromJson(ORDER_JSON, OrderHistoryObject.class);

        // Converts the order items to their stored string and back, without touching the database.
        OrderItems items = OrderItemConverters.fromString(OrderItemConverters.fromOrderItems(order.getOrderObject()));
        assertEquals("curbside", items.getPickupType());
        // The JSON's deliveryId of 0 comes back as a Long.
        assertEquals(Long.valueOf(0), items.getDeliveryId());
        assertTrue(items.isRefundable());
        OrderItemDetail line = items.getOrderItemDetailList().get(0);
        assertEquals("4.25", line.getPrice());
        assertEquals("Drinks", line.getItems().getCategoryName());
        // The price of the nested customization item survives as 0.5.
        assertEquals(0.5, line.getItems().getCustomizationObjectList().get(0).getCustomizationItemList().get(0).getPrice(), 0);
        assertEquals("Sugar", line.getItems().getDeselectionsObjectList().get(0).getName());

        // The geofence, including its list of one coordinate, survives the same round trip.
        Geofence geofence = GeofenceConverters.fromString(GeofenceConverters.fromGeofence(order.getGeoFence()));
        assertEquals(7, geofence.getGeofenceId());
        assertTrue(geofence.isStaffNotification());
        assertEquals(1, geofence.getGeofenceCoordinate().size());
    }

    /**
     * Waits until the write executor has run what was queued so far; twice, since the view
     * model's printer-settings calls queue the repository's write from the executor itself.
     */
    private static void awaitWrites() throws Exception {
        // get() blocks this thread until the empty task has run on the executor.
        SwipeByDatabase.databaseWriteExecutor.submit(() -> { }).get();
        SwipeByDatabase.databaseWriteExecutor.submit(() -> { }).get();
    }

    private static <T> Observed<T> observe(LiveData<T> data) {
        // observeForever needs no lifecycle owner, and the observer is never removed here.
        Observed<T> observed = new Observed<>();
        data.observeForever(observed);
        return observed;
    }

    /**
     * Room runs LiveData queries on its own threads and posts the results to the main looper.
     */
    private static class Observed<T> implements Observer<T> {
        /**
         * Holds the latest value delivered to onChanged, and stays null until the first delivery.
         */
        private final AtomicReference<T> last = new AtomicReference<>();

        @Override
        public void onChanged(T value) {
            last.set(value);
        }

        /**
         * Tries up to 500 times, idling the main looper and then sleeping 10 ms, so about 5
         * seconds in all, to give Room's background query time to post its result.
         */
        void await(Predicate<T> wanted) throws InterruptedException {
            for (int i = 0; i < 500; i++) {
                // Runs the results that Room has posted to the main looper, so that onChanged
                // receives them.
                shadowOf(Looper.getMainLooper()).idle();
                if (last.get() != null && wanted.test(last.get())) {
                    return;
                }
                Thread.sleep(10);
            }
            // Reached only if no delivered value matched within the tries, and reports the last
            // one seen.
            fail("LiveData did not show the change; last value: " + last.get());
        }
    }
}
