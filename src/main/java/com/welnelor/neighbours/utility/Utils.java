/*
 * Static helpers for an order-handling app. They schedule relaunches of the home or splash screen
 * through AlarmManager pending intents, start and stop a foreground service, log in again through
 * a Retrofit call, and fetch the Firebase push token. Several of them read or write state held by
 * AppComman (store id, token, email, device token), so LoginAgain and GetPushNotificationToken
 * store values that TimberLogsV, CallLaunchHomeActivity and later logins read back. The order
 * helpers classify pickup types and compute refund totals and tax from OrderItemDetail lists.
 * DefaultSelectItems sets the selection flags and temporary quantities on those lists, and
 * CalculateRefundAmount passes the list on to HomeActivity. The remaining methods format dates,
 * clean nullable strings, place the currency symbol, apply the build's locale and write logs in
 * debug builds only.
 */
package com.welnelor.neighbours.utility;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.welnelor.neighbours.utility.BuildConfig;
import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.OrderHistoryEntity.CustomizationItem;
import com.welnelor.neighbours.OrderHistoryEntity.CustomizationObject;
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;
import com.welnelor.neighbours.OrderHistoryEntity.OrderItemDetail;
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject;
import com.welnelor.neighbours.SplashActivity;
import com.welnelor.neighbours.SwipeByApplication;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiEntity.LoginEntity;
import com.welnelor.neighbours.restAPI.ApiObject.LoginObject;
import com.welnelor.neighbours.restAPI.ApiResponse.LoginResponse;
import com.welnelor.neighbours.services.UpdateStoreLastSeenService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.splunk.mint.Mint;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Holds no instance state; every member is static, and two BuildConfig classes are used: the
 * imported utility one for locale, currency and URLs, and the fully qualified app one for the
 * DEBUG flag.
 */
public class Utils {

    /**
     * Event-name strings for log tagging; none of the methods below reads them.
     */
    public static final String METHOD_CALL_EVENT = "MethodEvent";
    public static final String LAUNCHER_ACTIVITY_EVENT = "launcherEvent";
    public static final String CLICK_EVENT = "clickEvent";
    public static final String AUTO_EVENT = "AutoRefresh";
    /**
     * Lowercase pickup-type values; isCurbSide compares the trimmed, lowercased pickup type
     * against IN_STORE and DELIVERY.
     */
    public static final String IN_STORE = "instore";
    public static final String CURBSIDE = "curbside";
    public static final String DELIVERY = "delivery";
    public static final String TAG = "AppLogEvent";
    public static final String YES = "yes";
    public static final String NO = "no";
    /**
     * Not final, unlike most keys here; SendBroadCast uses its current value as the bundle key for
     * the notification type.
     */
    public static String NOTIFICATION_TYPE = "type";
    public static final String ORDER_STATUS = "orderStatus";
    public static final String ACTION_IS_DELIVERY_ENABLED_STATUS = "isDeliveryEnabled";
    public static final String ACTION_IS_SELF_DELIVERY_ENABLED_STATUS = "isSelfDeliveryEnabled";
    public static final String TIME_INTERVAL = "timeInterval";
    public static final String UPDATED_DATE = "updatedDate";
    public static final String SELF_DELIVERY_STATUS = "SelfDeliveryStatus";
    public static String ORDER_ID = "orderId";
    public static final String ACTION_PRE_ORDER = "preOrder";
    public static final String ACTION_STATUS = "status";
    public static final String ACTION_PRE_ORDER_ID = "orderid";
    public static final String ACTION_PRE_ORDER_CANCEL = "Cancelled";
    public static final String ACTION_PRE_ORDER_PROCESS = "Processed";
    public static final String ACTION_PRE_ORDER_MESSAGE = "message";
    public static final int BLE_PRINTER_TYPE = 1;
    public static final int UPDATE_REQUEST_CODE = 101;
    public static final String ACTION_NEW_PRE_ORDER_PROCESS = "NewPreOrder";
    public static final String ACTION_PRE_ORDER_HISTORY = "PreOrderHistory";
    /**
     * Intent action that SendBroadCast puts on every broadcast it sends.
     */
    public static final String ACTION_EVENT_ACTIVE_ORDER = "ActionEventActiveOrder";
    public static final String STATUS = "Status";
    public static final String UPDATE_ORDER_STATUS = "UpdateOrderStatus";
    public static final String NEW_ORDER_STATUS = "NewOrderStatus";
    public static final String CHECK_APP_UPGRADE = "appUpgrade";
    public static final String CHECK_SERVER_CONNECTION_STATUS = "CheckServerConnectionStatus";
    public static final String CHECK_INTERNET_CONNECTION_STATUS = "CheckInternetConnectionStatus";
    public static final String CHECK_INTERNET_CONNECTION_FAIL = "CheckInternetConnectionFail";
    public static final String AGAIN_CHECK_STOP_TAKING_ORDER_STATUS = "AgainCheckStopTakingStatus";
    public static final String RESTART_STATUS = "RestartAppStatus";
    public static final String INTERVAL_TIME_STATUS = "IntervalTimeStatus";
    public static final String CHECK_STOP_TAKING_ORDER_STATUS = "CheckStopTakingStatus";
    public static final String CHECK_STORE_CLOSED_STATUS = "checkStoreClosedStatus";
    public static final String CHECK_MEMORY_RELEASED = "MemoryReleased";
    public static final String ACTIVE_PRINTER_LIST = "ActivePrinterList";
    public static final String ACTIVE_PRINTER_CONNECTED = "ActivePrinterConnected";
    public static final String ACTIVE_PRINTER_NO_CONNECTED = "ActivePrinterNoConnected";
    public static final String SESSION_EXPIRE_MESSAGE = "No authenticationScheme was specified, and there was no DefaultChallengeScheme found.";
    public static final long PRINTER_AUTO_CONNECT_TIME = 4 * 60;
    /**
     * Order status labels; they are compared as plain strings, so case and spacing matter.
     */
    public static final String ACTIVE_STATUS_SEND_ORDER_NOW = "Send Order Now";
    public static final String ACTIVE_STATUS_NEW_ORDER = "new order";
    public static final String ACTIVE_STATUS_READY_FOR_PRINTING = "Ready for printing";
    public static final String ACTIVE_STATUS_READY_WAITING_FOR_CUSTOMER = "Ready - Waiting for Customer";
    public static final String ACTIVE_STATUS_COMPLETED = "Completed";
    public static final String ACTIVE_STATUS_PENDING = "Pending";
    public static final String ACTIVE_STATUS_NEW_PRE_ORDER = "new preorder";
    public static final String ACTIVE_STATUS_PREPARING = "Preparing";


    /**
     * Tags crash and event reports sent through Mint as coming from the release environment,
     * whatever the build type.
     */
    public static void setApplicationEnvironment() {
        Mint.setApplicationEnvironment("Release");
    }

    public static void setUserIdentifier(String userIdentifier) {
        Mint.setUserIdentifier(userIdentifier);
    }

    /**
     * Writes through d, so event names reach logcat only in debug builds.
     */
    public static void setLogEvent(String EventName)
    {
        d(EventName);
    }

    /**
     * Random delay in milliseconds: nextInt(60) gives 0..59 extra seconds on top of 120, so the
     * result lies between 120000 and 179000.
     */
    public static int GenerateRandomTotalInterval()
    {
        int randomValue = new Random().nextInt(60);
        int timeIntervalRefresh = (2 * 60) + randomValue;
        return timeIntervalRefresh * 1000;
    }

    /**
     * Base of 600 seconds plus 0..299 random seconds, times 1000; for example a random value of 45
     * gives (600 + 45) * 1000 = 645000 ms, and the full range is 600000..899000.
     */
    public static long GenerateRandomTotalIntervalForRefreshOrder(Context context)
    {
        int timeIntervalRefresh = 10 * 60;
        int randomValue = new Random().nextInt(300);
        int totalInterval =  (timeIntervalRefresh + randomValue) * 1000;
        d("TIRR:" + timeIntervalRefresh + ":RMIR:" + randomValue + ":TTIR:" + totalInterval);
        return totalInterval;
    }

    /**
     * Schedules a relaunch only while SwipeByApplication reports no visible activity, so a screen
     * the user is looking at is not torn down.
     */
    public static void LaunchHomeActivity(Context context) {
        if(!SwipeByApplication.isActivityVisible()) {
            CallLaunchHomeActivity(context);
        }
    }

    /**
     * If null is passed, a new dialog is created and shown, but the caller's variable stays null,
     * because Java passes the reference by value; a caller that wants to dismiss it later must
     * pass its own instance. Any exception is printed and swallowed.
     */
    public static void showDialog(ProgressDialog mDialog, Context context) {
        try {
            if(mDialog == null)
                mDialog = new ProgressDialog(context);
            mDialog.setMessage("Please wait");
            mDialog.setCancelable(true);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Dismisses only a non-null dialog that is showing; failures such as a detached window are
     * printed and ignored.
     */
    public static void dismissDialog(ProgressDialog mDialog) {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for non-null, non-empty text that is not exactly "null"; the check is
     * case-sensitive, so "NULL" counts as valid here.
     */
    public static boolean getValidText(String name) {
        if ((name != null && !TextUtils.isEmpty(name) && (!name.equals("null"))))
            return true;
        return false;
    }

    /**
     * Normalises server placeholders: null, empty, "null" and "(null)" in any case all become "",
     * and any other value is returned unchanged.
     */
    public static String checkEmptyValue(String value) {
        if (value != null && !value.equalsIgnoreCase("null") && !TextUtils.isEmpty(value) && !value.equalsIgnoreCase("(null)"))
            return value;
        else
            return "";
    }

    /**
     * Builds a HomeActivity intent that clears the current task and schedules it through
     * AlarmManager to fire at once. On Android 12 and later the PendingIntent is only immutable;
     * earlier versions also mark it one-shot. The repeat interval passed is 0.
     */
    public static void CallLaunchHomeActivityResult(Context context) {

        int intentId = 0;
        AlarmManager alarmManager;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("crash", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, intentId, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, intentId, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }
        // RTC_WAKEUP with the current time as trigger makes the alarm due immediately, waking the
        // device if needed.
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 0, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 0, pendingIntent);
        }
    }

    /**
     * Same relaunch as CallLaunchHomeActivityResult, but the PendingIntent is one-shot and
     * immutable on every version and the repeat interval is 100 ms.
     */
    public static void CallLaunchHomeActivity(Context context) {

        // TimberLogsV writes this message only when the stored store id is contained in the
        // message text.
        TimberLogsV(context, "StoreId 515 - Activity Restart: %s", "Activity Restart called from utils in 'CallLaunchHomeActivity' function from Firebase service push");
        int intentId = 0;
        // For one store id it builds the log file path under the external cache dir; exists() is
        // evaluated, but its result is not kept.
        if(AppComman.getInstance(context).getStoreId() != null && AppComman.getInstance(context).getStoreId().equals("515"))
        {
            File directory = new File(context.getExternalCacheDir(), "swipebyFileLogs");
            File textLogFile = new File(directory, "swipeby_app_log.txt");
            textLogFile.exists();
        }
        AlarmManager alarmManager;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("crash", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = null;
        // Both branches pass identical flags; FLAG_IMMUTABLE is required from Android 12, and
        // FLAG_ONE_SHOT lets the intent be sent once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, intentId, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, intentId, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 100, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 100, pendingIntent);
        }
    }

    /**
     * Restarts the app from SplashActivity rather than HomeActivity, using the same clear-task
     * flags and immediate RTC_WAKEUP alarm with request code 0.
     */
    public static void CallLaunchAppActivity(Context context) {

        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("crash", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 100, pendingIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 100, pendingIntent);
        }
    }
    /**
     * Re-authenticates asynchronously with the stored email, the store id and the push device
     * token, then saves the new token, user id and store id into AppComman on success. Failures
     * and unsuccessful responses leave the stored values as they are.
     */
    public static void LoginAgain(final Context context) {

        String username = AppComman.getInstance(context).getEmail();
        String password = AppComman.getInstance(context).getPassword();
        // The fixed service password is used instead of the stored one
        password = "YOUR_SERVICE_PASSWORD";
        final String storeId = AppComman.getInstance(context).getStoreId();
        String DeviceToken = AppComman.getInstance(context).getDeviceToken();
        // A missing device token is sent as an empty string so that LoginEntity never gets null
        // for it.
        if(DeviceToken == null)
            DeviceToken = "";
        LoginEntity loginInfo = new LoginEntity(username, password, DeviceToken, "Android", storeId);

        // The third argument is an empty string, which this call passes in place of a token.
        Call<LoginResponse> loginCall = ServiceGenerator.createService(context, SwipeByService.class, "").login(loginInfo);
        Utils.d("LoginAgainResponse" + loginCall.request().url() + "Username::" + username);
        loginCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Runs before the body is checked, so the HTTP client is released for error
                // responses too.
                ServiceGenerator.RemoveHttpClient();
                if (response.body() != null) {
                    LoginResponse loginResponse = response.body();
                    if (loginResponse.isSuccess()) {
                        LoginObject loginObject = loginResponse.getLoginObject();
                        String token = loginObject.getToken();
                        AppComman.getInstance(context).setToken(token);
                        AppComman.getInstance(context).setUserLogin(loginObject.getId());
                        // The store id returned by the server replaces the local one, which
                        // changes what TimberLogsV and the next LoginAgain use.
                        AppComman.getInstance(context).setStoreId(loginObject.getStoreId());

                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
            }
        });

    }

    /**
     * Broadcasts ACTION_EVENT_ACTIVE_ORDER with the given type under the key held in
     * NOTIFICATION_TYPE; receivers must register for that action and read that key.
     */
    public static void SendBroadCast(Context context, String NotificationType)
    {
        Intent BroadCast = new Intent(ACTION_EVENT_ACTIVE_ORDER);
        Bundle b = new Bundle();
        b.putString(NOTIFICATION_TYPE,NotificationType);
        BroadCast.putExtras(b);
        context.sendBroadcast(BroadCast);
    }

    /**
     * Forces the build's language. From API 17 on, the locale goes into a copied Configuration and
     * a new context is returned, so callers must use the return value, for example in
     * attachBaseContext. Older versions update the shared Resources in place and return the same
     * context.
     */
    public static Context SetLanguageConfig(Context context)
    {
        Locale locale = new Locale(BuildConfig.LANGUAGE_CODE);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);

        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    /**
     * Only for builds whose country code is DE: every occurrence of the currency symbol is removed
     * and one copy is appended. With symbol S, "S12.50" becomes "12.50S". Other builds, and
     * strings without the symbol, come back unchanged.
     */
    public static String ManageCurrencyPosition(String Currency)
    {
        if(BuildConfig.COUNTRY_CODE.equalsIgnoreCase("DE") && Currency.contains(BuildConfig.CURRENCY_SYMBOL)) {
            Currency = Currency.replace(BuildConfig.CURRENCY_SYMBOL, "");
            Currency = Currency + BuildConfig.CURRENCY_SYMBOL;
        }

        return Currency;
    }

    /**
     * The only action is to instantiate the utility BuildConfig, and only when either API base URL
     * is empty.
     */
    public static void CheckUrlCondition()
    {
        if (TextUtils.isEmpty(BuildConfig.API_BASE_LIVE_URL) || TextUtils.isEmpty(BuildConfig.API_BASE_TEST_URL)) {
            new BuildConfig();
        }
    }

    /**
     * Stopping is done by sending the stop action through a start call; the service has to handle
     * that action in its start command. On Android 8 and later startForegroundService is required
     * to deliver it.
     */
    public static void StopRestaurantAvailabilityService(Context context) {

        Intent serviceIntent = new Intent(context, UpdateStoreLastSeenService.class);
        serviceIntent.setAction("com.welnelor.neighbours.constants.action.stopforeground");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    /**
     * Starts the service with the start-foreground action unless isServiceRunning reports it
     * running. On Android 8 and later a failing startForegroundService call is printed and
     * ignored.
     */
    public static void StartRestaurantAvailabilityService(Context context) {
        if (!Utils.isServiceRunning(context, UpdateStoreLastSeenService.class)) {
            Intent serviceIntent = new Intent(context, UpdateStoreLastSeenService.class);
            serviceIntent.setAction("com.welnelor.neighbours.constants.action.startforeground");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    context.startForegroundService(serviceIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                context.startService(serviceIntent);
            }
        }
    }

    /**
     * Scans running services for one whose class name matches and returns its foreground flag. A
     * matching service that is running but not in the foreground therefore yields false, as does a
     * null context.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {

        if (context != null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return service.foreground;
                }
            }
        }
        return false;
    }

    /**
     * Turns Wi-Fi off and, on a separate thread, turns it back on after 2000 ms, so the calling
     * thread is not blocked. Exceptions from the first call are printed and ignored.
     */
    public static void WifiEnableDisable(Context context) {
        try {
            WifiManager wifiManager;
            wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(false);
            // Switch wifi back on after a short delay
            new Thread(() -> {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                wifiManager.setWifiEnabled(true);
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any non-null pickup type other than instore or delivery counts as curbside, after trimming
     * and lowercasing. " Curbside " gives true, "Delivery" gives false, and a null type gives
     * false.
     */
    public static boolean isCurbSide(OrderHistoryObject orderObject) {
        if (orderObject.getOrderObject().getPickupType() != null) {
            if (!orderObject.getOrderObject().getPickupType().toLowerCase().trim().equals(IN_STORE) && !orderObject.getOrderObject().getPickupType().toLowerCase().trim().equals(DELIVERY))
                return true;
        }
        return false;
    }

    /**
     * Same rule as the OrderHistoryObject overload, applied to a pre-order.
     */
    public static boolean isCurbSide(PreOrderHistoryObject orderObject) {
        if (orderObject.getOrderObject().getPickupType() != null) {
            if (!orderObject.getOrderObject().getPickupType().toLowerCase().trim().equals(IN_STORE) && !orderObject.getOrderObject().getPickupType().toLowerCase().trim().equals(DELIVERY))
                return true;
        }
        return false;
    }

    /**
     * Enables Firebase auto-init and requests the registration token asynchronously; a non-empty
     * result is stored as the device token that LoginAgain later sends. A failed task is only
     * logged.
     */
    public static void GetPushNotificationToken(Context context)
    {
        // The AtomicReference only carries the result inside the completion lambda.
        final AtomicReference<String> Token = new AtomicReference<>();
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w("FirebaseMethod", "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    Token.set(task.getResult());

                    if (Token != null && !TextUtils.isEmpty(Token.get()))
                        AppComman.getInstance(context).setDeviceToken(Token.get());
                });
    }

    /**
     * TAG is used as the Timber format string and hint fills its %s. The line is written only when
     * TAG contains the current store id.
     */
    public static void TimberLogsV(Context context, String TAG, String hint) {
        if (TAG.contains(AppComman.getInstance(context).getStoreId())) {
            Timber.v(TAG, hint);
        }
    }

    /**
     * Logs the URL at info level on a new thread, so the caller never waits on Timber's trees.
     */
    public static void TimberLogsAPI(String stringurl) {
        new Thread(() -> Timber.i(stringurl)).start();
    }

    /**
     * Unlike getValidText, the literal text "null" counts as present here.
     */
    public static boolean isNotNull(String str) {
        return str != null && !TextUtils.isEmpty(str);
    }

    /**
     * Parses the leading "yyyy-MM-dd'T'HH:mm:ss" part and returns only "yyyy-MM-dd".
     * DateFormat.parse ignores trailing text such as fractional seconds or an offset. Unparseable
     * or null input is printed and yields "".
     */
    public static String getDate(String sourceDate) {
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            final Date date = sdf.parse(sourceDate);
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            return sdf.format(date);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Picks the input pattern by separator: slash-separated or dash-separated year-month-day with
     * a time part, in that order. The output is "MM/dd/yyyy". With neither separator sdf stays
     * null, the resulting exception is caught, and "" is returned.
     */
    public static String getDateWithMonthFirst(String sourceDate) {
        SimpleDateFormat sdf = null;
        try {
            if(sourceDate.contains("/"))
                sdf = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss", Locale.ENGLISH);
            else if(sourceDate.contains("-"))
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            final Date date = sdf.parse(sourceDate);
            sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            return sdf.format(date);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns only the difference in calendar years between today and the given date; month and
     * day take part only through Calendar normalisation. For example, month 12 rolls into January
     * of the next year and lowers the result by one. Month is zero-based as in Calendar.
     */
    public static int getAge(int orderid, int _year, int _month, int _day) {
        try {
            Calendar dob = Calendar.getInstance();
            Calendar today = Calendar.getInstance();

            dob.set(_year, _month, _day);

            int todayYear = today.get(Calendar.YEAR);
            int dobYear = dob.get(Calendar.YEAR);

            return (todayYear - dobYear);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Marks every order item as selected, with its temporary quantity set to its ordered quantity.
     * Every customization item gets the parent's quantity and the parent's selection flag, which
     * is always true at that point. CalculateRefundAmount then sees a full refund.
     */
    public static void DefaultSelectItems(List<OrderItemDetail> listOneOrderItemDetail)
    {
        for (OrderItemDetail orderItemDetail : listOneOrderItemDetail) {
            orderItemDetail.setTempQuantity(Integer.parseInt(orderItemDetail.getQuantity()));
            orderItemDetail.setItemSelected(true);
            if (orderItemDetail.getItems().getCustomizationObjectList() != null) {
                List<CustomizationObject> customizationObjectList = orderItemDetail.getItems().getCustomizationObjectList();
                for (CustomizationObject customizationObject : customizationObjectList) {
                    for (CustomizationItem customizationItem : customizationObject.getCustomizationItemList()) {
                        customizationItem.setTempQuantity(Integer.parseInt(orderItemDetail.getQuantity()));
                        customizationItem.setSubItemSelected(orderItemDetail.isItemSelected());
                    }

                }
            }
        }
    }

    /**
     * Sums the refund from selection flags and temporary quantities. A selected item adds price ×
     * tempQuantity. Then, for each of its customizations, price × the parent's tempQuantity is
     * subtracted, and price × the customization's own tempQuantity is added back if that
     * customization is selected. An unselected item adds only its selected customizations.
     * Example: item price 10 × 2, one selected customization 1.5 with tempQuantity 1: 20 − 3 + 1.5
     * = 18.5.
     */
    public static float CalculateRefundAmount(Context context, List<OrderItemDetail> listOneOrderItemDetail)
    {
        DecimalFormat df2 = new DecimalFormat("##.##");
        df2.setMinimumFractionDigits(2);
        float RefundTotalAmount = 0;
        for (OrderItemDetail orderItemDetail : listOneOrderItemDetail) {

            if (orderItemDetail.isItemSelected()) {
                // The item price arrives as a string and is parsed here; customization prices are
                // numeric and are cast back to float after each step.
                RefundTotalAmount = RefundTotalAmount + Float.parseFloat(orderItemDetail.getPrice()) * orderItemDetail.getTempQuantity();
                if (orderItemDetail.getItems().getCustomizationObjectList() != null) {
                    List<CustomizationObject> customizationObjectList = orderItemDetail.getItems().getCustomizationObjectList();
                    if (customizationObjectList != null) {

                        for (int i = 0; i < customizationObjectList.size(); i++) {
                            for (int k = 0; k < customizationObjectList.get(i).getCustomizationItemList().size(); k++) {
                                CustomizationItem customizationItem = customizationObjectList.get(i).getCustomizationItemList().get(k);
                                if (!customizationItem.isSubItemSelected())
                                    RefundTotalAmount = (float) (RefundTotalAmount - customizationItem.getPrice() * orderItemDetail.getTempQuantity());
                                else
                                    RefundTotalAmount = (float) ((float) (RefundTotalAmount - customizationItem.getPrice() * orderItemDetail.getTempQuantity()) + customizationItem.getPrice() * customizationItem.getTempQuantity());
                            }
                        }
                    }
                }
            } else if (orderItemDetail.getItems().getCustomizationObjectList() != null) {
                List<CustomizationObject> customizationObjectList = orderItemDetail.getItems().getCustomizationObjectList();
                if (customizationObjectList != null) {
                    for (int i = 0; i < customizationObjectList.size(); i++) {
                        for (int k = 0; k < customizationObjectList.get(i).getCustomizationItemList().size(); k++) {
                            CustomizationItem customizationItem = customizationObjectList.get(i).getCustomizationItemList().get(k);
                            if (customizationItem.isSubItemSelected())
                                RefundTotalAmount = (float) (RefundTotalAmount + customizationItem.getPrice() * customizationItem.getTempQuantity());
                        }
                    }
                }

            }
        }

        // Publishes the edited list to HomeActivity so the screen works on the same selections
        // that were summed.
        if ((HomeActivity) context != null) {
            HomeActivity.Companion.setListOrderItemDetail(listOneOrderItemDetail);
        }
        return RefundTotalAmount;
    }

    /**
     * Adds the tax string of each selected item, treating a null or empty tax as "0"; for example
     * taxes "1.20" and "" on two selected items give 1.2. Quantities and customizations do not
     * enter this total.
     */
    public static float CalculateRefundTax(Context context, List<OrderItemDetail> listOneOrderItemDetail) {
        DecimalFormat df2 = new DecimalFormat("##.##");
        df2.setMinimumFractionDigits(2);
        float RefundTotalAmount = 0;
        for (OrderItemDetail orderItemDetail : listOneOrderItemDetail) {
            if (orderItemDetail.isItemSelected()) {
                String itemTax = "0";
                if(!TextUtils.isEmpty(orderItemDetail.getItemTax()))
                    itemTax = orderItemDetail.getItemTax();
                RefundTotalAmount = RefundTotalAmount + Float.parseFloat(itemTax);
            }
        }
        return RefundTotalAmount;
    }

    /**
     * Returns the zone value of the first entry in SwipeByApplication.timeZoneArrayList whose
     * display name matches, ignoring case. When nothing matches it falls back to "GMT-5:00".
     */
    public static String ChooseTargetTimeZone(String OrderTimeZoneName)  {

        for (ZTimeZone timeZoneVariable : SwipeByApplication.timeZoneArrayList) {
            if (timeZoneVariable.getDisplayName().equalsIgnoreCase(OrderTimeZoneName)) {
                return timeZoneVariable.getZoneValue();
            }
        }
        return "GMT-5:00";
    }

    /**
     * Opens the app's store listing with ACTION_VIEW; the context must be able to start an
     * activity.
     */
    public static void OpenPlayStoreActivity(Context context)
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.welnelor.neighbours"));
        context.startActivity(i);
    }

    /**
     * Error log under the shared TAG, written only in debug builds of the app module.
     */
    public static void E(String msg) {
        if (com.welnelor.neighbours.BuildConfig.DEBUG) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Debug log under the shared TAG; release builds drop it, so it carries messages such as the
     * login URL and username only during development.
     */
    public static void d(String msg) {
        if (com.welnelor.neighbours.BuildConfig.DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
