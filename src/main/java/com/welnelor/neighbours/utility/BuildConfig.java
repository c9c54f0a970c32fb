package com.welnelor.neighbours.utility;

import android.os.Build;

import java.util.TimeZone;

/**
 * Settings sent with every API request and used for prices. The constructor fills the server
 * addresses and the device values; Utils.CheckUrlCondition runs it while an address is still
 * empty. The server address is the system property "neighbours.api.url" (it must end with '/'),
 * by default the stand-in server on this machine.
 */
public class BuildConfig {

    public static String API_BASE_LIVE_URL;
    public static String API_BASE_TEST_URL;
    public static String TIMEZONE;
    public static String OS_VERSION;
    public static String MANUFACTURER;
    public static String DEVICE_MODEL;

    public static final String COUNTRY_CODE = "US";
    public static final String CURRENCY_CODE = "USD";
    public static final String CURRENCY_SYMBOL = "$";
    public static final String LANGUAGE_CODE = "en";

    public BuildConfig() {
        API_BASE_LIVE_URL = System.getProperty("neighbours.api.url", "http://localhost:8089/");
        API_BASE_TEST_URL = API_BASE_LIVE_URL;
        TIMEZONE = TimeZone.getDefault().getID();
        OS_VERSION = Build.VERSION.RELEASE;
        MANUFACTURER = Build.MANUFACTURER;
        DEVICE_MODEL = Build.MODEL;
    }
}
