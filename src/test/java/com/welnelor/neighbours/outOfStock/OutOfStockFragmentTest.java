/*
 * Drives HomeActivity's out-of-stock page under Robolectric against the server that StandInRule
 * starts, signed in as store 101. Each test opens the page, works the check boxes of its two lists
 * and the ShowDeactivateDialog, then checks both the rows' ticks and what the server now holds.
 * The helpers open, untick, click and refresh each wait with StandInRule.await until the UI has
 * settled, so they must run in that order: click only finds the dialog once untick has seen it
 * attached. onServer reads the server through call, a plain HTTP request, so those checks do not
 * go through the page's own code.
 */
package com.welnelor.neighbours.outOfStock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.utility.BuildConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/** Page 4 of HomeActivity (the header's 86 icon) against the stand-in, as store101 (store zone GMT-5:00). */
@RunWith(RobolectricTestRunner.class)
public class OutOfStockFragmentTest {

    /**
     * Dates are taken in this fixed offset and compared in UTC; if the store's date is D, midnight
     * of D+1 here is D+1 at 05:00:00 UTC.
     */
    private static final ZoneId STORE_ZONE = ZoneId.of("GMT-05:00");
    /**
     * withZone makes the formatter convert a ZonedDateTime to UTC before printing, with no zone
     * suffix, which is the form of the server's reactivateAfter string.
     */
    private static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    @Rule
    public StandInRule standIn = new StandInRule();

    private HomeActivity home;
    /**
     * Set by open() from OutOfStockFragment.getInstance() after the 86 icon is clicked.
     */
    private OutOfStockFragment page;

    @Test
    public void menuItemsAndModifiersLoadIntoTheTwoLists() throws Exception {
        open();
        // Seed order, with item row 3 and modifier row 3 unticked; later tests show item ids run
        // 101 + position (row 0 is 101, row 2 is 103, row 5 is 106).
        assertEquals("BLT Sandwich, Club Sandwich, Fries, -Onion Rings, Cola, Lager", rows(page.rvMenuItems));
        assertEquals("Extra bacon, Avocado, Cheese sauce, -Gluten-free bun", rows(page.rvMenuModifiers));
    }

    @Test
    public void untickingAnItemDeactivatesItForTheRestOfTheDay() throws Exception {
        open();
        // Unticking only opens the dialog; nothing reaches the server until a dialog button is
        // clicked.
        untick(page.rvMenuItems, 0);
        click(R.id.btn_deactivate);
        JsonObject item = onServer("items", 101);
        assertFalse(item.get("isActive").getAsBoolean());
        // With no option picked, reactivateAfter is the start of the next store day; for store
        // date D that is D+1 at 05:00:00 UTC.
        assertEquals(UTC.format(LocalDate.now(STORE_ZONE).plusDays(1).atStartOfDay(STORE_ZONE)), item.get("reactivateAfter").getAsString());
        assertTrue(rows(page.rvMenuItems).startsWith("-BLT Sandwich, Club Sandwich"));
    }

    @Test
    public void untickingAModifierDeactivatesThatModifier() throws Exception {
        open();
        untick(page.rvMenuModifiers, 1);
        click(R.id.btn_deactivate);
        assertFalse(onServer("modifiers", 102).get("isActive").getAsBoolean());
        // Modifier 102 and item 102 share an id but are separate records, so deactivating the
        // modifier leaves the item active.
        assertTrue(onServer("items", 102).get("isActive").getAsBoolean());
        assertEquals("Extra bacon, -Avocado, Cheese sauce, -Gluten-free bun", rows(page.rvMenuModifiers));
    }

    @Test
    public void untilASelectedDateAndIndefinitelySendTheirReactivateAfter() throws Exception {
        open();
        LocalDate day = LocalDate.now(STORE_ZONE).plusDays(5);
        untick(page.rvMenuModifiers, 0);
        // Choosing the date option opens a DatePickerDialog, which ShadowDialog returns as the
        // latest dialog shown.
        click(R.id.rb_deactive_selected_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so May (5) is passed as 4.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker must have closed before the dialog's deactivate button is clicked.
        StandInRule.await(() -> !picker.isShowing());
        click(R.id.btn_deactivate);
        // Expected value is midnight of the chosen day in the store zone, i.e. 05:00:00 UTC on
        // that day.
        assertEquals(UTC.format(day.atStartOfDay(STORE_ZONE)), onServer("modifiers", 101).get("reactivateAfter").getAsString());

        // A second deactivation on the same page: row 5 is Lager, item 106.
        untick(page.rvMenuItems, 5);
        click(R.id.rb_deactive_indefinitely);
        click(R.id.btn_deactivate);
        JsonObject item = onServer("items", 106);
        assertFalse(item.get("isActive").getAsBoolean());
        // Deactivating indefinitely sends an empty reactivateAfter string.
        assertEquals("", item.get("reactivateAfter").getAsString());
    }

    @Test
    public void cancellingPutsTheTickBack() throws Exception {
        open();
        untick(page.rvMenuItems, 2);
        // Cancel sends no call: item 103 stays active on the server and its box is ticked again.
        click(R.id.btn_cancel_deactivation);
        assertTrue(onServer("items", 103).get("isActive").getAsBoolean());
        assertTrue(checkBox(page.rvMenuItems, 2).isChecked());
    }

    @Test
    public void tickingAnInactiveOneReactivatesItAtOnce() throws Exception {
        open();
        // Ticking an unticked row sends the reactivation at once, with no dialog; the progress
        // overlay going GONE marks the answer.
        checkBox(page.rvMenuItems, 3).performClick();
        StandInRule.await(() -> page.llProgressView.getVisibility() == View.GONE);
        checkBox(page.rvMenuModifiers, 3).performClick();
        StandInRule.await(() -> page.llProgressView.getVisibility() == View.GONE);
        // Null shows that no dialog was shown during the whole test.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(onServer("items", 104).get("isActive").getAsBoolean());
        assertTrue(onServer("modifiers", 104).get("isActive").getAsBoolean());
        assertEquals("Extra bacon, Avocado, Cheese sauce, Gluten-free bun", rows(page.rvMenuModifiers));
        assertEquals("BLT Sandwich, Club Sandwich, Fries, Onion Rings, Cola, Lager", rows(page.rvMenuItems));
    }

    @Test
    public void theHeadersRefreshReloadsBothLists() throws Exception {
        open();
        // These changes go straight to the server, so the lists show them only after a reload.
        call("V2/storeMenu/ActiveInactiveItems", "{\"itemId\":105,\"isActive\":false,\"reactivateAfter\":\"\"}");
        call("Customizations/UpdateCustomizationItem", "{\"id\":101,\"isActive\":false,\"reactivateAfter\":\"\"}");
        // refresh returns only once both lists have new adapters, so the rows read next come from
        // the reloaded data.
        refresh();
        assertEquals("BLT Sandwich, Club Sandwich, Fries, -Onion Rings, -Cola, Lager", rows(page.rvMenuItems));
        assertEquals("-Extra bacon, Avocado, Cheese sauce, -Gluten-free bun", rows(page.rvMenuModifiers));
    }

    @Test
    public void failuresShowTheServersMessageAndA401LogsInAgain() throws Exception {
        open();
        AppComman app = AppComman.getInstance(home);
        // A store id other than the signed-in one makes the server answer with an error, whose
        // message the header shows in textNetworkStatus.
        app.setStoreId("102");
        home.findViewById(R.id.imgRefreshIcon).performClick();
        TextView status = home.findViewById(R.id.textNetworkStatus);
        StandInRule.await(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("Store 102 is not the signed-in store.", status.getText().toString());

        app.setStoreId("101");
        // The expired token gets a 401; the app signs in again and stores a new token, which the
        // await watches for.
        app.setToken("expired");
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> !app.getToken().equals("expired"));
        // With the new session a refresh loads all six items again.
        refresh();
        assertEquals(6, page.rvMenuItems.getAdapter().getItemCount());
    }

    @Test
    public void aChangeAnsweredAfterAReloadBeganMarksItsOwnRow() throws Exception {
        open();
        // Onion Rings and the gluten-free bun are ticked; both changes are answered before the header's refresh is.
        checkBox(page.rvMenuItems, 3).performClick();
        checkBox(page.rvMenuModifiers, 3).performClick();
        // Polls the server itself, for up to 10 seconds, until both reactivations have arrived.
        long end = System.currentTimeMillis() + 10000;
        while (!onServer("items", 104).get("isActive").getAsBoolean() || !onServer("modifiers", 104).get("isActive").getAsBoolean()) {
            assertTrue("not sent", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        Thread.sleep(500);
        refresh();
        // After the reload both rows stay ticked.
        assertEquals("BLT Sandwich, Club Sandwich, Fries, Onion Rings, Cola, Lager", rows(page.rvMenuItems));
        assertEquals("Extra bacon, Avocado, Cheese sauce, Gluten-free bun", rows(page.rvMenuModifiers));
    }

    private void open() throws Exception {
        // Signing in comes first so that the activity starts with a session.
        StandInRule.signIn(RuntimeEnvironment.getApplication(), "store101@swipe.by", "Tablet101!");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.img86Icon).performClick();
        page = OutOfStockFragment.getInstance();
        // Waits for both adapters and for 6 and 4 attached rows, the seed counts; rows() and
        // checkBox() read children by index, so every row must be attached.
        StandInRule.await(() -> page.rvMenuItems.getAdapter() != null && page.rvMenuModifiers.getAdapter() != null
                && page.rvMenuItems.getChildCount() == 6 && page.rvMenuModifiers.getChildCount() == 4);
    }

    private void refresh() throws Exception {
        // The old adapters are kept so the wait can compare identities; waiting only for the
        // overlay to be GONE could pass before the reload starts.
        RecyclerView.Adapter<?> items = page.rvMenuItems.getAdapter(), modifiers = page.rvMenuModifiers.getAdapter();
        home.findViewById(R.id.imgRefreshIcon).performClick();
        StandInRule.await(() -> page.llProgressView.getVisibility() == View.GONE && page.rvMenuItems.getAdapter() != items
                && page.rvMenuModifiers.getAdapter() != modifiers);
    }

    /** Each row as its name, with "-" before an unticked one. */
    private static String rows(RecyclerView list) throws Exception {
        // Waits for layout to finish so that the children show the current data.
        StandInRule.await(() -> !list.isLayoutRequested());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (i > 0) out.append(", ");
            // An unticked row reads, for example, "-Onion Rings".
            if (!((CheckBox) row.findViewById(R.id.cb_item_menu_selection)).isChecked()) out.append('-');
            out.append(((TextView) row.findViewById(R.id.tv_item_menu_name)).getText());
        }
        return out.toString();
    }

    private static CheckBox checkBox(RecyclerView list, int position) throws Exception {
        StandInRule.await(() -> !list.isLayoutRequested());
        // position is a child index, so this relies on every row being attached, as open() checks.
        return list.getChildAt(position).findViewById(R.id.cb_item_menu_selection);
    }

    /** Unticks the row's box, which opens ShowDeactivateDialog. */
    private void untick(RecyclerView list, int position) throws Exception {
        checkBox(list, position).performClick();
        // The dialog is found by its tag "dialog"; its view must exist too, since click() reads
        // it.
        StandInRule.await(() -> home.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ShowDeactivateDialog
                && ((ShowDeactivateDialog) home.getSupportFragmentManager().findFragmentByTag("dialog")).getView() != null);
    }

    /** Clicks a view of the open ShowDeactivateDialog and waits for its call, if any. */
    private void click(int id) throws Exception {
        ShowDeactivateDialog dialog = (ShowDeactivateDialog) home.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getView().findViewById(id).performClick();
        // If the click sends no call, the overlay stays GONE and the wait returns at once.
        StandInRule.await(() -> page.llProgressView.getVisibility() == View.GONE);
    }

    /** The item or modifier as the stand-in now holds it. */
    private JsonObject onServer(String list, int id) throws Exception {
        // Items are fetched by POST with categoryId 0 and modifiers by GET with storeId in the
        // query.
        JsonArray data = list.equals("items")
                ? call("V2/storeMenu/GetCategoryItems", "{\"storeId\":101,\"categoryId\":0}").getAsJsonArray("data")
                : call("Customizations/GetCustomizationsItems?storeId=101", null).getAsJsonArray("data");
        for (JsonElement e : data) {
            // Item entries wrap the record under "item"; modifier entries are the record itself.
            JsonObject x = list.equals("items") ? e.getAsJsonObject().getAsJsonObject("item") : e.getAsJsonObject();
            if (x.get("id").getAsInt() == id) return x;
        }
        // An id not found fails the test, naming the list and the id.
        throw new AssertionError(list + " " + id);
    }

    /** A call to the stand-in with the stored session, POST when it has a body. */
    private JsonObject call(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BuildConfig.API_BASE_LIVE_URL + path).openConnection();
        // Uses whatever token AppComman holds now, so after a new sign-in these calls use the new
        // token.
        c.setRequestProperty("Authorization", "Bearer " + AppComman.getInstance(RuntimeEnvironment.getApplication()).getToken());
        if (body != null) {
            // POST only when there is a body; otherwise the connection's default GET is used.
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reads the whole body as one UTF-8 JSON object; an error status makes getInputStream
        // throw, which fails the test.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
