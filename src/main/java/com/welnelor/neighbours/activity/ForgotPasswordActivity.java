/*
 * Lets a user request a password reset for an email address and reports the server's answer in a
 * dialog. The window is set up in attachBaseContext, applyOverrideConfiguration and onCreate.
 * Views are then bound so that clicks reach setBtForgotPassword and ib_back_image_button. A submit
 * is checked locally first, and only then does forgotPassword hide the keyboard, check
 * connectivity, show the progress overlay and enqueue an asynchronous request. The callback hides
 * the overlay again and picks the dialog from the response: success text, the server's exception
 * message, or a generic server error.
 */
package com.welnelor.neighbours.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiEntity.ForgotPasswordEntity;
import com.welnelor.neighbours.restAPI.ApiResponse.CommonResponse;
import com.welnelor.neighbours.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
Forgot Password screen: sends a password reset request for the entered email
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.btForgotPassword)
    Button btForgotPassword;
    @BindView(R.id.llProgressView)
    LinearLayoutCompat llProgressView;
    @BindView(R.id.imgRefreshIcon)
    ImageView ib_setting_button;
    @BindView(R.id.ib_back_image_button)
    ImageView ib_back_image_button;
    @BindView(R.id.tv_title_header)
    AppCompatTextView tvHeaderTitle;
    /**
     * Holds the most recently enqueued reset request; each submit that passes validation and the
     * connectivity check overwrites it.
     */
    Call call;

    //In this method we apply the configured language to the base context
    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before super.attachBaseContext so that the activity's base context, and therefore
        // every resource lookup, uses the configured language.
        newBase = Utils.SetLanguageConfig(newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override goes straight to super untouched.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Copying the base context's configuration keeps the language applied in
            // attachBaseContext, which the incoming override would otherwise replace. Only the
            // incoming uiMode is put back afterwards.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //dismiss the keyguard when the screen is shown
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // ButterKnife.bind searches the views of the window's content, so it must come after
        // setContentView or the required-view lookups fail.
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        ib_back_image_button.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the icon's space in the header, so the header's layout
        // stays the same while only the back button can be used.
        ib_setting_button.setVisibility(View.INVISIBLE);

        tvHeaderTitle.setText(getString(R.string.LBL_SUBMIT));
    }

    @OnClick(R.id.ib_back_image_button)
    void ib_back_image_button() {
        onBackPressed();
    }

    @OnClick(R.id.btForgotPassword)
    void setBtForgotPassword() {
        String userName = etUserName.getText().toString().trim();
        // The empty check comes first, so a blank field gets the fill-in message rather than the
        // invalid-email message. Either error returns early with the error shown on the field and
        // no request sent.
        if (userName.isEmpty()) {
            etUserName.setError(getString(R.string.LBL_PLEASE_FILL_IN_YOUR_EMAIL));
            return;
        } else if (!AppComman.getInstance(this).isEmailValid(userName)) {
            etUserName.setError(getString(R.string.LBL_PLEASE_ENTER_A_VALID_EMAIL));
            return;
        }
        forgotPassword(userName);
    }

    /*
    Following method sends the forgot password request with the given email id,
    then shows a success dialog, otherwise shows an error dialog.
    */
    private void forgotPassword(String userName) {
        AppComman.getInstance(this).onHideKeyboard(this);
        // When offline, only the connection error dialog is shown; the progress overlay never
        // appears and no request is made.
        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            llProgressView.setVisibility(View.VISIBLE);
            ForgotPasswordEntity forgotPasswordEntity = new ForgotPasswordEntity(userName);
            SwipeByService apiService = ServiceGenerator.createService(this, SwipeByService.class, "");
            call = apiService.ForgotPassword(forgotPasswordEntity);
            // The request runs off the main thread and Retrofit on Android delivers these
            // callbacks on the main thread, which is why they can touch views directly.
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The overlay is hidden before any branch, so it is cleared whatever the
                    // response holds.
                    llProgressView.setVisibility(View.GONE);
                    // A null body, as Retrofit returns for a non-2xx status, falls through to the
                    // generic server error.
                    if (response.body() != null) {
                        CommonResponse object = ((CommonResponse) response.body());
                        // A successful result uses a different dialog helper with the fixed
                        // success text. An unsuccessful one shows whatever exception message the
                        // server supplied.
                        if (object.isSuccess()) {
                            AppComman.getInstance(ForgotPasswordActivity.this).showDialogFinish(ForgotPasswordActivity.this, getString(R.string.LBL_FORGOT_SUCCESS_MESSAGE));
                        } else {
                            AppComman.getInstance(ForgotPasswordActivity.this).showDialog(ForgotPasswordActivity.this, object.getExceptionMessage());
                        }
                    } else {
                        AppComman.getInstance(ForgotPasswordActivity.this).showDialog(ForgotPasswordActivity.this, getString(R.string.LBL_SERVER_ERROR));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Reached on transport failures or when the response cannot be converted; the
                    // overlay is hidden and the same generic server error is shown.
                    llProgressView.setVisibility(View.GONE);
                    AppComman.getInstance(ForgotPasswordActivity.this).showDialog(ForgotPasswordActivity.this, getString(R.string.LBL_SERVER_ERROR));
                }
            });
        } else {
            AppComman.getInstance(this).showDialog(this, getString(R.string.LBL_INTERNET_CONNECTION_ERROR));
        }
    }
}
