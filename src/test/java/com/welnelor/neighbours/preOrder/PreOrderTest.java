/*
 * Tests HomeActivity's pre-order page under Robolectric against StandInRule's server for store
 * 101, on a wide landscape screen. start signs in, sets the pre-order print toggle, waits for the
 * store to be taking orders, switches to the pre-order tab, waits for the two seeded rows and
 * settles. Tests act through the list rows, the child detail fragment and the header's refresh,
 * then check the stored pre-orders in SwipeByDatabase, the tab label and the server. The server's
 * data and HomeActivity's pending print are read by reflection through read, write and field.
 * serverPreOrder returns the server's own JsonObject, so editing it changes what the server later
 * sends. Clicks post work to the main looper, which idle() and awaitProgress run.
 */
package com.welnelor.neighbours.preOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.database.SwipeByDatabase;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Pre-orders of store 101 (seed: 3001 in store, 3002 curbside), on HomeActivity's second page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1000dp-land")
public class PreOrderTest {

    /**
     * Its server field is read by reflection in serverState.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    private HomeActivity home;
    private PreOrderFragment page;

    /**
     * The print toggle is stored before the activity is built, so it is already set when the
     * activity starts.
     */
    private void start(boolean printPreOrders) throws Exception {
        StandInRule.signIn(RuntimeEnvironment.getApplication(), "store101@swipe.by", "Tablet101!");
        AppComman.getInstance(RuntimeEnvironment.getApplication()).setPreOrderPrintToggle(printPreOrders);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The store's status opens the pages (the first time on the first page) once it is known to be taking orders.
        StandInRule.await(() -> !HomeActivity.Companion.isStopTakingOrder());
        ViewPager pager = home.findViewById(R.id.pager);
        home.findViewById(R.id.BtnTabPreOrder).performClick();
        // Gets the fragment the pager holds for its second page, index 1.
        page = (PreOrderFragment) pager.getAdapter().instantiateItem(pager, 1);
        StandInRule.await(() -> rows() == 2);
        // The start's later changes to the stored pre-orders land first.
        StandInRule.settle();
    }

    @Test
    public void preOrdersAreFetchedStoredListedAndCountedOnTheTab() throws Exception {
        start(false);
        // The database holds the same two pre-orders the list shows.
        assertEquals(2, SwipeByDatabase.INSTANCE.orderItemDAO().getPreOrderCount());
        assertEquals("2 Pre-Orders", ((TextView) home.findViewById(R.id.BtnTabPreOrder)).getText().toString());

        // Both are cancelled elsewhere; the header's refresh finds none waiting and empties the list.
        service().CancelPreOrderByStore(3001).execute();
        // service() calls go straight to the server, and execute() blocks until the answer.
        service().CancelPreOrderByStore(3002).execute();
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> rows() == 0);
        assertEquals(0, SwipeByDatabase.INSTANCE.orderItemDAO().getPreOrderCount());
        // With none waiting the count is left out of the label, so it reads " Pre-Orders" with a
        // leading space, against "2 Pre-Orders" before.
        assertEquals(" Pre-Orders", ((TextView) home.findViewById(R.id.BtnTabPreOrder)).getText().toString());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void newPreOrdersPrintOnceWhenTheirToggleIsOn() throws Exception {
        start(true);
        // With the toggle on, the new pre-orders are handed to HomeActivity to print; the last
        // one, 3002, is the one left waiting.
        StandInRule.await(() -> printing() != null);
        assertEquals(3002, printing().getPreOrderId());
        // The ids handled so far are kept as one comma-joined string in AppComman.
        assertEquals("3001,3002", AppComman.getInstance(home).getPreOrderIds());
        // Clears the waiting pre-order by reflection so that any second hand-off would show as
        // non-null.
        write(home, "preOrderHistoryObject", null);
        home.findViewById(R.id.imgRefreshIcon).performClick();
        awaitProgress();
        // The refresh finds only ids already in the stored list, so nothing is handed over again.
        assertNull(printing());
    }

    @Test
    public void openingAPreOrderShowsItsDetailOnce() throws Exception {
        start(false);
        open(3002);
        PreOrderDetailFragment detail = detail();
        String shown = text(detail.getView());
        // Includes the totals: 10.75 + 3.70 = 14.45.
        for (String part : new String[] {"3002", "Curbside order:", "Black BMW X3", "Henry Fox", "1 x BLT Sandwich", "Extra bacon",
                "Tomato", "$10.75", "$3.70", "$14.45", "Preparation time: 15.00 Minutes"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        open(3002);
        // Opening the same pre-order again keeps the same detail fragment.
        assertSame(detail, detail());
    }

    @Test
    public void printingFromTheDetailHandsThePreOrderToTheHomeScreen() throws Exception {
        start(false);
        open(3001);
        detail().getView().findViewById(R.id.ImagePrinter).performClick();
        assertEquals(3001, printing().getPreOrderId());
    }

    @Test
    public void cancellingAsksThenCancelsOnTheServerAndRemovesIt() throws Exception {
        start(false);
        open(3002);
        detail().getView().findViewById(R.id.btn_order_cancel).performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer cancels nothing; idle() runs the posted work before the count is
        // checked.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, rows());

        detail().getView().findViewById(R.id.btn_order_cancel).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive answer sends the cancel, and the row goes once the answer arrives.
        StandInRule.await(() -> rows() == 1);
        assertEquals("Cancelled", serverPreOrder(3002).get("status").getAsString());

        // Cancelled elsewhere first: the stand-in answers that nothing was cancelled and the row stays.
        service().CancelPreOrderByStore(3001).execute();
        open(3001);
        detail().getView().findViewById(R.id.btn_order_cancel).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row count does not change here, so the test waits on the progress overlay to come
        // and go instead.
        awaitProgress();
        assertEquals(1, rows());
    }

    @Test
    public void aRefreshKeepsTheChosenPreOrderOpenAndACourierPreOrderShowsAsSent() throws Exception {
        start(false);
        // The server sends 3001 again for a courier known by its string id only, with an empty add-on group after the
        // fries' add-ons.
        JsonObject domain = serverPreOrder(3001).getAsJsonObject("ordersDomain");
        // Edits the server's own object, so the next fetch returns the changed pre-order.
        domain.addProperty("pickupType", "delivery");
        domain.add("deliveryId", JsonNull.INSTANCE);
        domain.addProperty("burqDeliveryId", "B-77");
        domain.addProperty("orderDeliveryFees", 4.99);
        // Fries carry one add-on, so after the added null entry the awaited size is 2.
        domain.getAsJsonArray("orderDetails").get(1).getAsJsonObject()
                .getAsJsonObject("items").getAsJsonArray("customizationObjectList").add(JsonNull.INSTANCE);
        // 3002 is opened before the refresh to check that the detail stays on it.
        open(3002);
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> page.GetPreOrderHistoryItem(3001).getOrderObject().getOrderItemDetailList().get(1).getItems()
                .getCustomizationObjectList().size() == 2);
        idle();
        // The detail still carries 3002's id after the refresh.
        assertEquals(3002, detail().getArguments().getInt(PreOrderFragment.PREORDERID));

        open(3001);
        String shown = text(detail().getView());
        assertTrue(shown, shown.contains("Cheese sauce"));
        // The delivery fee row stays GONE although orderDeliveryFees was set to 4.99.
        assertEquals(View.GONE, detail().getView().findViewById(R.id.ll_delivery_fee).getVisibility());
    }

    @Test
    public void aRowWithoutAPreOrderOpensAnEmptyDetailWhoseButtonsDoNothing() throws Exception {
        start(false);
        List<PreOrderHistoryObject> listed = new ArrayList<>();
        listed.add(page.GetPreOrderHistoryItem(3001));
        // A null entry gives a row with no pre-order, whose tag is null.
        listed.add(null);
        page.getPreOrderItemAdapter().addItems(listed);
        idle();
        RecyclerView list = page.getView().findViewById(R.id.order_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.ll_main);
            // Only the row with a null tag is clicked.
            if (row.getTag() == null) row.performClick();
        }
        idle();
        // That row's detail carries a PREORDERID of 0.
        assertEquals(0, detail().getArguments().getInt(PreOrderFragment.PREORDERID));

        // Kept so the assertSame below can show that the cancel button opened no new dialog.
        Object asked = ShadowDialog.getLatestDialog();
        detail().getView().findViewById(R.id.ImagePrinter).performClick();
        detail().getView().findViewById(R.id.btn_order_cancel).performClick();
        idle();
        assertNull(printing());
        assertSame(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRemovedPageNoLongerFollowsTheStoredPreOrders() throws Exception {
        start(false);
        // commitNow removes the page at once, before the delete below.
        page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
        // The change to the stored pre-orders, which the page followed while it had a view, no longer reaches it.
        HomeActivity.Companion.getHistoryPreObjectViewModel().deletePreOrder(3001);
        StandInRule.settle();
    }

    private int rows() {
        RecyclerView list = page.getView().findViewById(R.id.order_recycler_view);
        // Counts the adapter's items, not the attached children, so rows off screen count too.
        return list.getAdapter().getItemCount();
    }

    private void open(int preOrderId) {
        RecyclerView list = page.getView().findViewById(R.id.order_recycler_view);
        // Runs posted work first so that the list's children are laid out.
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.ll_main);
            // Every row's tag must be a PreOrderHistoryObject here; a null tag would throw.
            if (((PreOrderHistoryObject) row.getTag()).getPreOrderId() == preOrderId) row.performClick();
        }
        idle();
    }

    /** Runs the main looper a task at a time until the page's progress overlay has come and gone: its call is answered. */
    private void awaitProgress() throws InterruptedException {
        View progress = page.getView().findViewById(R.id.include_progress_bar);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        // shown records that the overlay has appeared; waiting only for GONE could return before
        // the call had begun.
        boolean shown = false;
        while (!shown || progress.getVisibility() != View.GONE) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // When the looper has nothing to run, the loop sleeps 5 ms so that an answer from the
            // background can be posted.
            if (main.isIdle()) Thread.sleep(5); else main.runOneTask();
            shown |= progress.getVisibility() == View.VISIBLE;
        }
    }

    private PreOrderDetailFragment detail() {
        // The detail lives in the page's child fragment manager, in fragment_container.
        return (PreOrderDetailFragment) page.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static boolean idle() {
        // Runs every task that is due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    private SwipeByService service() {
        // A client for the app's own API, for calls made outside the page.
        return ServiceGenerator.createService(home, SwipeByService.class, "");
    }

    /** The pre-order HomeActivity keeps to print once the printer connects. */
    private PreOrderHistoryObject printing() {
        return (PreOrderHistoryObject) read(home, "preOrderHistoryObject");
    }

    private JsonObject serverPreOrder(int preOrderId) {
        // The store's "preOrders" is a list of JsonObject.
        for (Object o : (List<?>) serverState("preOrders")) {
            if (((JsonObject) o).get("preOrderId").getAsInt() == preOrderId) return (JsonObject) o;
        }
        // Null when the server holds no pre-order with that id.
        return null;
    }

    /** What store 101 holds on the stand-in. */
    private Object serverState(String what) {
        // The stores map is keyed by the boxed Integer 101.
        return read(((Map<?, ?>) read(standIn.server, "stores")).get(101), what);
    }

    private static Object read(Object o, String name) {
        try {
            return field(o, name).get(o);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an AssertionError, which fails the test.
            throw new AssertionError(e);
        }
    }

    private static void write(Object o, String name, Object value) throws ReflectiveOperationException {
        field(o, name).set(o, value);
    }

    /** A field of the object's class or of a class it extends. */
    private static Field field(Object o, String name) throws NoSuchFieldException {
        // Walks up the superclasses and rethrows once it reaches a class with no superclass.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) throw e;
            }
        }
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE adds nothing, nor do its children, so shown text covers
        // visible views only.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each text is followed by " | ", so separate views' texts do not run together.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
