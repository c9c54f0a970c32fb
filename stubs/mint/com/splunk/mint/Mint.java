package com.splunk.mint;

import android.util.Log;

/**
 * Stand-in for the Splunk MINT crash-reporting SDK, which no package registry serves. It has only
 * the calls the app makes and just writes what it is given to the log.
 */
public class Mint {

    private static final String TAG = "Mint";

    public static void logException(Exception exception) {
        Log.e(TAG, "logException", exception);
    }

    public static void setApplicationEnvironment(String environment) {
        Log.i(TAG, "setApplicationEnvironment: " + environment);
    }

    public static void setUserIdentifier(String userIdentifier) {
        Log.i(TAG, "setUserIdentifier: " + userIdentifier);
    }
}
