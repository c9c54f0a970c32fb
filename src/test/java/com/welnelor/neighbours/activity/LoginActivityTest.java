/*
 * Drives the app from SplashActivity into LoginActivity under Robolectric, types into the
 * user-name and password fields, clicks login, and then polls with StandInRule.await until the
 * asynchronous reply has started the next activity or shown a dialog. The tests check what
 * AppComman stores after a login, how empty fields, wrong credentials and a role not meant for the
 * store are refused, how the permission request is answered, and how an expired token is replaced.
 * The static helpers openLogin, logIn, awaitNext and awaitDialog are also used by
 * MultiStoreLoginActivityTest. freshDatabase clears the database singleton before each test.
 */
package com.welnelor.neighbours.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.SplashActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Logging in from the start (SplashActivity → LoginActivity) against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The rule is applied around every test, and the tests call its static signIn and await
     * helpers.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The Robolectric application, used as the Context for AppComman and ServiceGenerator.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Clears the database singleton that an earlier test may have left set.
        SwipeByDatabase.INSTANCE = null;
    }

    @Test
    public void bareUserNameLogsTheTabletInAndOpensHome() throws Exception {
        // openLogin has already consumed the permission-screen intent, so the next started
        // activity that awaitNext reads comes from the login itself.
        LoginActivity login = openLogin();
        // The user name has no domain, yet the test expects the stored e-mail to be this name with
        // a domain added.
        logIn(login, "store101", "Tablet101!");
        // Home opens only once the stand-in has taken the last-seen report.
        assertEquals(HomeActivity.class.getName(), awaitNext(login).getComponent().getClassName());
        // The credentials, role and store id are read back from AppComman, where the login left
        // them.
        AppComman app = AppComman.getInstance(context);
        assertTrue(app.isUserLogIn());
        assertEquals("store101@swipe.by", app.getEmail());
        assertEquals("Tablet101!", app.getPassword());
        assertEquals("StoreTabletAdmin", app.getRole());
        assertEquals("101", app.getStoreId());
        // A later request through ServiceGenerator must still succeed, which shows the login left
        // a usable session on the server.
        assertEquals(200, ServiceGenerator.createService(context, SwipeByService.class, "").GetStoreOfflineStatus().execute().code());
    }

    @Test
    public void storeAdminWithOneStoreIsLoggedInWithThatStore() throws Exception {
        // An admin of a single store skips the store choice and goes straight to Home, with that
        // store's id stored.
        LoginActivity login = openLogin();
        logIn(login, "manager@harbourfoods.test", "Manager2024!");
        assertEquals(HomeActivity.class.getName(), awaitNext(login).getComponent().getClassName());
        assertEquals("102", AppComman.getInstance(context).getStoreId());
    }

    @Test
    public void emptyFieldsWrongCredentialsAndOtherRolesAreRefused() throws Exception {
        LoginActivity login = openLogin();
        // Both fields are fetched once, so the error that each click sets can be read afterwards.
        EditText user = login.findViewById(R.id.et_user_name);
        EditText password = login.findViewById(R.id.et_password);
        // With both fields empty, the test expects the user-name error.
        logIn(login, "", "");
        assertEquals(login.getString(R.string.LBL_PLEASE_FILL_IN_YOUR_EMAIL), user.getError().toString());
        // With only the password empty, the password field carries its own error.
        logIn(login, "store101", "");
        assertEquals(login.getString(R.string.LBL_PLEASE_ENTER_YOUR_PASSWORD), password.getError().toString());

        // A wrong password is refused by the server, so the message arrives later as a dialog.
        // Passing null means any dialog is accepted.
        logIn(login, "store101", "wrong");
        assertEquals("The e-mail address or password is incorrect.", awaitDialog(null));
        // Kept so that the next awaitDialog waits for a newer dialog instead of returning this
        // one's message again.
        Dialog wrong = ShadowDialog.getLatestDialog();
        // A valid account whose role is not a store role is refused with a different message.
        logIn(login, "courier@harbourfoods.test", "Courier1!");
        assertEquals(login.getString(R.string.LBL_YOUR_CREDENTIALS_ARE_NOT_VALID_FOR_STORE), awaitDialog(wrong));
        // After both refusals nothing is marked as logged in, and no activity was started.
        assertFalse(AppComman.getInstance(context).isUserLogIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void grantingTheRequestedPermissionsSendsNobodyToSettings() throws Exception {
        LoginActivity login = openLogin();
        // The permissions that LoginActivity requested when it opened.
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        // The permissions that the manifest declares, as reported by PackageManager.
        List<String> declared = Arrays.asList(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The system grants what the user allows only for permissions the manifest declares.
        int[] results = new int[request.requestedPermissions.length];
        // Entries left at 0 equal PERMISSION_GRANTED, and only undeclared permissions are set to
        // denied. For example, three requested permissions of which the second is undeclared give
        // {0, -1, 0}.
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (declared.contains(permission)) {
                // Also grants the permission on the shadow application, so later permission checks
                // agree with the result array.
                shadowOf(context).grantPermissions(permission);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        // Delivers the results to the activity the way the system would after the permission
        // screen.
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // With every declared permission granted, no dialog appears and no further screen, such as
        // settings, is started.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void a401LogsInAgainAndTheNextCallCarriesTheNewToken() throws Exception {
        // Stores a valid login first, so that SplashActivity routes to Home, and then replaces the
        // token with one the server will not accept.
        StandInRule.signIn(context, "store101@swipe.by", "Tablet101!");
        AppComman.getInstance(context).setToken("expired");
        // SplashActivity picks the next screen from the stored login, and Home is built from the
        // intent it started.
        Intent next = shadowOf(Robolectric.setupActivity(SplashActivity.class)).getNextStartedActivity();
        Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Home's first calls answer 401; Utils.LoginAgain logs in again with the stored e-mail and store.
        StandInRule.await(() -> !"expired".equals(AppComman.getInstance(context).getToken()));
        // The login that follows the 401 keeps the same store.
        assertEquals("101", AppComman.getInstance(context).getStoreId());
        // The replaced token is accepted by the next request.
        assertEquals(200, ServiceGenerator.createService(context, SwipeByService.class, "").GetStoreOfflineStatus().execute().code());
    }

    /**
     * Builds LoginActivity from the intent that SplashActivity started, then takes the
     * permission-screen intent off the queue so that callers see only later starts.
     */
    static LoginActivity openLogin() {
        Intent next = shadowOf(Robolectric.setupActivity(SplashActivity.class)).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The system's permission screen, which LoginActivity opens first.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(login).getNextStartedActivity().getAction());
        return login;
    }

    /**
     * Sets both fields and clicks login, then runs the main looper so the click handler and field
     * checks run. Replies from the server may come later, which is why awaitNext and awaitDialog
     * poll.
     */
    static void logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Peeks while polling so nothing is consumed, then consumes the intent once it is present so
     * it leaves the queue.
     */
    static Intent awaitNext(Activity activity) throws InterruptedException {
        StandInRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The message of the next dialog shown after the given one. */
    static String awaitDialog(Dialog previous) throws InterruptedException {
        // Compares by identity with the previous dialog, so a dialog shown earlier is never
        // returned again. The message is read from the platform's android.R.id.message view.
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
