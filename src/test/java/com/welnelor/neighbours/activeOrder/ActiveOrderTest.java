package com.welnelor.neighbours.activeOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.RefundDataModel;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.activeOrder.adapter.ActiveOrderItemAdapter;
import com.welnelor.neighbours.activeOrder.adapter.RefundItemsAdapter;
import com.welnelor.neighbours.activeOrder.model.CurbSideStatus;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.completeOrder.CompleteOrderFragment;
import com.welnelor.neighbours.database.SwipeByDatabase;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiResponse.OrderItemResponse;
import com.welnelor.neighbours.utility.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/** Active orders of store 101 (seed: 1001 new, 1002 ready for printing, 1003 preparing, 1004 ready, 1005 arrived). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ActiveOrderTest {

    /**
     * A fresh server for every test. After each test the rule stops it and drains the main-thread
     * callbacks that are still pending.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * All three are set in setUp. page is the fragment behind pager position 0, found through the
     * adapter rather than by fragment tag.
     */
    private HomeActivity home;
    private ViewPager pager;
    private ActiveOrderFragment page;

    @Before
    public void setUp() throws Exception {
        // Gives every audio source a length of 1000 ms and no preparation delay, so the shadow
        // player can prepare and play the new-order and curbside tones.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // curbSideStatus is static and would keep the last test's arrived order. Order id 0 with
        // sound off is the idle value that the curbside tests compare against.
        ActiveOrderFragment.curbSideStatus = new CurbSideStatus(0, false);
        // Clears the companion's order detail list so that nothing carries over from the previous
        // test.
        HomeActivity.Companion.setListOrderItemDetail(null);
        // Signing in before HomeActivity is built stores the token and store id that its first
        // calls rely on.
        StandInRule.signIn(RuntimeEnvironment.getApplication(), "store101@swipe.by", "Tablet101!");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The store's status opens the pages (the first time on the first page) once it is known to be taking orders.
        StandInRule.await(() -> !HomeActivity.Companion.isStopTakingOrder());
        pager = home.findViewById(R.id.pager);
        // Clicking the tab makes position 0 the current page before its fragment is read through
        // the adapter.
        home.findViewById(R.id.BtnTabActiveOrder).performClick();
        page = (ActiveOrderFragment) pager.getAdapter().instantiateItem(pager, 0);
    }

    @Test
    public void refreshStoresTheChangedOrdersAndListsThem() throws Exception {
        // The first refresh loads all five seeded orders into the list.
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> rows() == 5);
        // Another tablet completes 1004; a pull to refresh asks for what changed since the newest stored order.
        service().UpdateOrderStatus("1004", "Completed").execute();
        pullToRefresh();
        // Completed orders leave the active list, so the count drops from 5 to 4 once Room holds
        // the change.
        StandInRule.await(() -> rows() == 4);
        assertEquals("Completed", stored(1004).getStatus());
        // The completed page finds 1004 among its own items, which shows the order moved between
        // the two pages.
        pager.setCurrentItem(2);
        CompleteOrderFragment completed = (CompleteOrderFragment) pager.getAdapter().instantiateItem(pager, 2);
        assertEquals(1004, completed.GetOrderHistoryItem(1004).getOrderId().intValue());
    }

    @Test
    public void newOrdersRingShowTheSplashAndATapOpensThemPreparing() throws Exception {
        home.findViewById(R.id.imgRefreshIcon).performClick();
        // Three of the five seeded orders ring on the server (1001, 1002 and 1005, as checked
        // below). The wait covers both the list load and the ringing map.
        StandInRule.await(() -> rows() == 5 && ringing().size() == 3);
        // The new-order tone loops until someone taps the splash.
        assertTrue(ActiveOrderFragment.Companion.getMpNewOrderPlayer().isLooping());
        assertTrue(ActiveOrderFragment.Companion.getMpNewOrderPlayer().isPlaying());
        assertEquals(Map.of(1001, true, 1002, true, 1005, true), ringing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.newOrderSplash).getVisibility());
        // TxtTotalItem counts the ringing orders, here 3.
        assertEquals("3", ((TextView) home.findViewById(R.id.TxtTotalItem)).getText().toString());
        // The first ringing order, 1001, is handed to HomeActivity's print field.
        assertEquals(1001, printing().getOrderId().intValue());

        // Tapping the splash releases the player outright (null, not paused), hides the splash and
        // opens the first new order.
        home.findViewById(R.id.newOrderSplash).performClick();
        assertNull(ActiveOrderFragment.Companion.getMpNewOrderPlayer());
        assertEquals(View.GONE, home.findViewById(R.id.newOrderSplash).getVisibility());
        // The status change goes through the server and reaches Room asynchronously, so it is
        // awaited rather than asserted at once.
        StandInRule.await(() -> "Preparing".equals(stored(1001).getStatus()));
        assertEquals(1001, detail().orderHistoryItem.getOrderId().intValue());
    }

    @Test
    public void openingAnOrderShowsItsDetailAndSetsANewOnePreparing() throws Exception {
        poll();
        open(1002);
        // text joins the visible texts with " | ", so a part such as "Please remove | Mayo | Onion
        // | " checks the labels and their order together. Amounts are matched as substrings, so
        // they are checked for presence, not for the label beside them.
        String shown = text(detail().getView());
        for (String part : new String[] {"Curbside order", "Corolla Toyota Blue", "Harbour Street car park", "1 x Club Sandwich",
                "Please remove | Mayo | Onion | ", "Comment | Cut in half", "1 x Lager", "$15.25", "$1.35", "$1.50", "$16.60"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        // Opening an order that is still new sets it to Preparing, and both Room and the server's
        // copy are checked.
        StandInRule.await(() -> "Preparing".equals(stored(1002).getStatus()));
        assertEquals("Preparing", serverOrder(1002).get("status").getAsString());
    }

    @Test
    public void theDetailFollowsThePickupType() throws Exception {
        poll();
        open(1001);
        String shown = text(detail().getView());
        // An in-store pickup lists each add-on with its price in one run and hides the driver
        // section.
        assertTrue(shown, shown.contains("In-store pickup order") && shown.contains("Add-ons | Extra bacon | $1.50 | Avocado | $1.25"));
        assertEquals(View.GONE, detail().binding.llDriverDetail.getVisibility());
        // Opening another order replaces the detail fragment, so detail() is read again before the
        // text is collected.
        open(1003);
        shown = text(detail().getView());
        for (String part : new String[] {"Delivery order", "SAM RIVERA", "Doordash Support No: 8005550100", "2125550188", "$28.90"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
    }

    @Test
    public void theStatusButtonMovesAnOrderToReadyThenCompleted() throws Exception {
        poll();
        open(1003);
        // On a preparing order, the status button moves it to Ready - Waiting for Customer.
        detail().binding.btnOrderStatus.performClick();
        StandInRule.await(() -> "Ready - Waiting for Customer".equals(stored(1003).getStatus()));
        // Room takes the updated date that the server set, so the two copies stay equal.
        assertEquals(serverOrder(1003).get("updatedDate").getAsString(), stored(1003).getUpdatedDate());
        // The Ready step also makes the server record exactly one SMS notice.
        StandInRule.await(() -> ((List<?>) serverState("smsNotices")).size() == 1);

        // Waits until the shown detail carries the Ready status, so the second click acts on Ready
        // rather than Preparing.
        StandInRule.await(() -> detail().orderHistoryItem != null && "Ready - Waiting for Customer".equals(detail().orderHistoryItem.getStatus()));
        detail().binding.btnOrderStatus.performClick();
        // The second click completes the order, and it drops out of the active list.
        StandInRule.await(() -> rows() == 4);
        assertEquals("Completed", serverOrder(1003).get("status").getAsString());
    }

    @Test
    public void printingAnOrderHandsItToTheHomeScreen() throws Exception {
        poll();
        open(1004);
        // The printer icon hands the shown order to HomeActivity's print field, which printing
        // reads by reflection.
        detail().binding.ImagePrinter.performClick();
        assertEquals(1004, printing().getOrderId().intValue());
    }

    @Test
    public void aPartialRefundIsSentAndTheOrderIsNoLongerRefundable() throws Exception {
        poll();
        open(1004);
        // The sheet's rows are bound after a load, hence the awaits before each tick.
        detail().binding.btnRefund.performClick();
        StandInRule.await(() -> firstRefundRow(R.id.cb_item_check) != null);
        // Ticking the item makes its add-on row appear, and that add-on's box is ticked next.
        firstRefundRow(R.id.cb_item_check).performClick();
        StandInRule.await(() -> firstRefundRow(R.id.cb_sub_item_check) != null);
        firstRefundRow(R.id.cb_sub_item_check).performClick();
        // Fries 3.50 with its cheese sauce, and the item's tax 0.31.
        detail().binding.bottomSheetRefund.btnPartialRefund.performClick();
        // Reason index 1 is picked, and the dialog must show $3.81 before the refund is confirmed.
        confirm(1, "$3.81");

        // After the server accepts the refund, Room's copy of 1004 is marked not refundable.
        StandInRule.await(() -> !stored(1004).getOrderObject().isRefundable());
        // The server keeps refund requests in a list. The first is this partial one, for 3.81.
        JsonObject refund = (JsonObject) ((List<?>) serverState("refunds")).get(0);
        assertEquals(3.81, refund.get("amount").getAsDouble(), 0.001);
        assertFalse(refund.get("isRefundAll").getAsBoolean());
        // The success message sits in the latest dialog, which is shown after the confirmation.
        assertEquals("Order Refunded Successfully", dialogMessage());
        StandInRule.await(() -> !detail().binding.btnRefund.isEnabled());
        assertEquals("Refunded", detail().binding.btnRefund.getText().toString());
    }

    @Test
    public void refundBranches() throws Exception {
        poll();
        open(1004);
        detail().binding.btnRefund.performClick();
        // With nothing ticked the amount is zero, so the partial refund is refused with a toast
        // and no dialog opens.
        detail().binding.bottomSheetRefund.btnPartialRefund.performClick();
        assertEquals("Insufficient amount to refund!", ShadowToast.getTextOfLatestToast());
        // A full refund takes the total shown; the placeholder reason is refused.
        detail().binding.bottomSheetRefund.btnFullRefund.performClick();
        Dialog confirmation = confirm(0, "$7.01");
        assertEquals("Please select a refund reason.", dialogMessage());
        // The refusal comes from the app alone: no request reached the server.
        assertTrue(((List<?>) serverState("refunds")).isEmpty());
        // Cancelling the dialog, then the sheet, leaves no amount.
        confirmation.findViewById(R.id.btn_dialog_refund_cancel).performClick();
        detail().binding.bottomSheetRefund.btnCancelRefund.performClick();
        // getRefundAmount returns text, which is "0" once the sheet is cancelled.
        assertEquals("0", detail().getRefundAmount());

        // Another tablet has refunded 1003 already: the stand-in's refusal is shown and the order stays as it was.
        RefundDataModel earlier = new RefundDataModel();
        earlier.setOrderId(1003);
        earlier.setRefundAll(true);
        // The earlier full refund is posted straight through the API, without touching the UI.
        service().CreateRefundRequest(earlier).execute();
        open(1003);
        detail().binding.btnRefund.performClick();
        detail().binding.bottomSheetRefund.btnFullRefund.performClick();
        // Reason 2 this time, and the full amount shown is 1003's total.
        confirm(2, "$28.90");
        // The refusal text comes from the server's answer. It is awaited because the call is
        // asynchronous.
        StandInRule.await(() -> "Order 1003 can no longer be refunded.".equals(dialogMessage()));
        // The refund button stays enabled because the order was not marked as refunded.
        assertTrue(detail().binding.btnRefund.isEnabled());
    }

    @Test
    public void aCurbsideArrivalPlaysItsToneOnTheFirstPageUntilStopped() throws Exception {
        arrive(1002);
        // The curbside tone plays even though arrive left the pager on the third page.
        assertTrue(ActiveOrderFragment.Companion.getMpCubSidePlayer().isPlaying());
        // The arrival brings the pager back to the first page with 1002's detail open.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1002, detail().orderHistoryItem.getOrderId().intValue());
        // The stop-sound button releases the curbside player and resets the static status to order
        // id 0.
        detail().binding.stopSound.performClick();
        assertNull(ActiveOrderFragment.Companion.getMpCubSidePlayer());
        assertEquals(0, ActiveOrderFragment.curbSideStatus.getOrderId());
    }

    @Test
    public void completingTheArrivedOrderClearsTheCurbsideState() throws Exception {
        arrive(1002);
        // The status button on the arrived order completes it, which takes it off the list.
        detail().binding.btnOrderStatus.performClick();
        StandInRule.await(() -> rows() == 4);
        // Removing the arrived order also releases its tone and clears the static sound flag.
        assertNull(ActiveOrderFragment.Companion.getMpCubSidePlayer());
        assertFalse(ActiveOrderFragment.curbSideStatus.isCurbSideSoundStatus());
        assertEquals("Completed", serverOrder(1002).get("status").getAsString());
    }

    @Test
    public void anExpiredSessionLogsInAgainAndAFailedCallShowsTheServerError() throws Exception {
        // The server rejects this token. The wait ends once a different token has been stored
        // after the refresh.
        AppComman.getInstance(home).setToken("expired");
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> !"expired".equals(AppComman.getInstance(home).getToken()));
        // With the new token, the next refresh loads the five orders.
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> rows() == 5);

        // With the server stopped, the next call fails, and the page shows the server-error
        // banner.
        standIn.server.stop();
        home.findViewById(R.id.imgRefreshIcon).performClick();
        TextView banner = home.findViewById(R.id.textNetworkStatus);
        StandInRule.await(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.LBL_SERVER_ERROR), banner.getText().toString());
    }

    @Test
    public void anAnswerWithoutAnOrderListOnlyClearsTheAnnouncedIds() throws Exception {
        // An id is stored first so that its removal can be seen.
        AppComman.getInstance(home).setActiveOrderIds("1001");
        // Gson builds a successful answer whose data is null: there is no order list at all.
        OrderItemResponse answer = new Gson().fromJson("{\"success\": true, \"data\": null}", OrderItemResponse.class);
        // The callback is called directly with a ready response. The Call argument is created here
        // but not executed by the test.
        new OrderItemCallback(page).onResponse(service().GetOrdersByStoreIdNewWithOSVersion("", "", "175"), Response.success(answer));
        idle();
        assertEquals("", AppComman.getInstance(home).getActiveOrderIds());
    }

    @Test
    public void anArrivalWithoutAPickupTypeRingsAndShowsTheOrder() throws Exception {
        synchronized (standIn.server) {
            // Holding the server's monitor keeps it from answering while its copy of 1002 loses
            // pickupType, so the arrival answer lacks that field.
            serverOrder(1002).getAsJsonObject("ordersDomain").remove("pickupType");
        }
        arrive(1002);
        assertTrue(ActiveOrderFragment.Companion.getMpCubSidePlayer().isPlaying());
        // The detail shows the arrived status "send order now" and still offers the status button.
        assertEquals("send order now", detail().orderHistoryItem.getStatus());
        assertEquals(View.VISIBLE, detail().binding.btnOrderStatus.getVisibility());
    }

    @Test
    public void aRecreatedListOpensTheSelectedOrderOncePerChange() throws Exception {
        poll();
        // Settling lets the list's pending work finish before the page's view is rebuilt.
        StandInRule.settle();
        // Detaching and then attaching destroys and rebuilds the page's view while the fragment
        // instance stays, so the list's observers are set up a second time.
        home.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        StandInRule.settle();
        // The counter is an array so that the anonymous callback can change it.
        int[] opened = {0};
        // Every opened order adds a detail fragment to the page's child container, so created
        // fragments count the openings.
        page.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                opened[0]++;
            }
        }, false);
        // Writing 1004 back to Room is one change. It must open exactly one detail, although the
        // page's view was built twice.
        HomeActivity.Companion.getHistoryObjectViewModel().insertOrderHistory(stored(1004));
        StandInRule.settle();
        assertEquals(1, opened[0]);
    }

    @Test
    public void aRowBoundToAnotherOrderShowsOnlyThatOrdersStatus() throws Exception {
        poll();
        OrderHistoryObject inStore = stored(1004);
        // 1004 is set to "send order now" in Room only: arrived, but an in-store order.
        inStore.setStatus("send order now");
        HomeActivity.Companion.getHistoryObjectViewModel().insertOrderHistory(inStore);
        StandInRule.await(() -> "send order now".equals(adapter().getItem(1004).getStatus()));
        StandInRule.settle();
        int white = ContextCompat.getColor(home, R.color.colorWhite);

        // Scrolling binds a row to 1002 (curbside, a Corolla), then to 1003 (delivery) before the first bind's work lands.
        ActiveOrderItemAdapter.OrderHolder row = holder(1001);
        // Two binds run back to back without settling, so the work of the first bind is still
        // pending when the second starts.
        adapter().onBindViewHolder(row, adapter().getItemPositionById(1002));
        adapter().onBindViewHolder(row, adapter().getItemPositionById(1003));
        StandInRule.settle();
        // The row follows the later bind. The vehicle line stays hidden and the background stays
        // white, as for the delivery order.
        assertEquals(View.GONE, row.getBinding().tvVehicle.getVisibility());
        assertEquals(white, ((ColorDrawable) row.getBinding().llMain.getBackground()).getColor());

        // The arrived curbside row is bound to 1004, arrived in store.
        row = holder(1005);
        adapter().onBindViewHolder(row, adapter().getItemPositionById(1004));
        StandInRule.settle();
        // The arrived curbside row's status text and colour must not carry over to 1004.
        assertEquals(View.GONE, row.getBinding().tvStatus.getVisibility());
        assertEquals(white, ((ColorDrawable) row.getBinding().llMain.getBackground()).getColor());
    }

    @Test
    public void refundRowsKeepTheirAddOnsOnceWithTheirQuantities() throws Exception {
        poll();
        open(1004);
        detail().binding.btnRefund.performClick();
        StandInRule.await(() -> firstRefundRow(R.id.cb_sub_item_check) != null);
        // Cheese sauce is ticked, then the Fries' quantity raised, which draws the row again.
        firstRefundRow(R.id.cb_sub_item_check).performClick();
        firstRefundRow(R.id.btn_item_qty_plus).performClick();
        // Raising the quantity redraws the row, so the add-on row is awaited again after the item
        // shows 1.
        StandInRule.await(() -> firstRefundRow(R.id.tv_item_qty) != null && "1".equals(((TextView) firstRefundRow(R.id.tv_item_qty)).getText().toString()));
        StandInRule.await(() -> firstRefundRow(R.id.tv_sub_item_qty) != null);
        // The ticked add-on keeps its quantity of 1 through the redraw.
        assertEquals("1", ((TextView) firstRefundRow(R.id.tv_sub_item_qty)).getText().toString());

        // The row is bound twice before the add-ons of the first bind land: the heading and the sauce show once.
        RecyclerView rows = detail().binding.bottomSheetRefund.rvOrderItems;
        RefundItemsAdapter refundAdapter = (RefundItemsAdapter) rows.getAdapter();
        RefundItemsAdapter.ViewHolder row = (RefundItemsAdapter.ViewHolder) rows.findViewHolderForAdapterPosition(0);
        // Position 0 is bound twice by hand, back to back.
        refundAdapter.onBindViewHolder(row, 0);
        refundAdapter.onBindViewHolder(row, 0);
        StandInRule.settle();
        // Two children mean the add-ons heading and the one sauce row, with nothing added a second
        // time by the repeated bind.
        assertEquals(2, row.getBinding().addOnsLayout.getChildCount());
    }

    @Test
    public void aRefundAnsweredAfterTheOrderWasLeftLeavesThatPageAlone() throws Exception {
        poll();
        open(1004);
        // Kept so that the old detail's views can be checked after another order replaces it.
        ActiveOrderDetailFragment left = detail();
        // The refund waits at the server while the staff open another order.
        synchronized (standIn.server) {
            // While the monitor is held the server cannot answer, so the refund is still waiting
            // when 1003 is opened.
            left.binding.btnRefund.performClick();
            left.binding.bottomSheetRefund.btnFullRefund.performClick();
            confirm(2, "$7.01");
            open(1003);
        }
        // Once the monitor is released the server records the refund, and its answer then reaches
        // the app.
        StandInRule.await(() -> !((List<?>) serverState("refunds")).isEmpty());
        StandInRule.settle();
        // The late answer leaves the old page's refund button enabled, and the open detail is
        // still 1003.
        assertTrue(left.binding.btnRefund.isEnabled());
        assertEquals(1003, detail().orderHistoryItem.getOrderId().intValue());
    }

    /** The customer of an order being prepared arrives at the car park while the staff look at another page. */
    private void arrive(int orderId) throws Exception {
        poll();
        open(orderId);
        // Opening the order sets it to Preparing, the state in which a customer arrives.
        StandInRule.await(() -> "Preparing".equals(stored(orderId).getStatus()));
        // The pager moves to the third page so that the jump back to the first page can be seen.
        pager.setCurrentItem(2);
        // The server copy gets the arrived status, and the broadcast makes the app react to it.
        service().UpdateOrderStatus(String.valueOf(orderId), "send order now").execute();
        Utils.SendBroadCast(home, "NewOrderStatus");
        // The curbside player exists only once the app has handled the arrival.
        StandInRule.await(() -> ActiveOrderFragment.Companion.getMpCubSidePlayer() != null);
        idle();
    }

    /** A view of the refund sheet's first item row, once it is shown. */
    private View firstRefundRow(int id) {
        // Null until the sheet's list has laid out its first row, which the callers await before
        // clicking.
        RecyclerView.ViewHolder row = detail().binding.bottomSheetRefund.rvOrderItems.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView.findViewById(id);
    }

    /** Picks a reason in the confirmation dialog, which shows the amount, and confirms. */
    private Dialog confirm(int reason, String amount) {
        // The confirmation is the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(amount, ((TextView) dialog.findViewById(R.id.tv_confirm_dialog_amount)).getText().toString());
        ((Spinner) dialog.findViewById(R.id.spnr_confirm_dialog_reason)).setSelection(reason);
        idle();
        dialog.findViewById(R.id.btn_dialog_refund_confirm).performClick();
        idle();
        return dialog;
    }

    private static String dialogMessage() {
        // Returns null when the latest dialog has no standard message view, such as the refund
        // confirmation itself.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Leaves all five orders listed and the splash dismissed, with 1001 in Preparing and its
     * detail open.
     */
    private void poll() throws InterruptedException {
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> rows() == 5 && ringing().size() == 3);
        home.findViewById(R.id.newOrderSplash).performClick();
        StandInRule.await(() -> "Preparing".equals(stored(1001).getStatus()));
    }

    private void open(int orderId) {
        RecyclerView list = page.getView().findViewById(R.id.order_recycler_view);
        int position = ((ActiveOrderItemAdapter) list.getAdapter()).getItemPositionById(orderId);
        // The list is scrolled first, since findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_main).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the server's live JsonObject, so edits change what the server answers. It returns
     * null when no order has that id.
     */
    private JsonObject serverOrder(int orderId) {
        for (Object o : (List<?>) serverState("orders")) {
            JsonObject order = (JsonObject) o;
            if (order.get("orderId").getAsInt() == orderId) return order;
        }
        return null;
    }

    private ActiveOrderItemAdapter adapter() {
        return (ActiveOrderItemAdapter) ((RecyclerView) page.getView().findViewById(R.id.order_recycler_view)).getAdapter();
    }

    /** The list's row showing the order, scrolled into view. */
    private ActiveOrderItemAdapter.OrderHolder holder(int orderId) {
        // Settling after the scroll lets the row be laid out before its holder is read.
        RecyclerView list = page.getView().findViewById(R.id.order_recycler_view);
        list.scrollToPosition(adapter().getItemPositionById(orderId));
        StandInRule.settle();
        return (ActiveOrderItemAdapter.OrderHolder) list.findViewHolderForAdapterPosition(adapter().getItemPositionById(orderId));
    }

    private int rows() {
        RecyclerView list = page.getView().findViewById(R.id.order_recycler_view);
        return list.getAdapter().getItemCount();
    }

    /**
     * The open order's detail sits in the page's child container and is null before any order is
     * opened.
     */
    private ActiveOrderDetailFragment detail() {
        return (ActiveOrderDetailFragment) page.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * SwipeRefreshLayout exposes no call that fires its listener, so the private mListener is read
     * and called as a pull gesture would do.
     */
    private void pullToRefresh() {
        ((SwipeRefreshLayout.OnRefreshListener) read(page.getView().findViewById(R.id.swipeRefreshLayout), "mListener")).onRefresh();
    }

    private OrderHistoryObject stored(int orderId) {
        // Reads Room straight from the test thread through the database that the app opened.
        return SwipeByDatabase.INSTANCE.orderItemDAO().getActiveOrderItemHistory(orderId);
    }

    private SwipeByService service() {
        // A client built like the app's one, for calls that the test makes as another tablet.
        return ServiceGenerator.createService(home, SwipeByService.class, "");
    }

    /** The order HomeActivity keeps to print once the printer connects. */
    private OrderHistoryObject printing() {
        // A private field of HomeActivity, read by reflection.
        return (OrderHistoryObject) read(home, "orderHistoryObject");
    }

    /** What store 101 holds on the stand-in: orders, ringing, smsNotices, refunds. */
    private Object serverState(String what) {
        // stores is the server's private map keyed by store id. Entry 101 is the seeded store, and
        // what names one of its fields.
        return read(((Map<?, ?>) read(standIn.server, "stores")).get(101), what);
    }

    @SuppressWarnings("unchecked")
    private Map<Integer, Boolean> ringing() {
        return (Map<Integer, Boolean>) serverState("ringing");
    }

    /** A field of the object's class or of a class it extends. */
    private static Object read(Object o, String name) {
        // Walks up the class chain because getDeclaredField sees only a class's own fields. A name
        // found nowhere ends in an AssertionError.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the class it extends
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view adds nothing for its whole subtree. Each visible TextView, empty ones too,
        // adds its text and " | ", depth first.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
