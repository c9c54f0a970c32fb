package com.welnelor.neighbours.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.SwipeByApplication;
import com.welnelor.neighbours.activeOrder.ActiveOrderFragment;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.preOrder.model.PrinterSettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Set;

/**
 * The Bluetooth receipt printer. The printer is hardware this machine lacks: Robolectric's adapter, devices and
 * RFCOMM socket stand in, and the test reads what the app writes to the socket.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private BluetoothDevice paired;
    private final Paper paper = new Paper();

    @Before
    public void setUp() throws Exception {
        SwipeByApplication.logoBytes = null;
        StandInRule.signIn(RuntimeEnvironment.getApplication(), "store101@swipe.by", "Tablet101!");
        // The user allows Bluetooth and location at the system's prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        paired = device("00:11:22:AA:BB:01", "Kitchen Printer");
        for (BluetoothAdapter adapter : new BluetoothAdapter[]{BluetoothAdapter.getDefaultAdapter(), BLEPrinterActivity.getMBluetoothAdapter()}) {
            shadowOf(adapter).setEnabled(true);
            shadowOf(adapter).setBondedDevices(Set.of(paired));
        }
    }

    @Test
    public void drawerSettingsAreStoredAndShownWhenTheDrawerOpensAgain() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.AppBtnPrinter).performClick();
        assertTrue(drawerOpens(home));
        assertEquals(View.GONE, home.findViewById(R.id.llPrinterChildView).getVisibility());
        home.findViewById(R.id.TogglePrintButton).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llPrinterChildView).getVisibility());
        // Each change reads the stored settings and writes them back in the background; a user's taps come after it.
        StandInRule.await(() -> settings().isServiceStatus());
        home.findViewById(R.id.radio1).performClick();
        home.findViewById(R.id.TogglePreOrderPrintButton).performClick();
        home.findViewById(R.id.ToggleAutoStopButton).performClick();
        StandInRule.await(() -> settings().isServiceStatus() && settings().getNoOfPrinter() == 2);
        AppComman app = AppComman.getInstance(home);
        assertTrue(app.getPreOrderPrintToggle() && app.isStopAutoOpen());

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        again.findViewById(R.id.imgSettingIcon).performClick();
        assertTrue(drawerOpens(again));
        assertTrue(((CompoundButton) again.findViewById(R.id.TogglePrintButton)).isChecked());
        assertEquals(R.id.radio1, ((RadioGroup) again.findViewById(R.id.printerSelectionView)).getCheckedRadioButtonId());
        assertTrue(((CompoundButton) again.findViewById(R.id.TogglePreOrderPrintButton)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.ToggleAutoStopButton)).isChecked());

        // Printing off hides the printer options and is stored too.
        again.findViewById(R.id.TogglePrintButton).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.llPrinterChildView).getVisibility());
        StandInRule.await(() -> !settings().isServiceStatus());
    }

    @Test
    public void pickingAPairedOrDiscoveredPrinterConnectsStoresItAndRefreshReconnects() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openPrinterList(home);
        BluetoothDevice found = device("00:11:22:AA:BB:02", "Counter Printer");
        home.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        StandInRule.await(() -> list(home).getCount() == 2);
        assertEquals("Kitchen Printer\n00:11:22:AA:BB:01", rowText(home, 0));
        assertEquals("Counter Printer\n00:11:22:AA:BB:02", rowText(home, 1));

        BluetoothSocket socket = connect(home, 1);
        assertEquals(found.getAddress(), socket.getRemoteDevice().getAddress());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_refresh).getVisibility());
        assertEquals(View.VISIBLE, row(home, 1).findViewById(R.id.printerConnectIcon).getVisibility());
        assertEquals(View.INVISIBLE, row(home, 0).findViewById(R.id.printerConnectIcon).getVisibility());

        // Refresh drops the connection and looks for the printer again; when it is seen, it is connected anew.
        home.findViewById(R.id.iv_refresh).performClick();
        assertFalse(socket.isConnected());
        home.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        StandInRule.await(() -> BLEPrinterActivity.getBluetoothSocket() != null && BLEPrinterActivity.getBluetoothSocket() != socket
                && BLEPrinterActivity.getBluetoothSocket().isConnected());
        StandInRule.await(() -> header(home).equals(home.getString(R.string.LBL_PRINTER_CONNECTED)));
    }

    @Test
    public void aWaitingOrderPrintsOnceWithTheLogoWhenThePrinterConnectsAndADetailReprintsIt() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first poll found new orders while no printer was connected: the last one waits.
        StandInRule.await(() -> home.getOrderHistoryObject() != null && SwipeByApplication.logoBytes != null);
        openPrinterList(home);
        connect(home, 0);

        String receipt = paper.text();
        assertEquals(1, count(receipt, "Order #: "));
        String logo = new String(SwipeByApplication.logoBytes, StandardCharsets.ISO_8859_1);
        assertTrue(receipt.startsWith("\u001ba\u0001" + logo + "\u001ba\u0000\u001b@ Order Type: instore"));
        inOrder(receipt, "Order #: 1001", "Name : Maya Lopez", "Drinks", "1X Cola", "Sandwiches", "1X BLT Sandwich",
                "Add-ons", "  Extra bacon", "  Avocado", "Please remove: Tomato", "Sides", "2X Fries", "  Cheese sauce",
                "\u001dV0");

        // The detail of the order open on the active page prints it again.
        paper.bytes.reset();
        View activePage = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActiveOrderFragment).findFirst().get().getView();
        StandInRule.await(() -> activePage.findViewById(R.id.ImagePrinter) != null);
        View print = activePage.findViewById(R.id.ImagePrinter);
        print.performClick();
        assertEquals(1, count(paper.text(), "Order #: "));
        assertEquals(1, count(paper.text(), "Order #: " + ((OrderHistoryObject) print.getTag()).getOrderId() + "\n"));
    }

    @Test
    public void twoCopiesPrintTheReceiptTwice() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandInRule.await(() -> home.getOrderHistoryObject() != null && SwipeByApplication.logoBytes != null);
        openPrinterList(home);
        home.findViewById(R.id.radio1).performClick();
        connect(home, 0);
        assertEquals(2, count(paper.text(), "Order #: 1001"));
        assertEquals(2, count(paper.text(), "\u001dV0"));
        assertEquals(1, count(paper.text(), "\u001dv0"));
    }

    @Test
    public void newOrdersAndPreOrdersPrintOnceOnTheConnectedPrinter() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandInRule.await(() -> home.getOrderHistoryObject() != null);
        openPrinterList(home);
        home.findViewById(R.id.TogglePreOrderPrintButton).performClick();
        connect(home, 0);
        paper.bytes.reset();

        standIn.server.placeOrder(101, 1001, 1006);
        standIn.server.placeOrder(101, 3001, 3003);
        // What the last-seen service broadcasts when the server has orders waiting.
        for (String type : new String[]{"NewOrderStatus", "NewPreOrder"}) {
            home.sendBroadcast(new Intent("ActionEventActiveOrder").putExtra("type", type));
        }
        StandInRule.await(() -> paper.text().contains("PreOrder #: 3003") && paper.text().contains("Order #: 1006"));
        assertEquals(1, count(paper.text(), "PreOrder #: 3003"));
        assertEquals(1, count(paper.text(), "Order #: 1006"));
        assertEquals(2, count(paper.text(), "Order Type"));
    }

    @Test
    public void anItemWithNoCategoryPrintsAheadOfTheCategoryHeaders() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandInRule.await(() -> home.getOrderHistoryObject() != null && SwipeByApplication.logoBytes != null);
        OrderHistoryObject waiting = home.getOrderHistoryObject();
        openPrinterList(home);
        connect(home, 0);
        paper.bytes.reset();
        // The same order as the server sends it when its fries belong to no category.
        Gson gson = new Gson();
        JsonObject order = gson.toJsonTree(waiting).getAsJsonObject();
        for (JsonElement line : order.getAsJsonObject("ordersDomain").getAsJsonArray("orderDetails")) {
            JsonObject item = line.getAsJsonObject().getAsJsonObject("items");
            if (item.get("name").getAsString().equals("Fries")) item.remove("categoryName");
        }
        home.PrintNewOrder(gson.fromJson(order, OrderHistoryObject.class));
        inOrder(paper.text(), "Order #: 1001", "2X Fries", "Drinks", "1X Cola", "Sandwiches", "1X BLT Sandwich", "\u001dV0");
    }

    @Test
    public void onlyTheSavedPrinterIsReconnectedAndOnlyWhenItIsNotConnected() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openPrinterList(home);
        BluetoothSocket socket = connect(home, 0);
        // The connected printer is heard from again: its link comes up anew and discovery finds it.
        for (String action : new String[]{BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.ACTION_FOUND}) {
            home.sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, paired));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(socket, BLEPrinterActivity.getBluetoothSocket());
        assertTrue(socket.isConnected());

        // Refresh drops the printer; then a headset's link drops, and the two seconds the app waits before it
        // reconnects a dropped device pass.
        home.findViewById(R.id.iv_refresh).performClick();
        AsyncTask<?, ?, ?> lastConnect = home.getAsyncTask();
        home.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device("00:11:22:AA:BB:03", "Headset")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(lastConnect, home.getAsyncTask());
    }

    /** Lets the drawer slide in, frame by frame as the screen would draw it. */
    private static boolean drawerOpens(HomeActivity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private static BluetoothDevice device(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        return device;
    }

    private static PrinterSettings settings() {
        return HomeActivity.Companion.getHistoryObjectViewModel().getBLEPrinterSettings();
    }

    /** Opens the drawer from the header's printer button, switches printing on and allows Bluetooth when asked. */
    private static void openPrinterList(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.AppBtnPrinter).performClick();
        if (!((CompoundButton) home.findViewById(R.id.TogglePrintButton)).isChecked()) {
            home.findViewById(R.id.TogglePrintButton).performClick();
        }
        StandInRule.await(() -> settings().isServiceStatus());
        ShadowActivity.IntentForResult asked;
        while ((asked = shadowOf(home).getNextStartedActivityForResult()) != null) {
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
            shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, null);
        }
        StandInRule.await(() -> list(home).getCount() > 0);
    }

    /**
     * Picks the printer in the list's row. The connection and the storing of its address run in the background;
     * once both are done, the paper is put in, before the app hears of the connection.
     */
    private BluetoothSocket connect(HomeActivity home, int row) throws InterruptedException {
        String address = ((BluetoothDevice) list(home).getItem(row)).getAddress();
        row(home, row).findViewById(R.id.llPrinterView).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (BLEPrinterActivity.getBluetoothSocket() == null || !BLEPrinterActivity.getBluetoothSocket().isConnected()
                || !address.equals(settings().getIPAddress())) {
            assertTrue("not connected", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        BluetoothSocket socket = BLEPrinterActivity.getBluetoothSocket();
        shadowOf(socket).setOutputStream(paper);
        StandInRule.await(() -> header(home).equals(home.getString(R.string.LBL_PRINTER_CONNECTED)));
        return socket;
    }

    private static ListAdapter list(HomeActivity home) {
        return ((ListView) home.findViewById(R.id.printerListView)).getAdapter();
    }

    private static View row(HomeActivity home, int i) {
        return list(home).getView(i, null, home.findViewById(R.id.printerListView));
    }

    private static String rowText(HomeActivity home, int i) {
        return ((TextView) row(home, i).findViewById(R.id.deviceNameTxt)).getText().toString();
    }

    private static String header(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.AppBtnPrinter)).getText().toString();
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    private static void inOrder(String text, String... parts) {
        int at = 0;
        for (String part : parts) {
            int next = text.indexOf(part, at);
            assertTrue(part + " after position " + at, next >= 0);
            at = next + part.length();
        }
    }

    /** The printer's paper: every byte the app writes to the socket. */
    private static class Paper extends PipedOutputStream {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        @Override
        public synchronized void write(int b) {
            bytes.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            bytes.write(b, off, len);
        }

        synchronized String text() {
            return bytes.toString(StandardCharsets.ISO_8859_1);
        }
    }
}
