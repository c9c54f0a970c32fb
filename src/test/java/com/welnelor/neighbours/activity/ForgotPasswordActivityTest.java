/*
 * Walks the forgot-password screen the way a user reaches it. Each test opens login, taps the
 * forgot-password link, and builds ForgotPasswordActivity from the exact intent login started.
 * send types an address into the user-name field, taps the submit button and drains the main
 * looper so that field errors and dialogs are in place before any assertion. Dialog text is read
 * through LoginActivityTest.awaitDialog, which the login tests share.
 */
package com.welnelor.neighbours.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.welnelor.neighbours.R;
import com.welnelor.neighbours.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Forgot password, opened from the login screen, against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    /**
     * StandInRule supplies the server that the screen's requests reach for each test.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aKnownEmailGetsTheSuccessDialogWhichClosesTheScreen() throws Exception {
        ForgotPasswordActivity forgot = openForgotPassword();
        send(forgot, "store101@swipe.by");
        // The success text arrives only after the server has answered, so the dialog is awaited
        // rather than read at once.
        assertEquals(forgot.getString(R.string.LBL_FORGOT_SUCCESS_MESSAGE), LoginActivityTest.awaitDialog(null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissing the dialog and finishing the screen are both posted to the main looper, so it
        // is drained before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void emptyInvalidAndUnknownEmailsAreRefusedAndTheBackArrowReturns() throws Exception {
        ForgotPasswordActivity forgot = openForgotPassword();
        EditText email = forgot.findViewById(R.id.et_user_name);
        // A lone space counts as empty: the field gets the fill-in error rather than the format
        // error.
        send(forgot, " ");
        assertEquals(forgot.getString(R.string.LBL_PLEASE_FILL_IN_YOUR_EMAIL), email.getError().toString());
        // A value with no @ and domain passes the empty check but fails the format check.
        send(forgot, "store101");
        assertEquals(forgot.getString(R.string.LBL_PLEASE_ENTER_A_VALID_EMAIL), email.getError().toString());
        // A well-formed address that the server does not know passes both local checks, and the
        // server's refusal text comes back in a dialog.
        send(forgot, "nobody@swipe.by");
        assertEquals("No account is registered with this e-mail address.", LoginActivityTest.awaitDialog(null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the success dialog, dismissing this one leaves the screen open for another try.
        assertFalse(forgot.isFinishing());
        forgot.findViewById(R.id.ib_back_image_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forgot.isFinishing());
    }

    private static ForgotPasswordActivity openForgotPassword() {
        LoginActivity login = LoginActivityTest.openLogin();
        login.findViewById(R.id.tv_forgot_password).performClick();
        // getNextStartedActivity returns the intent that the link fired, and checking its target
        // class proves the link's wiring before that same intent is reused.
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist when it is returned.
        return Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();
    }

    private static void send(ForgotPasswordActivity forgot, String email) {
        ((EditText) forgot.findViewById(R.id.et_user_name)).setText(email);
        forgot.findViewById(R.id.btForgotPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
