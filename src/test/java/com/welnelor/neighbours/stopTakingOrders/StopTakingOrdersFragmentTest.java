/*
 * Tests the stop-taking-orders page of HomeActivity for store 101. open signs in, builds Home,
 * switches to the page and waits until the store name is loaded and the progress view is gone;
 * click and pick press controls and wait the same way. Each result is checked on screen with
 * assertOnline and on the server with closing. The server's zone-less date-time text is read as
 * UTC and compared with instants built in STORE_ZONE. nextStatusReplies swaps HomeActivity's
 * shared SwipeByService for a proxy that gives the next status calls canned HTTP replies.
 */
package com.welnelor.neighbours.stopTakingOrders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.SwipeByApplication;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.activity.LoginActivity;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiResponse.UpdateTimeStatusResponse;
import com.welnelor.neighbours.utility.DateTimeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Queue;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Page 3 of HomeActivity against the stand-in, as store101 (store zone "Eastern Standard Time", GMT-5:00). */
@RunWith(RobolectricTestRunner.class)
public class StopTakingOrdersFragmentTest {

    /**
     * A fixed offset with no daylight saving, used for "today" and for the expected ends of each
     * closing window.
     */
    private static final ZoneId STORE_ZONE = ZoneId.of("GMT-05:00");

    @Rule
    public StandInRule standIn = new StandInRule();

    private HomeActivity home;
    private StopTakingOrdersFragment page;

    @Test
    public void loadingTheStatusKeepsTheStoreAndShowsTheOnlineScreen() throws Exception {
        // DEFAULT_SYSTEM_TIME_ZONE is static, so it is set to UTC first. The later check then
        // shows that loading the status sets it to "GMT-5:00".
        DateTimeUtils.DEFAULT_SYSTEM_TIME_ZONE = "UTC";
        open();
        AppComman app = AppComman.getInstance(home);
        assertEquals("Harbour Street Deli", app.getStoreName());
        assertEquals("101", app.getStoreId());
        assertTrue(app.getStoreImageUrl().endsWith("/images/store-101.png"));
        // The four flags are checked in one assertion, so a failure does not say which one was
        // false.
        assertTrue(app.getIsStoreLogoPrint() && app.getIsCategoryPrint() && app.isDeliveryEnabled() && app.isSelfDelivery());
        assertEquals("Harbour Street Deli", ((TextView) home.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("GMT-5:00", DateTimeUtils.DEFAULT_SYSTEM_TIME_ZONE);
        assertOnline(true);
    }

    @Test
    public void theStoreImageBecomesTheReceiptLogo() throws Exception {
        // Cleared first, so the wait shows that this test's open filled the logo bytes.
        SwipeByApplication.logoBytes = null;
        open();
        StandInRule.await(() -> SwipeByApplication.logoBytes != null);
    }

    @Test
    public void stopForTodayShowsTheOfflineScreenAndLocksTheOtherPages() throws Exception {
        open();
        click(R.id.BtnTabTodayStopOrder);
        LocalDate today = LocalDate.now(STORE_ZONE);
        // Today in the store's zone runs from 00:00 to 23:59.
        assertClosing(today.atStartOfDay(STORE_ZONE), today.atTime(23, 59).atZone(STORE_ZONE));
        assertOnline(false);
        // a window that has not passed stays closed at the periodic check
        home.onStopTakingOrderUI();
        assertNotNull(closing().getClosingEndDate());
    }

    @Test
    public void onlineAgainSendsZeroAndZeroAndFreesThePages() throws Exception {
        open();
        click(R.id.BtnTabTodayStopOrder);
        // Taking orders again clears the whole window, so the start read back is null.
        click(R.id.BtnTabOnlineAgain);
        assertNull(closing().getClosingStartDate());
        assertOnline(true);
    }

    @Test
    public void stopForTomorrowKeepsTakingOrdersTodayAndTheMarkedChoiceReopens() throws Exception {
        open();
        click(R.id.BtnTabTomorrowStopOrder);
        LocalDate tomorrow = LocalDate.now(STORE_ZONE).plusDays(1);
        ZonedDateTime start = tomorrow.atStartOfDay(STORE_ZONE), end = tomorrow.atTime(23, 59).atZone(STORE_ZONE);
        assertClosing(start, end);
        assertOnline(true);
        // the periodic check leaves a window that has not begun
        home.onStopTakingOrderUI();
        assertClosing(start, end);
        // Pressing the already marked choice a second time clears the window.
        click(R.id.BtnTabTomorrowStopOrder);
        assertNull(closing().getClosingStartDate());
    }

    @Test
    public void customRangeSendsAndShowsThePickedTimes() throws Exception {
        // The picker's day and clock are the device's: a tablet set to the store's zone.
        TimeZone device = TimeZone.getDefault();
        // The default zone is restored in finally, because later tests in the same JVM read it.
        TimeZone.setDefault(TimeZone.getTimeZone(STORE_ZONE));
        try {
            open();
            LocalDate day = LocalDate.now(STORE_ZONE).plusDays(2);
            pick(R.id.BtnTabStartDateTime, day.atTime(22, 30));
            pick(R.id.BtnTabEndDateTime, day.plusDays(1).atTime(6, 15));
            // Waits for the range to be sent after the end time is picked.
            StandInRule.await(() -> page.llProgressView.getVisibility() == View.GONE);
            assertClosing(day.atTime(22, 30).atZone(STORE_ZONE), day.plusDays(1).atTime(6, 15).atZone(STORE_ZONE));
            // %1$tm/%1$td/%1$tY prints the day as two-digit month/day/four-digit year, and the
            // times are fixed 12-hour text: 22:30 is shown as 10:30 PM and 6:15 as 06:15 AM.
            String shownStart = String.format("%1$tm/%1$td/%1$tY 10:30 PM", day);
            String shownEnd = String.format("%1$tm/%1$td/%1$tY 06:15 AM", day.plusDays(1));
            assertEquals(shownStart, page.BtnTabStartDateTime.getText().toString());
            assertEquals(shownEnd, page.BtnTabEndDateTime.getText().toString());
            assertOnline(true);
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void customEndBeforeStartIsRefused() throws Exception {
        open();
        LocalDate day = LocalDate.now(STORE_ZONE).plusDays(2);
        pick(R.id.BtnTabStartDateTime, day.atTime(22, 30));
        // 20:00 on the same day comes before the 22:30 start.
        pick(R.id.BtnTabEndDateTime, day.atTime(20, 0));
        assertEquals(home.getString(R.string.LBL_PLEASE_SELECT_VALID_DATE), message(ShadowDialog.getLatestDialog()));
        // The refused range never reached the server.
        assertNull(closing().getClosingStartDate());
    }

    @Test
    public void periodicCheckReopensWhenTheWindowHasPassed() throws Exception {
        // The closing ends within the current minute: the screen shows its minute, which has begun.
        long now = System.currentTimeMillis();
        // If more than 40 s of the current minute have passed, the test sleeps to just after the
        // next minute, so the steps below stay inside one minute. For example, with now % 60000 =
        // 45000 it sleeps 15100 ms.
        if (now % 60000 > 40000) Thread.sleep(60000 - now % 60000 + 100);
        open();
        now = System.currentTimeMillis();
        // The window runs from one hour ago to the last millisecond of the current minute: now -
        // now % 60000 is the minute's start, plus 59999. With now % 60000 = 12000, the end is
        // 47999 ms after now. It is written straight to the server, bypassing the page.
        HomeActivity.Companion.getSwipeByService().UpdateClosingDates("" + (now - 3600000), "" + (now - now % 60000 + 59999)).execute();
        // The refresh reloads the status, and since the window has begun the page shows offline.
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> page.llProgressView.getVisibility() == View.GONE);
        assertOnline(false);
        // The tick runs the periodic check. The window's shown minute has begun, so it counts as
        // passed: the store reopens and the server's start becomes null.
        home.OnTickListener(30000);
        StandInRule.await(() -> page.llProgressView.getVisibility() == View.GONE);
        assertNull(closing().getClosingStartDate());
        assertOnline(true);
    }

    @Test
    public void threeServerErrorsInARowShowTheMaintenanceMessageAndLogOut() throws Exception {
        StandInRule.signIn(RuntimeEnvironment.getApplication(), "store101@swipe.by", "Tablet101!");
        // Every call of the app now reaches a path the server does not serve: 404.
        System.setProperty("neighbours.api.url", System.getProperty("neighbours.api.url") + "maintenance/");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.BtnTabStopTakingOrder).performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null
                && home.getString(R.string.LBL_MAINTENANCE_MESSAGE).equals(message(ShadowDialog.getLatestDialog())));
        // The store is already logged out while the maintenance dialog is still up.
        assertFalse(AppComman.getInstance(home).isUserLogIn());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRule.await(home::isFinishing);
        Intent next;
        // Skips started intents that name no component until it reaches one that does.
        do next = shadowOf(home).getNextStartedActivity(); while (next.getComponent() == null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSuccessfulReplyWithoutTheStoreKeepsTheStoreAndShowsTheOnlineScreen() throws Exception {
        open();
        // The next status call is answered with a success that carries no store data.
        nextStatusReplies("200 {\"success\":true,\"data\":null}");
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> page.llProgressView.getVisibility() == View.GONE);
        assertEquals("Harbour Street Deli", AppComman.getInstance(home).getStoreName());
        assertOnline(true);
        nextStatusReplies("200 {\"success\":true,\"data\":null}");
        // The stop choice meets the same empty success, and the page stays on the online screen.
        click(R.id.BtnTabTodayStopOrder);
        assertOnline(true);
    }

    @Test
    public void serverErrorsWithGoodRepliesBetweenThemDoNotLogOut() throws Exception {
        open();
        // Three refreshes each meet one 404, and the retry after each is answered.
        for (int i = 0; i < 3; i++) {
            // The single queued reply is used by the first status call, so the retry after it
            // reaches the server again.
            nextStatusReplies("404 {}");
            home.findViewById(R.id.imgRefreshIcon).performClick();
            StandInRule.await(() -> page.llProgressView.getVisibility() == View.GONE);
        }
        // The errors never came three in a row, so the store stays logged in.
        assertTrue(AppComman.getInstance(home).isUserLogIn());
        assertOnline(true);
    }

    /**
     * The app's next store-status calls (the status and the closing dates) get these replies, "code body", one each in
     * turn; the calls after them reach the stand-in again.
     */
    private static void nextStatusReplies(String... replies) {
        // The current service is captured before it is replaced, so every call the proxy does not
        // answer from the queue goes to it.
        SwipeByService standIn = HomeActivity.Companion.getSwipeByService();
        Queue<String> left = new ConcurrentLinkedQueue<>(List.of(replies));
        // The base URL is never contacted: the interceptor builds each response itself without
        // calling proceed.
        SwipeByService canned = new Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    // Each reply is split at its first space only: "200 {...}" gives the code 200
                    // and the JSON body.
                    String[] reply = left.remove().split(" ", 2);
                    return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).message("")
                            .code(Integer.parseInt(reply[0])).body(ResponseBody.create(MediaType.get("application/json"), reply[1])).build();
                }).build()).build().create(SwipeByService.class);
        HomeActivity.Companion.setSwipeByService((SwipeByService) Proxy.newProxyInstance(SwipeByService.class.getClassLoader(),
                new Class<?>[]{SwipeByService.class}, (proxy, method, args) -> method.invoke(
                        method.getName().matches("GetStoreOfflineStatus|UpdateClosingDates") && !left.isEmpty() ? canned : standIn, args)));
    }

    private void open() throws Exception {
        StandInRule.signIn(RuntimeEnvironment.getApplication(), "store101@swipe.by", "Tablet101!");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.BtnTabStopTakingOrder).performClick();
        // Finds the page among Home's fragments; if several match, the last one wins.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof StopTakingOrdersFragment) page = (StopTakingOrdersFragment) f;
        StandInRule.await(() -> !AppComman.getInstance(home).getStoreName().isEmpty()
                && page.llProgressView.getVisibility() == View.GONE);
    }

    private void click(int id) throws Exception {
        page.getView().findViewById(id).performClick();
        StandInRule.await(() -> page.llProgressView.getVisibility() == View.GONE);
    }

    /** Opens the date-time picker from the field, sets the day and the time on its pickers and presses OK. */
    private void pick(int field, LocalDateTime at) throws Exception {
        page.getView().findViewById(field).performClick();
        // The picker appears later than the click, as a child fragment tagged "dialog_time", and
        // its dialog is only usable once it exists.
        StandInRule.await(() -> page.getChildFragmentManager().findFragmentByTag("dialog_time") != null
                && ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("dialog_time")).getDialog() != null);
        DialogFragment picker = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("dialog_time");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        View root = dialog.getWindow().getDecorView();
        // DatePicker months are zero-based, so March, month value 3, is passed as 2.
        find(root, DatePicker.class).updateDate(at.getYear(), at.getMonthValue() - 1, at.getDayOfMonth());
        find(root, TimePicker.class).setHour(at.getHour());
        find(root, TimePicker.class).setMinute(at.getMinute());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the fragment to go means the picked value has been handled.
        StandInRule.await(() -> page.getChildFragmentManager().findFragmentByTag("dialog_time") == null);
    }

    /**
     * Searches the view tree depth first and returns the first view of the given type, or null if
     * there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The online screen (stop choices) or the offline one (take orders again), and whether the other pages are free. */
    private void assertOnline(boolean online) {
        // isShown is true only when the view and all its ancestors are visible, so a hidden parent
        // layout also counts as not shown.
        assertEquals(online, page.BtnTabTodayStopOrder.isShown());
        assertEquals(!online, page.BtnTabOnlineAgain.isShown());
        // The active-orders tab is enabled exactly when the store takes orders.
        assertEquals(online, home.findViewById(R.id.BtnTabActiveOrder).isEnabled());
    }

    /** The store's closing window as the stand-in now holds it. */
    private UpdateTimeStatusResponse closing() throws Exception {
        // The current service is asked each time, so while replies are queued a canned reply would
        // answer this call too.
        return HomeActivity.Companion.getSwipeByService().GetStoreOfflineStatus().execute().body().getStoreSettings();
    }

    private void assertClosing(ZonedDateTime start, ZonedDateTime end) throws Exception {
        UpdateTimeStatusResponse status = closing();
        assertEquals(start.toInstant(), utc(status.getClosingStartDate()));
        assertEquals(end.toInstant(), utc(status.getClosingEndDate()));
    }

    private static Instant utc(String text) {
        // The server's text has no zone and is read as UTC. For example, a window that starts at
        // 00:00 in GMT-5 is held as 05:00 that same day.
        return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC);
    }
}
