/*
 * Logs in through LoginActivity as an account with several stores, checks that the login hands off
 * to MultiStoreLoginActivity, and builds that screen from the returned intent. One test picks the
 * second listed store and confirms that Home opens with that store's id, both in AppComman and in
 * the session the server then answers for. The other test checks that the back button returns to
 * LoginActivity. The login steps reuse LoginActivityTest's static helpers.
 */
package com.welnelor.neighbours.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.StandInRule;
import com.welnelor.neighbours.database.SwipeByDatabase;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A store admin with several stores logs in and chooses one (LoginActivity → MultiStoreLoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class MultiStoreLoginActivityTest {

    /**
     * Applied around every test; awaitNext polls through its static await.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Clears the database singleton that an earlier test may have left set.
        SwipeByDatabase.INSTANCE = null;
    }

    @Test
    public void theChosenStoreIsLoggedInAndHomeOpens() throws Exception {
        // The store-choice screen, built from the intent that the login started.
        MultiStoreLoginActivity choice = Robolectric.buildActivity(MultiStoreLoginActivity.class, logInAsOwner()).setup().get();
        assertEquals("Harbour Foods Group", ((TextView) choice.findViewById(R.id.tv_conglomerate_name)).getText().toString());
        RecyclerView stores = choice.findViewById(R.id.rv_multi_stores);
        // The account has three stores, and the one at index 1 is the one chosen below.
        assertEquals(3, stores.getAdapter().getItemCount());
        assertEquals("Harbour Deli Brooklyn", ((TextView) stores.getChildAt(1).findViewById(R.id.tv_item_store_name)).getText().toString());
        // The row is clicked first, so that the select button has a chosen store to submit.
        stores.getChildAt(1).findViewById(R.id.ll_main).performClick();
        choice.findViewById(R.id.btn_select_store).performClick();
        // awaitNext polls because switching to the chosen store goes through the server
        // asynchronously.
        assertEquals(HomeActivity.class.getName(), LoginActivityTest.awaitNext(choice).getComponent().getClassName());
        assertEquals("102", AppComman.getInstance(context).getStoreId());
        // The session the stand-in now holds is the chosen store's.
        assertEquals(102, ServiceGenerator.createService(context, SwipeByService.class, "")
                .GetStoreOfflineStatus().execute().body().getStoreSettings().getStoreId());
    }

    @Test
    public void goingBackReturnsToLogin() throws Exception {
        MultiStoreLoginActivity choice = Robolectric.buildActivity(MultiStoreLoginActivity.class, logInAsOwner()).setup().get();
        choice.findViewById(R.id.btn_go_back).performClick();
        // Going back starts LoginActivity, which is read from the started-activity queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the intent that the owner's login started, after asserting that it targets
     * MultiStoreLoginActivity.
     */
    private static Intent logInAsOwner() throws InterruptedException {
        LoginActivity login = LoginActivityTest.openLogin();
        LoginActivityTest.logIn(login, "owner@harbourfoods.test", "Owner2024!");
        Intent choice = LoginActivityTest.awaitNext(login);
        assertEquals(MultiStoreLoginActivity.class.getName(), choice.getComponent().getClassName());
        return choice;
    }
}
