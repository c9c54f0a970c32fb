/*
 * Exercises the completed-orders page, the third page of HomeActivity's ViewPager, against store
 * 101's data. It checks paging ten orders at a time, the detail pane in the page's child fragment,
 * reprinting, full refunds including a German-formatted amount, keeping the chosen order through a
 * refresh, unusual server payloads, loading again after a 401, and a page removed from its
 * manager. setUp signs in, builds Home, waits until the store is taking orders, switches to the
 * completed tab, and waits until the completed list shows ten rows and the active list five. The
 * tests act through views and the main looper, and they read server state and private fields by
 * reflection through read and serverState.
 */
package com.welnelor.neighbours.completeOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.database.SwipeByDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Completed orders of store 101 (seed: 2001-2012, newest first), on HomeActivity's third page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1000dp-land")
public class CompleteOrderTest {

    /**
     * Applied around every test; its server field is read by reflection in serverState and in the
     * 401 test.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    private HomeActivity home;
    private CompleteOrderFragment page;

    @Before
    public void setUp() throws Exception {
        // The companion's order detail is static and would otherwise carry over from the previous
        // test.
        HomeActivity.Companion.setListOrderItemDetail(null);
        // Stores a login so that Home starts already signed in.
        StandInRule.signIn(RuntimeEnvironment.getApplication(), "store101@swipe.by", "Tablet101!");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The store's status opens the pages (the first time on the first page) once it is known to be taking orders.
        StandInRule.await(() -> !HomeActivity.Companion.isStopTakingOrder());
        ViewPager pager = home.findViewById(R.id.pager);
        home.findViewById(R.id.BtnTabCompleteOrder).performClick();
        // Takes the fragment at index 2 from the pager's adapter, which is the completed-orders
        // page.
        page = (CompleteOrderFragment) pager.getAdapter().instantiateItem(pager, 2);
        // The first page of ten completed orders has loaded.
        StandInRule.await(() -> rows() >= 10);
        // The first poll of the active page stores its five orders too, and the list's update that follows lands
        // before a test opens an order.
        RecyclerView active = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView()
                .findViewById(R.id.order_recycler_view);
        // Waits for the active list's five rows, then settles so that no list update lands while a
        // test opens an order.
        StandInRule.await(() -> active.getAdapter().getItemCount() == 5);
        StandInRule.settle();
    }

    @Test
    public void pagesOfTenAreStoredAsCompletedAndTheNextComesOnScrollingToTheEnd() throws Exception {
        RecyclerView list = page.getView().findViewById(R.id.order_recycler_view);
        // Scrolling to the tenth row, the last loaded, asks for the next page. The seed holds
        // twelve orders, so that page adds two.
        list.scrollToPosition(9);
        StandInRule.await(() -> rows() == 12);
        // All twelve orders are stored with the status Completed.
        assertEquals(12, SwipeByDatabase.INSTANCE.orderItemDAO().getOrderHistoryCount("Completed"));
        // GetOrderHistoryItem finds an order by id among the page's orders, and 2012 is the last
        // of the second page.
        assertEquals(2012, page.GetOrderHistoryItem(2012).getOrderId().intValue());
    }

    @Test
    public void theDetailShowsTheOrder() throws Exception {
        open(2003);
        // Every part is matched as a substring of all visible text, so the layout and order of the
        // views do not matter.
        String shown = text(detail());
        for (String part : new String[] {"2003", "Lucas Young", "(212) 555-0202", "SAM RIVERA", "Doordash Support No: 8005550100",
                "1 x Club Sandwich", "$16.00", "$1.42", "$2.00", "$17.42"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        // Order 2002 is a curbside order, so its vehicle is shown.
        open(2002);
        shown = text(detail());
        assertTrue(shown, shown.contains("Curbside order:") && shown.contains("Silver Ford Focus"));
    }

    @Test
    public void theStatusButtonPrintsTheOrderAgain() throws Exception {
        open(2004);
        // The status button of a completed order leaves HomeActivity's private orderHistoryObject
        // set to that order, which the test reads by reflection as a sign that it was printed.
        detail().findViewById(R.id.btn_order_status).performClick();
        assertEquals(2004, ((OrderHistoryObject) read(home, "orderHistoryObject")).getOrderId().intValue());
    }

    @Test
    public void aRefundIsSentAndTheOrderIsNoLongerRefundable() throws Exception {
        open(2001);
        // Opening the refund options and choosing a full refund shows a confirmation dialog with
        // the order's total.
        detail().findViewById(R.id.btn_refund).performClick();
        detail().findViewById(R.id.btn_full_refund).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("$12.52", ((TextView) dialog.findViewById(R.id.tv_confirm_dialog_amount)).getText().toString());
        ((Spinner) dialog.findViewById(R.id.spnr_confirm_dialog_reason)).setSelection(3);
        // Runs the spinner's selection callback before the confirm button is pressed.
        idle();
        dialog.findViewById(R.id.btn_dialog_refund_confirm).performClick();

        // Waits until the stored copy of 2001 is no longer refundable, which means the server's
        // answer has been applied.
        StandInRule.await(() -> !stored(2001).getOrderObject().isRefundable());
        // The first refund recorded for store 101, read from the server's own list.
        JsonObject refund = (JsonObject) ((List<?>) serverState("refunds")).get(0);
        assertTrue(refund.get("isRefundAll").getAsBoolean());
        assertEquals("Request by customer", refund.get("reason").getAsString());
        assertEquals("Order Refunded Successfully", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        TextView button = detail().findViewById(R.id.btn_refund);
        // After the refund, the button is disabled and relabelled.
        assertFalse(button.isEnabled());
        assertEquals("Refunded", button.getText().toString());
    }

    @Test
    public void theChosenOrderStaysOpenWhenTheListIsRefreshed() throws Exception {
        open(2004);
        // The refresh stores the next page (2011, 2012), which changes the stored orders.
        home.findViewById(R.id.imgRefreshIcon).performClick();
        // Waits until the refresh has stored 2012, from the second page.
        StandInRule.await(() -> page.GetOrderHistoryItem(2012) != null);
        // Lets the list's update run before the open detail is checked.
        idle();
        // The open detail is identified by the ORDERID argument of the fragment in
        // fragment_container.
        assertEquals(2004, detailId());
    }

    @Test
    public void aCourierOrderWithOnlyAStringDeliveryIdShowsItsDriverAndEachItemRowItsOwnAddOns() throws Exception {
        // The server sends order 2012 with the courier's string id only and an empty add-on group after the sandwich's add-ons.
        JsonObject domain = serverOrder(2012).getAsJsonObject("ordersDomain");
        // Order 2012 now has no numeric delivery id, but a string id and a company name instead.
        domain.add("deliveryId", JsonNull.INSTANCE);
        domain.addProperty("burqDeliveryId", "B-77");
        domain.addProperty("deliveryCompanyName", "Burq");
        // Appends a null entry after the sandwich's add-on groups.
        domain.getAsJsonArray("orderDetails").get(0).getAsJsonObject().getAsJsonObject("items")
                .getAsJsonArray("customizationObjectList").add(JsonNull.INSTANCE);
        // The refresh fetches the changed order again, so the stored copy takes on these edits.
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> page.GetOrderHistoryItem(2012) != null);
        ((RecyclerView) page.getView().findViewById(R.id.order_recycler_view)).scrollToPosition(11);
        open(2012);
        String shown = text(detail());
        for (String part : new String[] {"B-77", "SAM RIVERA", "Burq Support No", "2 x BLT Sandwich", "Extra bacon", "Tomato"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }

        // A row bound to the sandwich and then, before its add-ons are attached, to the fries (as in a fast scroll).
        RecyclerView items = detail().findViewById(R.id.itemRecyclerView);
        // Rebinds the first row's holder to item 1 right after item 0, before the looper runs. Any
        // add-on work left by the first bind therefore runs after the second.
        RecyclerView.ViewHolder row = items.findViewHolderForAdapterPosition(0);
        items.getAdapter().bindViewHolder(row, 0);
        items.getAdapter().bindViewHolder(row, 1);
        idle();
        String addOns = text(row.itemView.findViewById(R.id.addOnsLayout));
        // Only the fries' add-on may show in the row. The sandwich's add-ons from the first bind
        // must not.
        assertTrue(addOns, addOns.contains("Cheese sauce") && !addOns.contains("Extra bacon") && !addOns.contains("Tomato"));
    }

    @Test
    public void aFullRefundReadsTheTotalShownInTheDevicesNumberFormat() throws Exception {
        // Under Locale.GERMANY the decimal separator is a comma. The old default is restored in
        // finally, so later tests keep it.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            open(2004);
            detail().findViewById(R.id.btn_refund).performClick();
            detail().findViewById(R.id.btn_full_refund).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Order 2004's total is shown with a comma as the decimal separator.
            assertEquals("$28,56", ((TextView) dialog.findViewById(R.id.tv_confirm_dialog_amount)).getText().toString());
            ((Spinner) dialog.findViewById(R.id.spnr_confirm_dialog_reason)).setSelection(1);
            idle();
            dialog.findViewById(R.id.btn_dialog_refund_confirm).performClick();
            StandInRule.await(() -> !stored(2004).getOrderObject().isRefundable());
            // Exactly one refund reached the server, so the comma-formatted total was read back as
            // an amount.
            assertEquals(1, ((List<?>) serverState("refunds")).size());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aPageRefusedForAnEndedSessionLoadsOnTheNextScroll() throws Exception {
        // The server ends the session: the next page is refused (401) and the app logs in again.
        String token = AppComman.getInstance(home).getToken();
        // Emptying the server's private tokens map makes the current token unknown, so the next
        // request is answered 401.
        synchronized (standIn.server) {
            ((Map<?, ?>) read(standIn.server, "tokens")).clear();
        }
        RecyclerView list = page.getView().findViewById(R.id.order_recycler_view);
        list.scrollToPosition(9);
        // Waits until the app has logged in again with a new token.
        StandInRule.await(() -> !token.equals(AppComman.getInstance(home).getToken()));
        StandInRule.settle();
        // The page refused with the 401 was not loaded, so the list still holds ten rows.
        assertEquals(10, rows());
        // Scrolling back to the top and then to the end again asks for the page a second time, and
        // now it loads the last two orders.
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(9);
        StandInRule.await(() -> rows() == 12);
    }

    @Test
    public void aRemovedPageNoLongerFollowsTheStoredOrders() throws Exception {
        // commitNow removes the page right away, which also destroys its view.
        page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
        // The change to the stored orders, which the page followed while it had a view, no longer reaches it.
        HomeActivity.Companion.getHistoryObjectViewModel().insertOrderHistory(stored(2001));
        // Runs the resulting callbacks. The test passes if none of them fails on the page without
        // a view.
        StandInRule.settle();
    }

    private int detailId() {
        // Reads the ORDERID argument of the detail fragment currently in fragment_container.
        return page.getChildFragmentManager().findFragmentById(R.id.fragment_container).getArguments().getInt(CompleteOrderFragment.Companion.getORDERID());
    }

    /**
     * Returns the live JsonObject from the server's list, so edits to it change what the server
     * sends. Returns null when no order has that id.
     */
    private JsonObject serverOrder(int orderId) {
        for (Object o : (List<?>) serverState("orders")) {
            if (((JsonObject) o).get("orderId").getAsInt() == orderId) return (JsonObject) o;
        }
        return null;
    }

    private int rows() {
        RecyclerView list = page.getView().findViewById(R.id.order_recycler_view);
        return list.getAdapter().getItemCount();
    }

    /**
     * Idles first so that the list has laid out its rows. Then it clicks each attached row whose
     * tagged order has the id. Rows outside the attached children cannot be opened.
     */
    private void open(int orderId) {
        RecyclerView list = page.getView().findViewById(R.id.order_recycler_view);
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(R.id.ll_main);
            if (((OrderHistoryObject) row.getTag()).getOrderId() == orderId) row.performClick();
        }
        idle();
    }

    /**
     * The view of the fragment shown in the page's fragment_container.
     */
    private View detail() {
        return page.getChildFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads an order's stored copy straight from the DAO by id.
     */
    private static OrderHistoryObject stored(int orderId) {
        return SwipeByDatabase.INSTANCE.orderItemDAO().getActiveOrderItemHistory(orderId);
    }

    /** What store 101 holds on the stand-in. */
    private Object serverState(String what) {
        // The server's private stores map is keyed by store id. Here 101 is autoboxed to an
        // Integer key.
        return read(((Map<?, ?>) read(standIn.server, "stores")).get(101), what);
    }

    /** A field of the object's class or of a class it extends. */
    private static Object read(Object o, String name) {
        // getDeclaredField sees only one class's own fields, so the loop walks up through the
        // superclasses.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the class it extends
            } catch (IllegalAccessException e) {
                // An inaccessible field fails the test.
                throw new AssertionError(e);
            }
        }
        // Reached when no class in the chain declares the field.
        throw new AssertionError("no field " + name);
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // Hidden views, whether gone or invisible, add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each text is followed by " | ", so neighbouring texts do not run together. Views holding
        // "A" and "B" give "A | B | ".
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(text(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
