/*
 * Drives the store sign-in screen: it pre-fills saved credentials, checks the form, and posts a
 * login request whose response decides the next step. A login is accepted only for the two store
 * admin roles, and the user's profile and server token are then saved through the AppComman
 * singleton. A store admin signing in without a store id goes through a store lookup, which either
 * repeats the login with the single store's id or hands off to the store picker or home screen.
 * Every other accepted login calls the last-seen update, which opens the home screen on success.
 * The shared call field holds the request started last, so it can be cancelled on destroy or
 * before the last-seen request.
 */
package com.welnelor.neighbours.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.Infrastructure.MyPreference;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.database.SwipeByDatabase;
import com.welnelor.neighbours.database.SwipeByObjectViewModel;
import com.welnelor.neighbours.models.MultiStoresModelResponse;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiEntity.LoginEntity;
import com.welnelor.neighbours.restAPI.ApiObject.LoginObject;
import com.welnelor.neighbours.restAPI.ApiResponse.LoginResponse;
import com.welnelor.neighbours.restAPI.ApiResponse.UpdateOrderLastSeenResponse;
import com.welnelor.neighbours.utility.BuildConfig;
import com.welnelor.neighbours.utility.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.tv_title_header)
    AppCompatTextView tvHeaderTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    AppCompatEditText etPassowrd;
    @BindView(R.id.btLogin)
    Button btnLogin;
    @BindView(R.id.llProgressView)
    LinearLayoutCompat llProgressView;
    /**
     * Holds the Retrofit request started most recently by login, checkMultiStore or
     * UpdateStoreLastSeenProcess; each new request overwrites it, and onDestroy cancels whatever
     * it points to at that moment.
     */
    Call call;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * AskMarshMallowPermissions; answers with any other code are ignored there.
     */
    final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    /**
     * Request code used when opening this app's page in system settings from the permission
     * dialog.
     */
    private static final int REQUEST_APP_DETAILS = 123;
    @BindView(R.id.imgRefreshIcon)
    ImageView ib_setting_button;
    @BindView(R.id.image_log_out)
    AppCompatTextView image_log_out;
    /**
     * Activity-scoped view model, obtained in onCreate after the views are bound.
     */
    public SwipeByObjectViewModel loginObjectModel;
    /**
     * Store id set in checkMultiStore when the account has exactly one store; it is turned into a
     * string before being saved and resent.
     */
    private int storeId;
    /**
     * Requested from the same provider with the same class as loginObjectModel, so both fields
     * refer to one view model instance; clearDataBase uses it to empty the stored order tables.
     */
    public SwipeByObjectViewModel historyObjectViewModel;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Utils.SetLanguageConfig before any resource is read, so
        // strings loaded later come from that configuration.
        super.attachBaseContext(Utils.SetLanguageConfig(newBase));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's current configuration into the override but restores the
        // requested uiMode, so only the day/night mode is overridden and the configuration set up
        // in attachBaseContext is kept; a null override is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and dismisses the keyguard while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // every bound field is null until it runs.
        ButterKnife.bind(this);
        tvHeaderTitle.setText(getString(R.string.LBL_LOG_IN));
        // The refresh icon and log-out text share the header layout but have no use before login.
        ib_setting_button.setVisibility(View.GONE);
        image_log_out.setVisibility(View.GONE);
        // Asks for a push token early so that login can usually send a saved one.
        Utils.GetPushNotificationToken(LoginActivity.this);
        // The saved password and email are shown so a returning user can log in again with one
        // tap.
        etPassowrd.setText(AppComman.getInstance(getApplicationContext()).getPassword());
        // An email ending in the fixed domain suffix is shown without it, because setBtnLogin
        // appends the suffix again to any name without an @.
        if (AppComman.getInstance(getApplicationContext()).getEmail().contains("@swipe.by")) {
            String sEmail = AppComman.getInstance(getApplicationContext()).getEmail().replace("@swipe.by", "");
            etUserName.setText(sEmail);
        } else {
            etUserName.setText(AppComman.getInstance(getApplicationContext()).getEmail());
        }
        loginObjectModel = new ViewModelProvider(this).get(SwipeByObjectViewModel.class);
        historyObjectViewModel = new ViewModelProvider(this).get(SwipeByObjectViewModel.class);
        // Runtime permission requests exist only from API 23, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AskMarshMallowPermissions();
        }
    }

    @OnClick({R.id.tv_forgot_password})
    void tv_forgot_password() {
        startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
    }

    @OnClick(R.id.ib_back_image_button)
    void ib_back_image_button() {
        onBackPressed();

    }

    /**
     * Checks the form and starts a login with an empty store id, which tells the success branch
     * that no store has been chosen yet.
     */
    @OnClick(R.id.btLogin)
    void setBtnLogin() {
        Log.i("envirnoment===>", "Live");
        String sEmail = etUserName.getText().toString().trim();
        String sPwd = etPassowrd.getText().toString().trim();
        // An empty name is reported first; the password is only checked once a name is present, so
        // just one field shows an error at a time.
        if (sEmail.isEmpty()) {
            etUserName.setError(getString(R.string.LBL_PLEASE_FILL_IN_YOUR_EMAIL));
        } else if (sPwd.isEmpty()) {
            etPassowrd.setError(getString(R.string.LBL_PLEASE_ENTER_YOUR_PASSWORD));
        } else {
            // A bare user name gets the fixed domain suffix appended, while any input already
            // holding an @ is sent as typed.
            if (!sEmail.contains("@"))
                sEmail = sEmail + "@swipe.by";

            // Replaces each dotless i (U+0131) with an ordinary i before sending, so a name typed
            // with that letter matches the stored account.
            login(sEmail.replace("\u0131", "i"), sPwd, "");
        }
    }

    /**
     * Posts the credentials together with the device push token; storeId is empty on the first
     * attempt and holds the chosen store on the repeat from checkMultiStore, which changes how the
     * success branch continues.
     */
    private void login(String sEmail, String sPwd, String storeId) {
        // Hides the keyboard so the progress view and any dialog are not covered.
        AppComman.getInstance(LoginActivity.this).onHideKeyboard(LoginActivity.this);
        if (AppComman.getInstance(LoginActivity.this).isConnectingToInternet(LoginActivity.this)) {
            llProgressView.setVisibility(View.VISIBLE);
            // The login service is built with an empty third argument, whereas the later requests
            // pass the push token or the Bearer server token.
            SwipeByService swipeByService = ServiceGenerator.createService(LoginActivity.this, SwipeByService.class, "");
            String token = AppComman.getInstance(LoginActivity.this).getDeviceToken();
            // A missing push token is sent as an empty string, so the entity never carries null.
            if (token == null) {
                token = "";
            }
            LoginEntity loginEntity = new LoginEntity(sEmail, sPwd, token, "Android", storeId);
            call = swipeByService.login(loginEntity);
            Utils.d("loginResponse" + call.request().url());
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Runs on every response, whether or not a body arrived, before the result is
                    // inspected.
                    ServiceGenerator.RemoveHttpClient();
                    llProgressView.setVisibility(View.GONE);
                    // A null body, which Retrofit gives for a non-success status, shows the
                    // generic server error.
                    if (response.body() != null) {
                        LoginResponse loginRespose = (LoginResponse) response.body();
                        if (loginRespose.isSuccess()) {
                            // Only the roles storeAdmin and StoreTabletAdmin, compared without
                            // regard to case, are accepted; any other or missing role shows the
                            // not-valid-for-store dialog and saves nothing.
                            LoginObject loginObject = loginRespose.getLoginObject();
                            //checking condition role is store admin or storeTablet admin
                            if (loginObject.getRole() != null && ((loginObject.getRole().toLowerCase().equalsIgnoreCase("storeAdmin".toLowerCase())) || loginObject.getRole().toLowerCase().equalsIgnoreCase("StoreTabletAdmin".toLowerCase()))) {
                                //save LoginObject data in sharePrefer for later use
                                AppComman.getInstance(LoginActivity.this).setUserLogin(loginObject.getId());
                                // The email saved here is the one returned by the server, and
                                // checkMultiStore resends it on the repeated login.
                                AppComman.getInstance(LoginActivity.this).setEmail(loginObject.getEmail());
                                // Saves the field text untrimmed; this saved value is what
                                // checkMultiStore resends as the password.
                                AppComman.getInstance(LoginActivity.this).setPassword(etPassowrd.getText().toString());
                                AppComman.getInstance(LoginActivity.this).setFirstName(loginObject.getFirstName());
                                AppComman.getInstance(LoginActivity.this).setLastName(loginObject.getLastName());
                                AppComman.getInstance(LoginActivity.this).setPhone(loginObject.getPhone());
                                // This server token is what UpdateStoreLastSeenProcess later sends
                                // in Bearer form.
                                AppComman.getInstance(LoginActivity.this).setToken(loginObject.getToken());
                                AppComman.getInstance(LoginActivity.this).setRole(loginObject.getRole());
                                //set store or tablet number
                                if (storeId.isEmpty()) {
                                    // On the repeated login the store id was already saved by
                                    // checkMultiStore, so the server's store id is stored only on
                                    // the first attempt.
                                    AppComman.getInstance(LoginActivity.this).setStoreId(loginObject.getStoreId());
                                }
                                // Resets the saved time interval to the constant default on every
                                // successful login.
                                AppComman.getInstance(LoginActivity.this).setTimeIntervalValue(MyPreference.ConstantTimeIntervalValue);
                                Utils.d(":LI:" + AppComman.getInstance(LoginActivity.this).getTimeIntervalValue());
                                Utils.GetPushNotificationToken(getApplicationContext());
                                // A store admin on the first attempt goes to the store lookup; a
                                // tablet admin, or any repeat that carries a store id, goes
                                // straight to the last-seen update, so the lookup runs at most
                                // once per sign-in.
                                if (loginObject.getRole().toLowerCase().equalsIgnoreCase("storeAdmin".toLowerCase()) && storeId.isEmpty()) {
                                    checkMultiStore(loginObject.getId());
                                } else {
                                    UpdateStoreLastSeenProcess();
                                }
                            } else {
                                AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getResources().getString(R.string.LBL_YOUR_CREDENTIALS_ARE_NOT_VALID_FOR_STORE));
                            }
                        } else {
                            // A server-side failure shows the message the server sent.
                            AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, loginRespose.getExceptionMessage());
                        }
                    } else {
                        AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getString(R.string.LBL_SERVER_ERROR));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Network errors and cancelled requests arrive here and show the generic
                    // server error.
                    llProgressView.setVisibility(View.GONE);
                    AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getString(R.string.LBL_SERVER_ERROR));
                }
            });
        } else {
            // With no connection the request is not sent and the progress view stays hidden.
            AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getString(R.string.LBL_INTERNET_CONNECTION_ERROR));
        }
    }

    /**
     * Empties the four local order tables in the background, then continues with the same role and
     * store branching as the login success path, and finally closes both its own progress dialog
     * and the dialog passed in.
     */
    private void clearDataBase(LoginObject loginObject, String storeId, DialogInterface alertDialog) {
        // The AsyncTask keeps the deletes off the main thread, while onPreExecute and
        // onPostExecute run on it and may touch the dialogs.
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog dialog;

            @Override
            protected void onPreExecute() {
                dialog = new ProgressDialog(LoginActivity.this);
                Utils.showDialog(dialog, LoginActivity.this);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                //do a clear database
                historyObjectViewModel.deleteActiveOrderAll();
                historyObjectViewModel.deletePreOrderAll();
                historyObjectViewModel.deleteCompletedOrderAll();
                historyObjectViewModel.deleteOrderHistoryAll();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Same rule as in login: only a store admin with no store id yet goes to the store
                // lookup.
                if (loginObject.getRole().toLowerCase().equalsIgnoreCase("storeAdmin".toLowerCase()) && storeId.isEmpty()) {
                    checkMultiStore(loginObject.getId());
                } else {
                    UpdateStoreLastSeenProcess();
                }
                Utils.dismissDialog(dialog);
                alertDialog.dismiss();
            }
        }.execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whichever request call still holds when the activity is destroyed.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Fetches the user's store list and branches on its size: exactly one store repeats the login
     * with that store's id, several open the store picker with the whole response, and zero stores
     * or a missing data model open the home screen.
     */
    private void checkMultiStore(String userId) {
        AppComman.getInstance(LoginActivity.this).onHideKeyboard(LoginActivity.this);
        if (AppComman.getInstance(LoginActivity.this).isConnectingToInternet(LoginActivity.this)) {

            llProgressView.setVisibility(View.VISIBLE);
            SwipeByService swipeByService;
            String token = AppComman.getInstance(LoginActivity.this).getDeviceToken();
            if (token == null) {
                token = "";
            }
            // Here the device push token, not the server token, is passed to the service builder.
            swipeByService = ServiceGenerator.createService(LoginActivity.this, SwipeByService.class, token);
            call = swipeByService.getMultipleStores(userId);
            Utils.d("loginResponse" + call.request().url());
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    llProgressView.setVisibility(View.GONE);
                    // A 401 sends the user to log in again before the body is looked at; any other
                    // status with a null body only hides the progress view.
                    if (response != null && response.code() == 401) {
                        Utils.LoginAgain(LoginActivity.this);
                    } else if (response.body() != null) {
                        MultiStoresModelResponse multiStoresRespose = (MultiStoresModelResponse) response.body();
                        if (multiStoresRespose != null && multiStoresRespose.getMultiStoresDataModel() != null && multiStoresRespose.getMultiStoresDataModel().getStoreList().size() == 1) {
                            // Kept in the field, then saved and resent as a string; because the
                            // repeat carries a non-empty store id, its success path skips this
                            // lookup and runs the last-seen update.
                            storeId = multiStoresRespose.getMultiStoresDataModel().getStoreList().get(0).getStoreID();
                            AppComman.getInstance(LoginActivity.this).setStoreId("" + storeId);
                            // Repeats the login with the saved email and password rather than the
                            // form fields.
                            login(AppComman.getInstance(LoginActivity.this).getEmail(), AppComman.getInstance(LoginActivity.this).getPassword(), "" + storeId);
                        } else if (multiStoresRespose != null && multiStoresRespose.getMultiStoresDataModel() != null && multiStoresRespose.getMultiStoresDataModel().getStoreList().size() > 0) {
                            Intent intent;
                            intent = new Intent(LoginActivity.this, MultiStoreLoginActivity.class);
                            // Passes the whole response under the key data, so the response type
                            // has to be Serializable or Parcelable to fit in an Intent.
                            intent.putExtra("data", multiStoresRespose);
                            startActivity(intent);
                            // Finishing removes the login screen from the back stack, so Back does
                            // not return to it.
                            finish();
                        } else {
                            Intent intent;
                            intent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    llProgressView.setVisibility(View.GONE);
                    AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getString(R.string.LBL_SERVER_ERROR));
                }
            });
        } else {
            AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getString(R.string.LBL_INTERNET_CONNECTION_ERROR));
        }
    }

    /**
     * Reports the store as seen, sending the newest active-order update date, the push token, the
     * OS version and a fixed value; a successful reply opens the home screen.
     */
    private void UpdateStoreLastSeenProcess() {
        if (AppComman.getInstance(getApplicationContext()).isConnectingToInternet(getApplicationContext())) {
            llProgressView.setVisibility(View.VISIBLE);
            // Cancels whatever request call still holds before the field is reused for this one.
            if (call != null) {
                call.cancel();
            }
            String date = "";
            // The date stays empty when the database singleton or its DAO is not available.
            if (SwipeByDatabase.INSTANCE != null && SwipeByDatabase.INSTANCE.orderItemDAO() != null) {
                date = SwipeByDatabase.INSTANCE.orderItemDAO().ActiveOrderUpdateDate();
            }
            // Asks for a push token when none is saved; the request below reads whatever token is
            // saved at that moment.
            if (TextUtils.isEmpty(AppComman.getInstance(getApplicationContext()).getDeviceToken())) {
                Utils.GetPushNotificationToken(getApplicationContext());
            }
            String token = AppComman.getInstance(getApplicationContext()).getToken();
            // Authorises with the server token saved by login, prefixed as a Bearer value.
            SwipeByService swipeByService = ServiceGenerator.createService(getApplicationContext(), SwipeByService.class, "Bearer " + token);
            call = swipeByService.UpdateStoreLastSeenWithOSVersion(date, AppComman.getInstance(getApplicationContext()).getDeviceToken(), BuildConfig.OS_VERSION, "175");
            Utils.d("UpdateStoreLastSeenResponse " + call.request().url());
            Utils.d("Update Last Seen Token " + AppComman.getInstance(getApplicationContext()).getDeviceToken());
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    llProgressView.setVisibility(View.GONE);
                    // If the saved login flag is not set, the user is sent to log in again
                    // whatever the response says.
                    if (AppComman.getInstance(getApplicationContext()).isUserLogIn()) {
                        if (response != null && response.code() == 401) {
                            Utils.LoginAgain(getApplicationContext());
                        } else if (response.body() != null) {
                            UpdateOrderLastSeenResponse updateOrderLastSeenResponse = (UpdateOrderLastSeenResponse) response.body();
                            Utils.d("UpdateStoreResponse" + new Gson().toJson(updateOrderLastSeenResponse));
                            Log.e("abc", "==lastseen ==>" + new Gson().toJson(updateOrderLastSeenResponse));
                            if (updateOrderLastSeenResponse.isSuccess()) {
                                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (updateOrderLastSeenResponse.getExceptionMessage() != null && updateOrderLastSeenResponse.getExceptionMessage().contains("No authenticationScheme was specified, and there was no DefaultChallengeScheme found.")) {
                                Utils.LoginAgain(getApplicationContext());
                            }
                        }
                    } else {
                        Utils.LoginAgain(getApplicationContext());
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Utils.d("Api HitError" + t.toString());
                    llProgressView.setVisibility(View.GONE);
                    // Unlike a failed response, a transport error shows the generic server error
                    // dialog.
                    AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getString(R.string.LBL_SERVER_ERROR));
                }
            });
        } else {
            AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getString(R.string.LBL_INTERNET_CONNECTION_ERROR));
        }
    }

    /**
     * Collects each listed permission that is not yet granted and asks for all of them in one
     * system dialog; from API 33 the media audio and notification permissions are included, below
     * it the two external storage permissions.
     */
    protected void AskMarshMallowPermissions() {
        List<String> permissionsNeeded = new ArrayList<String>();
        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_NETWORK_STATE))
            permissionsNeeded.add("ACCESS_NETWORK_STATE");
        if (!addPermission(permissionsList, Manifest.permission.WAKE_LOCK))
            permissionsNeeded.add("WAKE_LOCK");
        if (!addPermission(permissionsList, Manifest.permission.BLUETOOTH))
            permissionsNeeded.add("BLUETOOTH");
        if (!addPermission(permissionsList, Manifest.permission.BLUETOOTH_ADMIN))
            permissionsNeeded.add("BLUETOOTH_ADMIN");
        if (!addPermission(permissionsList, Manifest.permission.INTERNET))
            permissionsNeeded.add("INTERNET");
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION))
            permissionsNeeded.add("ACCESS_COARSE_LOCATION");
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("ACCESS_FINE_LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!addPermission(permissionsList, Manifest.permission.READ_MEDIA_AUDIO))
                permissionsNeeded.add("READ_MEDIA_AUDIO");
            if (!addPermission(permissionsList, Manifest.permission.POST_NOTIFICATIONS))
                permissionsNeeded.add("POST_NOTIFICATIONS");
        } else {
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("WRITE_EXTERNAL_STORAGE");
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read_External_Storage");

        }


        // Nothing is requested when every permission is already granted.
        if (permissionsList.size() > 0) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
        }

    }

    /**
     * Adds the permission to the list when it is not granted; returns false only when it is
     * missing and the system would show no rationale, such as before the first request or after
     * the user chose not to be asked again, and true otherwise.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        AskMarshMallowPermissions();
                        return;
                    } else if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        new AlertDialog.Builder(this).setTitle("Permission Need").
                                setMessage("Go to settings and enable all permission").
                                setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The package URI points the settings screen at this app's
                                        // details page, and NEW_TASK lets it open as its own task.
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        i.setData(uri);
                                        startActivityForResult(i, REQUEST_APP_DETAILS);

                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel only closes the dialog; the missing permission
                                        // stays denied until the next request.
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        return;

                    } else {
                        AskMarshMallowPermissions();
                    }
                }
            }
        }
    }

}
