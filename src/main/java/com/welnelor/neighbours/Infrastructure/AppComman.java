/*
 * Acts as an app-wide helper. It is a lazily created singleton that keeps the most recent Context
 * in a static field and uses it to read and write user, store, printer and order settings in two
 * private SharedPreferences files. It also offers stand-alone helpers for price and phone
 * formatting, e-mail and connectivity checks, hiding the keyboard and showing alert dialogs. Call
 * getInstance or onRefreshAppCommon before any preference accessor, because every one of them
 * reads the shared static context. Login-related flags live in the MyPreference.mUserLogin file
 * and the rest in MyPreference.mPreferences, and clearPreference wipes both. Setters use apply, so
 * a new value is visible in memory at once and written to disk in the background.
 */
package com.welnelor.neighbours.Infrastructure;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.icu.text.DecimalFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welnelor.neighbours.R;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import static android.content.Context.MODE_PRIVATE;

public class AppComman
{
    /**
     * Shared by all instances and replaced by every getInstance and onRefreshAppCommon call, so
     * preference methods act on whichever context was passed last. Accessors that do not test it
     * for null throw NullPointerException while it is unset.
     */
    static Context   mContext;
    /**
     * Request codes sent with the location permission and location-settings requests. Keep them
     * distinct from each other and from other codes used by the same activity, so the results can
     * be told apart.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1000;
    public static final int ENABLE_LOCATION_SERVICES_REQUEST_CODE = 205;

    /**
     * Created lazily by getInstance. It is public and non-final, so onRefreshAppCommon can replace
     * it.
     */
    public static AppComman mInstance;


    public static AppComman getInstance(Context context)
    {
        // There is no synchronization here. The first call creates the instance, and later calls
        // only swap the context.
        if (mInstance == null) {
            mInstance = new AppComman();
        }
        // Runs on every call, not only the first, so the latest caller's context is the one all
        // later preference reads and writes use.
        mContext = context;
        return mInstance;
    }
    /**
     * Replaces the singleton object outright. The class keeps only static state, so older
     * references keep working and also see the new context.
     */
    public void onRefreshAppCommon(Context context) {
        mInstance = new AppComman();
        mContext = context;
    }


    /**
     * Formats an amount with exactly two decimals after a dollar sign and a space. For example,
     * 5.5 gives "$ 5.50" and 1234.567 gives "$ 1234.57". The pattern has no grouping character, so
     * thousands are not separated.
     */
    public String getPriceInfraction(Double amount) {
        DecimalFormat formatter = new DecimalFormat("##.##");
        // The pattern alone allows zero to two decimals; forcing a minimum of two turns 7 into
        // "7.00" instead of "7". Separators follow the default locale, so the decimal mark can
        // differ between devices.
        formatter.setMinimumFractionDigits(2);

        return "$ " + formatter.format(amount);
    }



    /**
     * Hides the soft keyboard for the given activity and does nothing for a null activity.
     */
    public void onHideKeyboard(final Activity activity)
    {

        if( activity != null ) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // When nothing has focus, a throwaway View stands in, so there is an object to ask for
            // a window token instead of dereferencing null.
            if (view == null) {
                view = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows a non-cancelable alert with the app name as title and a single OK button that only
     * closes it. It is skipped when the activity is finishing, so no dialog is attached to a
     * closing window. The activity itself must be non-null.
     */
    public void showDialog(final AppCompatActivity activity, final String msg)
    {
        if (!activity.isFinishing())
        {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setCancelable(false);
            dialog.setTitle(activity.getString(R.string.LBL_APP_NAME));
            dialog.setMessage(msg);
            dialog.setIcon(R.mipmap.ic_launcher);
            dialog.setNegativeButton(activity.getString(R.string.LBL_OK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Builds and shows the dialog in one step; like other view work, this call belongs on
            // the main thread.
            dialog.show();
        }
    }

    /**
     * Builds the same dialog as the activity overload but is guarded only against a null context,
     * with no finishing check.
     */
    public void showDialog(final Context context, final String msg)
    {
        if (context != null)
        {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setCancelable(false);
            dialog.setTitle(context.getString(R.string.LBL_APP_NAME));
            dialog.setMessage(msg);
            dialog.setIcon(R.mipmap.ic_launcher);
            dialog.setNegativeButton(context.getString(R.string.LBL_OK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Works like showDialog, except that pressing OK also finishes the activity, so the message is
     * the last thing shown on that screen.
     */
    public void showDialogFinish(final AppCompatActivity activity, final String msg)
    {
        if (!activity.isFinishing())
        {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setCancelable(false);
            dialog.setTitle(activity.getString(R.string.LBL_APP_NAME));
            dialog.setMessage(msg);
            dialog.setIcon(R.mipmap.ic_launcher);
            dialog.setNegativeButton(activity.getString(R.string.LBL_OK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Runs after the dismiss call, so the dialog is closed before its activity
                    // finishes.
                    activity.finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * Asks for confirmation using a fixed message from resources. The dialog is non-cancelable, so
     * back presses and outside taps do nothing and the user must pick one of its two buttons.
     * Neither button's listener runs any order work in this method.
     */
    public void showDialogforCancelPreOrder(Context context, String Msg) {
        if (context != null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setCancelable(false);
            dialog.setTitle(context.getString(R.string.LBL_APP_NAME));
            dialog.setMessage(context.getString(R.string.LBL_ARE_YOU_SURE_YOU_WANT_TO_CANCEL_THE_ORDER));
            dialog.setIcon(R.mipmap.ic_launcher);
            dialog.setPositiveButton(context.getString(R.string.LBL_CANCEL), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog.setNegativeButton(context.getString(R.string.LBL_OK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    public boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Uses its own parameter, which shadows the static context, so it works even before
     * getInstance is called. It returns false for a null context, a missing service or no
     * connected network.
     */
    public boolean isConnectingToInternet(Context mContext) {

        if (mContext != null) {
            ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // Scans every network the system reports, not only the default one.
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        // Returns true at the first network in the CONNECTED state; a network that
                        // is only connecting does not count.
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }




    /**
     * Sets the login flag and stores the id in one edit, so isUserLogIn and getUserID change
     * together. This needs a non-null static context.
     */
    public void setUserLogin(String id) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(MyPreference.login, true);
        editor.putString(MyPreference.userId, id);
        editor.apply();
    }

    /**
     * Returns true only after setUserLogin has run and before clearPreference wipes the login
     * file. A null context reads as logged out.
     */
    public boolean isUserLogIn() {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
            return preferences.getBoolean(MyPreference.login, false);

        } else {
            return false;
        }
    }

    /**
     * Reads from the login file like the next few flags and defaults to false when never set. It
     * dereferences the context without a check.
     */
    public boolean isStopAutoOpen() {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
        return preferences.getBoolean(MyPreference.STOP_AUTO_OPEN, false);
    }

    public void setStopAutoOpen(boolean isStopAutoOpen) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(MyPreference.STOP_AUTO_OPEN, isStopAutoOpen);
        editor.apply();
    }

    /**
     * Getters in this group read the context without a check, while their setters skip the write
     * when it is null. A read before getInstance throws, and a write without a context is not
     * stored.
     */
    public boolean isSelfDelivery() {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
        return preferences.getBoolean(MyPreference.SELF_DELIVERY, false);
    }

    public void setSelfDelivery(boolean isSelfDelivery) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(MyPreference.SELF_DELIVERY, isSelfDelivery);
            editor.apply();
        }
    }

    public boolean isDeliveryEnabled() {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
        return preferences.getBoolean(MyPreference.IS_DELIVERY, false);
    }

    public void setDeliveryEnabled(boolean isDeliveryEnabled) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(MyPreference.IS_DELIVERY, isDeliveryEnabled);
            editor.apply();
        }
    }

    /**
     * Returns 0 when no time has been stored yet.
     */
    public Long getAppGoingForegroundTime() {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
        return preferences.getLong(MyPreference.APP_GOING_IN_GROUND_TIME, 0);
    }

    /**
     * putLong unboxes the Long, so a null argument throws NullPointerException.
     */
    public void setAppGoingForegroundTime(Long time) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(MyPreference.APP_GOING_IN_GROUND_TIME, time);
            editor.apply();
        }
    }

    /**
     * Kept in the general file, not the login file, and returns "" when unset or when there is no
     * context.
     */
    public String getToastRestaurantGuid() {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return preferences.getString(MyPreference.TOAST_RESTAURANT_GUID, "");
        } else {
            return "";
        }
    }

    public void setToastRestaurantGuid(String guid) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(MyPreference.TOAST_RESTAURANT_GUID, guid);
            editor.apply();
        }
    }

    /**
     * Returns "" until setUserLogin has stored an id.
     */
    public String getUserID() {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
        return preferences.getString(MyPreference.userId, "");
    }

    /**
     * This profile field and the ones that follow live in the general preferences file rather than
     * the login file.
     */
    public void setEmail(String email) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPreference.email, email);
        editor.apply();
    }

    public String getEmail() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getString(MyPreference.email, "");
        } else {
            return "";
        }
    }

    /**
     * Holds a plain count; getAvailablePreOrders returns 0 until it is first set.
     */
    public void setAvailablePreOrders(int PreOrders) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MyPreference.PreOrderCount, PreOrders);
        editor.apply();
    }

    public int getAvailablePreOrders() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getInt(MyPreference.PreOrderCount, 0);
    }

    /**
     * This class provides only a setter for the version code.
     */
    public void setVersionCode(int Version) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MyPreference.VERSIONCODE, Version);
        editor.apply();
    }

    public void setFirstName(String userFirstName) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPreference.firstName, userFirstName);
        editor.apply();
    }

    public String getFirstName() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getString(MyPreference.firstName, "");
    }

    /**
     * Stored under its own key next to the other profile fields in the general file.
     */
    public void setPassword(String password) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPreference.password, password);
        editor.apply();
    }

    public String getPassword() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getString(MyPreference.password, "");
        } else {
            return "";
        }
    }


    public void setLastName(String userLastName) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPreference.lastName, userLastName);
        editor.apply();
    }

    public String getLastName() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getString(MyPreference.lastName, "");
    }

    /**
     * token and deviceToken are separate keys, so setting one leaves the other unchanged.
     */
    public void setToken(String deviceToken) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPreference.token, deviceToken);
        editor.apply();
    }

    public String getToken() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getString(MyPreference.token, "");
        } else {
            return "";
        }
    }

    public void setDeviceToken(String deviceToken) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPreference.deviceToken, deviceToken);
        editor.apply();
    }

    public String getDeviceToken() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getString(MyPreference.deviceToken, "");
        } else {
            return "";
        }
    }

    public void setPhone(String userPhone) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPreference.phone, userPhone);
        editor.apply();
    }

    public String getPhone() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getString(MyPreference.phone, "");
    }

    public void setRole(String role) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPreference.role, role);
        editor.apply();
    }

    public String getRole() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getString(MyPreference.role, "");
    }

    /**
     * The ids are stored as one caller-built string, and this class neither splits nor merges
     * them. Each write replaces the whole value, and the getter returns "" when unset.
     */
    public void setPreOrderIds(String id) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(MyPreference.PRE_ORDER_IDS, id);
            editor.apply();
        }
    }

    public String getPreOrderIds() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getString(MyPreference.PRE_ORDER_IDS, "");
        } else {
            return "";
        }
    }

    public void setActiveOrderIds(String id) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(MyPreference.ACTIVE_ORDER_IDS, id);
            editor.apply();
        }
    }

    public String getActiveOrderIds() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getString(MyPreference.ACTIVE_ORDER_IDS, "");
        } else {
            return "";
        }
    }

    /**
     * Only written when a context exists; the getter defaults to false when the value is unset or
     * there is no context.
     */
    public void setPreOrderPrintToggle(boolean toggle) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(MyPreference.IS_PRE_ORDER_PRINT_ENABLED, toggle);
            editor.apply();
        }
    }

    public boolean getPreOrderPrintToggle() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getBoolean(MyPreference.IS_PRE_ORDER_PRINT_ENABLED, false);
        } else {
            return false;
        }
    }

    /**
     * Empties both preference files, which drops the login flag, the user id and every setting.
     * Afterwards each getter returns its default, for example isUserLogIn returns false and
     * getStoreId returns "0". This needs a non-null context.
     */
    public void clearPreference() {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mUserLogin, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

        SharedPreferences settings = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        SharedPreferences.Editor settingsEditor = settings.edit();
        settingsEditor.clear();
        settingsEditor.apply();
    }

    public void setStoreId(String id) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(MyPreference.storeId, id);
            editor.apply();
        }
    }

    /**
     * The two fallbacks differ: an absent key gives "0", but a null context gives "".
     */
    public String getStoreId() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getString(MyPreference.storeId, "0");
        } else {
            return "";
        }
    }

    public void setStoreImageUrl(String name) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(MyPreference.storeImageUrl, name);
            editor.apply();
        }
    }

    /**
     * Returns 0 both when nothing was stored and when the context is null.
     */
    public int getPermissionCount() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getInt(MyPreference.permissionCount, 0);
        } else {
            return 0;
        }
    }

    public void setPermissionCount(int count) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(MyPreference.permissionCount, count);
            editor.apply();
        }
    }

    public String getStoreImageUrl() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getString(MyPreference.storeImageUrl, "");
        } else {
            return "";
        }
    }

    public void setIsStoreLogoPrint(boolean isStoreLogoPrint) {

        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(MyPreference.isStoreLogoPrint, isStoreLogoPrint);
            editor.apply();
        }
    }

    /**
     * Reads without the context check that its setter performs.
     */
    public boolean getIsStoreLogoPrint() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getBoolean(MyPreference.isStoreLogoPrint, false);
    }

    public void setIsCategoryPrint(boolean isCategoryPrint) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(MyPreference.isCategoryPrint, isCategoryPrint);
            editor.apply();
        }
    }

    /**
     * Defaults to false when the flag was never set.
     */
    public boolean getIsCategoryPrint() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getBoolean(MyPreference.isCategoryPrint, false);
    }

    /**
     * Stores whatever date string the caller passes; it is kept and returned without parsing.
     */
    public void setStoreDeleteOrder(String stringCurrentDate) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPreference.shouldDeleteOrder, stringCurrentDate);
        editor.apply();
    }

    public String getStoreDeleteOrder() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getString(MyPreference.shouldDeleteOrder, "");
    }

    public void setTimeIntervalValue(int timeInterValue) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MyPreference.TimeIntervalValue, timeInterValue);
        editor.apply();
    }

    /**
     * Falls back to MyPreference.ConstantTimeIntervalValue, not 0, when no interval has been
     * saved.
     */
    public int getTimeIntervalValue() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getInt(MyPreference.TimeIntervalValue, MyPreference.ConstantTimeIntervalValue);
    }

    /**
     * putInt unboxes the size, so a null Integer throws NullPointerException.
     */
    public void setOrderSize(Integer size) {

        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MyPreference.orderSize, size);
        editor.apply();
    }

    /**
     * Returns 0 until a size has been stored.
     */
    public int getOrderSize() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getInt(MyPreference.orderSize, 0);
    }


    /**
     * Returns null or empty input unchanged. Otherwise it parses the text with "US" as the default
     * region for numbers without a country code and formats it in national style, so "2025550123"
     * becomes "(202) 555-0123".
     */
    public String getFormatPhone(String phone) {
        String phoneNumber = phone;
        if (!TextUtils.isEmpty(phone)) {

            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                // Throws NumberParseException for text that cannot be read as a phone number,
                // which the catch below handles.
                Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(phone, "US");
                phoneNumber = phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);

            } catch (NumberParseException e) {
                String errorStr = "NumberParseException was thrown: " + e.toString();
                System.err.println(errorStr);
                // Text that cannot be parsed yields an empty result rather than the raw input, and
                // the error is printed to standard error.
                phoneNumber = "";
            }
        }

        return phoneNumber;
    }


    public void setPrinterConnectTime(long timeInterValue) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(MyPreference.PRINTER_CONNECT_TIME_VALUE, timeInterValue);
            editor.apply();
        }
    }

    /**
     * Returns 0 when no time was saved or there is no context.
     */
    public long getPrinterConnectTime() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getLong(MyPreference.PRINTER_CONNECT_TIME_VALUE, 0);
        } else {
            return 0;
        }
    }

    public void setStoreName(String storeName) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(MyPreference.storeName, storeName);
            editor.apply();
        }
    }

    /**
     * Returns "" when no name was saved or there is no context.
     */
    public String getStoreName() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getString(MyPreference.storeName, "");
        } else {
            return "";
        }
    }

    /**
     * Kept as a string, not a number, so callers convert it themselves.
     */
    public String getReminderLaterTime() {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return preferences.getString(MyPreference.REMINDER_LATER_TIME, "");
    }

    public void setReminderLaterTime(String minutes) {
        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPreference.REMINDER_LATER_TIME, minutes);
        editor.apply();
    }

    /**
     * putBoolean unboxes the Boolean, so a null argument throws NullPointerException.
     */
    public void setMultiStore(Boolean isMultiStore) {

        SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(MyPreference.MULTI_STORE, isMultiStore);
        editor.apply();
    }

    /**
     * Boxed from the primitive read, so the result is never null.
     */
    public Boolean getMultiStore() {
        SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
        return prefs.getBoolean(MyPreference.MULTI_STORE, false);
    }

    /**
     * Uses a literal key rather than a MyPreference constant, so the getter below must use exactly
     * the same string.
     */
    public void setBLEServiceAddress(String address) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("BleServiceAddress", address);
            editor.apply();
        }
    }

    public String getBLEServiceAddress() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getString("BleServiceAddress", "");
        } else {
            return "";
        }
    }

    /**
     * Without a context the flag is not recorded.
     */
    public void setIsCrashed(boolean value) {
        if (mContext != null) {
            SharedPreferences preferences = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(MyPreference.IS_APP_CRASHED, value);
            editor.apply();
        }
    }

    /**
     * Reports false when the flag was never set and when there is no context.
     */
    public boolean getIsCrashed() {
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(MyPreference.mPreferences, MODE_PRIVATE);
            return prefs.getBoolean(MyPreference.IS_APP_CRASHED, false);
        } else {
            return false;
        }
    }


}
