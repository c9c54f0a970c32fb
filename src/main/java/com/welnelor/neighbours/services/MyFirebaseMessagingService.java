/*
 * Receives push messages for a logged-in user and turns each into an "ActionEventActiveOrder"
 * broadcast, keyed by a notification-type extra. The JSONObject overload maps each known type to
 * extras; some types go out only while the activity is visible, others always. An interval message
 * also stores the new interval, restarts the availability service and reports the store as seen to
 * the server. That call's asynchronous result becomes further broadcasts through the string
 * overload. Refreshed push tokens are stored here for later server calls.
 */
package com.welnelor.neighbours.services;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.Infrastructure.MyPreference;
import com.welnelor.neighbours.SwipeByApplication;
import com.welnelor.neighbours.database.SwipeByDatabase;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiResponse.UpdateOrderLastSeenResponse;
import com.welnelor.neighbours.utility.BuildConfig;
import com.welnelor.neighbours.utility.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/*
 ********************************************************************************
 *    FileName          : MyFirebaseMessagingService.java
 *    Description       : Firebase service  for Push Notification receive
 ********************************************************************************
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    String TAG = MyFirebaseMessagingService.class.getName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // While logged out, messages are dropped entirely, so they cause no broadcast, no stored
        // interval and no server call.
        if (AppComman.getInstance(getApplicationContext()).isUserLogIn()) {
            Utils.d(":MessageReceived:" + remoteMessage.getData());
            SendBroadCast(new JSONObject(remoteMessage.getData()));
        }
    }


    /**
     * Every branch builds the same action, and receivers tell messages apart by the
     * NOTIFICATION_TYPE extra. A type that matches no branch sends nothing.
     */
    private void SendBroadCast(JSONObject remoteMessage) {
        Intent intent = new Intent("ActionEventActiveOrder");
        Bundle mBundle = new Bundle();
        // optString gives "" for a missing key, so a message without a type matches no branch.
        // Every type comparison ignores case.
        if (remoteMessage.optString(Utils.NOTIFICATION_TYPE).equalsIgnoreCase("preOrder")) {
            String Status = remoteMessage.optString("orderStatus");
            // The pre-order state may arrive under orderStatus or status; orderStatus wins when it
            // is non-empty.
            if (TextUtils.isEmpty(Status))
                Status = remoteMessage.optString("status");
            // Example: an empty orderStatus with status "CANCELLED" yields the Cancelled type.
            // Processed and NewPreOrder are set on the intent directly, while Cancelled goes into
            // the bundle; putExtras merges the bundle in, so all three arrive as the same extra.
            // Any other status sends the intent with no type extra.
            if (Status.equalsIgnoreCase("Processed")) {
                intent.putExtra(Utils.NOTIFICATION_TYPE, "Processed");
            } else if (Status.equalsIgnoreCase("NewPreOrder")) {
                intent.putExtra(Utils.NOTIFICATION_TYPE, "NewPreOrder");
            } else if (Status.equalsIgnoreCase("Cancelled")) {
                mBundle.putString(Utils.NOTIFICATION_TYPE, "Cancelled");
            }
            intent.putExtras(mBundle);
            // Pre-order, new-order and update-order messages are broadcast only while the activity
            // is visible. Otherwise they are dropped and nothing is stored.
            if (SwipeByApplication.isActivityVisible()) {
                sendBroadcast(intent);
            }
        } else if (remoteMessage.optString(Utils.NOTIFICATION_TYPE).equalsIgnoreCase("NewOrderStatus")) {
            String mStatus = remoteMessage.optString("status");
            mBundle.putString(Utils.NOTIFICATION_TYPE, "NewOrderStatus");
            mBundle.putString("Status", mStatus);
            intent.putExtras(mBundle);
            if (SwipeByApplication.isActivityVisible()) {
                sendBroadcast(intent);
            }
        } else if (remoteMessage.optString(Utils.NOTIFICATION_TYPE).equalsIgnoreCase("UpdateOrderStatus")) {
            String mStatus = remoteMessage.optString("status");
            // UpdateOrderStatus goes out under the NewOrderStatus type, so receivers handle both
            // alike, with the raw status alongside.
            mBundle.putString(Utils.NOTIFICATION_TYPE, "NewOrderStatus");
            mBundle.putString("Status", mStatus);
            intent.putExtras(mBundle);
            if (SwipeByApplication.isActivityVisible()) {
                sendBroadcast(intent);
            }
        } else if (remoteMessage.optString(Utils.NOTIFICATION_TYPE).equalsIgnoreCase("IntervalTimeStatus")) {
            mBundle.putString(Utils.NOTIFICATION_TYPE, "IntervalTimeStatus");
            // A missing or non-numeric timeInterval reads as 0 and is then compared like any other
            // value.
            int mIntervalTime = remoteMessage.optInt("timeInterval");
            // An interval below MyPreference.ConstantTimeIntervalValue is ignored: nothing is
            // stored, the service is not restarted and no server call is made.
            if (mIntervalTime >= MyPreference.ConstantTimeIntervalValue) {
                AppComman.getInstance(getApplicationContext()).setTimeIntervalValue(mIntervalTime);
                Utils.StartRestaurantAvailabilityService(getApplicationContext());

                UpdateStoreLastSeenProcess();
            }
            // This uses the string overload, which sends whether or not the activity is visible.
            // It goes out even when the interval was ignored.
            SendBroadCast("checkStoreClosedStatus");
        } else if (remoteMessage.optString(Utils.NOTIFICATION_TYPE).equalsIgnoreCase("RestartAppStatus")) {
            // A restart message logs device details, restarts the availability service and
            // launches the home activity, and sends no broadcast.
            Timber.v("Notification Logs: %s",  "Restart Status Notification called.");
            Timber.v("Notification Logs: %s",  "App Version : 175");
            Timber.v("Notification Logs: %s",  "OS Version : " + BuildConfig.OS_VERSION);
            Timber.v("Notification Logs: %s",  "Manufacturer : " + BuildConfig.MANUFACTURER);
            Timber.v("Notification Logs: %s",  "Device Model : " + BuildConfig.DEVICE_MODEL);
            File mFilePathLogger = getExternalCacheDir();
            File mSwipebyDir = new File(mFilePathLogger, "swipebyFileLogs");
            File mFilePath = new File(mSwipebyDir, "swipeby_app_log.txt");
            Utils.StartRestaurantAvailabilityService(getApplicationContext());
            Utils.LaunchHomeActivity(getApplicationContext());
        } else if (remoteMessage.optString(Utils.NOTIFICATION_TYPE).equalsIgnoreCase("SelfDeliveryStatus")) {
            // Both flags stay false when message is missing or is not valid JSON, because
            // getString or the parse throws before either assignment.
            boolean mIsDeliveryEnabled = false, mIsSelfDeliveryEnabled = false;
            try {
                mIsDeliveryEnabled = new JSONObject(remoteMessage.getString("message")).optBoolean("isDeliveryEnabled");
                mIsSelfDeliveryEnabled = new JSONObject(remoteMessage.getString("message")).optBoolean("isSelfDeliveryEnabled");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mBundle.putString(Utils.NOTIFICATION_TYPE, "SelfDeliveryStatus");
            mBundle.putBoolean("isDeliveryEnabled", mIsDeliveryEnabled);
            mBundle.putBoolean("isSelfDeliveryEnabled", mIsSelfDeliveryEnabled);
            intent.putExtras(mBundle);
            // Unlike the order branches, self-delivery and store-closed messages are broadcast
            // even when the activity is not visible.
            sendBroadcast(intent);
        } else if (remoteMessage.optString(Utils.NOTIFICATION_TYPE).equalsIgnoreCase("checkStoreClosedStatus")) {
            mBundle.putString(Utils.NOTIFICATION_TYPE, "checkStoreClosedStatus");
            intent.putExtras(mBundle);
            sendBroadcast(intent);
        }
    }

    //Update restaurant last seen on server
    private void UpdateStoreLastSeenProcess() {
        // When offline, no request is made and only CheckInternetConnectionStatus is broadcast,
        // from the else branch.
        if (AppComman.getInstance(getApplicationContext()).isConnectingToInternet(getApplicationContext())) {

            // This stays empty while the database or its DAO is not available, and the empty value
            // is then sent as the last-seen date.
            String LastSeenDateTime = "";
            if (SwipeByDatabase.INSTANCE != null && SwipeByDatabase.INSTANCE.orderItemDAO() != null) {
                LastSeenDateTime = SwipeByDatabase.INSTANCE.orderItemDAO().ActiveOrderUpdateDate();
            }
            // A missing push token starts a token request. The request below reads the stored
            // token again as it is built, so it carries whatever is stored at that moment.
            if (TextUtils.isEmpty(AppComman.getInstance(this.getApplicationContext()).getDeviceToken())) {
                Utils.GetPushNotificationToken(getApplicationContext());
            }
            String mAuthTokenStr = AppComman.getInstance(getApplicationContext()).getToken();
            // Each call builds a fresh client that sends the current auth token as a Bearer
            // header.
            SwipeByService mSwipeByService = ServiceGenerator.createService(
                    this, SwipeByService.class,
                    "Bearer " + mAuthTokenStr);
            Call<UpdateOrderLastSeenResponse> mUpdateStoreLastSeenResponseCall =
                    mSwipeByService.UpdateStoreLastSeenWithOSVersion(LastSeenDateTime,
                            AppComman.getInstance(getApplicationContext()).getDeviceToken(), BuildConfig.OS_VERSION, "175");
            Utils.d("UpdateStoreLastSeenResponse" + mUpdateStoreLastSeenResponseCall.request().url());
            // enqueue returns at once. The callbacks run later and check the login state again, so
            // a response that arrives after logout is ignored.
            mUpdateStoreLastSeenResponseCall.enqueue(new Callback<UpdateOrderLastSeenResponse>() {
                @Override
                public void onResponse(@NonNull Call<UpdateOrderLastSeenResponse> call, @NonNull Response<UpdateOrderLastSeenResponse> response) {
                    if (AppComman.getInstance(getApplicationContext()).isUserLogIn()) {
                        // Any response, even an error code, first reports the connection as
                        // working.
                        SendBroadCast("CheckInternetConnectionStatus");
                        // A 401 sends the user to log in again without reading the body.
                        if (response != null && response.code() == 401) {
                            Utils.LoginAgain(getApplicationContext());
                        } else {
                            if (response.body() != null) {
                                UpdateOrderLastSeenResponse mUpdateStoreLastSeenResponse = response.body();
                                Utils.d("UpdateStoreResponse" + new Gson().toJson(mUpdateStoreLastSeenResponse));
                                if (mUpdateStoreLastSeenResponse.isSuccess()) {

                                    if (SwipeByApplication.isActivityVisible()) {
                                        // Example: availableOrders 2 with availablePreOrders 0
                                        // sends NewOrderStatus, then checkStoreClosedStatus.
                                        // Counts of 0 and 3 send NewPreOrder, then
                                        // checkStoreClosedStatus. Nothing is sent while the
                                        // activity is hidden.
                                        if (mUpdateStoreLastSeenResponse.getAvailableOrdersResponse().getAvailableOrders() > 0) {
                                            SendBroadCast("NewOrderStatus");
                                        }
                                        if (mUpdateStoreLastSeenResponse.getAvailableOrdersResponse().getAvailablePreOrders() > 0) {
                                            SendBroadCast("NewPreOrder");
                                        }
                                        SendBroadCast("checkStoreClosedStatus");
                                    }
                                } else {
                                    // An unsuccessful body forces a new login only when its
                                    // exception message contains this exact server text. Any other
                                    // unsuccessful body is ignored.
                                    if (mUpdateStoreLastSeenResponse.getExceptionMessage() != null
                                            && mUpdateStoreLastSeenResponse.getExceptionMessage().contains("No authenticationScheme was specified, and there was no DefaultChallengeScheme found.")) {
                                        Utils.LoginAgain(getApplicationContext());
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UpdateOrderLastSeenResponse> call, @NonNull Throwable t) {
                    Utils.d("Api HitError" + t.toString());
                    // A cancelled call is not reported as a connection failure.
                    if (!call.isCanceled()) {
                        SendBroadCast("CheckInternetConnectionFail");
                    }
                }
            });
        } else {
            SendBroadCast("CheckInternetConnectionStatus");
        }
    }

    /**
     * Sends only the type extra and, unlike the order branches of the other overload, ignores
     * whether the activity is visible.
     */
    private void SendBroadCast(String mNotificationType) {
        Intent intent = new Intent("ActionEventActiveOrder");
        Bundle mBunble = new Bundle();
        mBunble.putString(Utils.NOTIFICATION_TYPE, mNotificationType);
        intent.putExtras(mBunble);
        sendBroadcast(intent);
    }

    @Override
    public void onNewToken(String s) {
        Utils.d("Refreshed token received");
        // An empty token is ignored, so the stored token is kept.
        if (!TextUtils.isEmpty(s)) {
            AppComman.getInstance(getApplicationContext()).setDeviceToken(s);
        }
    }
}
