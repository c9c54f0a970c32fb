/*
 * Builds Retrofit service proxies from one shared OkHttp client builder and one cached Retrofit
 * instance. createService runs the URL check, takes the live base URL from build config, registers
 * the header interceptor if none is present, and then creates the proxy. Retrofit is rebuilt only
 * when the base URL changes. The interceptor adds device and locale headers, a list of granted
 * permissions computed once per process, and a bearer token read from shared preferences on every
 * request.
 */
package com.welnelor.neighbours.restAPI.Api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.welnelor.neighbours.Infrastructure.MyPreference;
import com.welnelor.neighbours.utility.BuildConfig;
import com.welnelor.neighbours.utility.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class ServiceGenerator {

    public ServiceGenerator() {
    }

    /**
     * Shared by every service; interceptors accumulate on this builder, and each build() takes a
     * snapshot of them.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS);

    /**
     * The RxJava2 adapter lets interface methods return Rx types as well as Call.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    /**
     * Cached instance, replaced only when a different base URL is requested.
     */
    private static Retrofit retrofit;
    /**
     * Lenient parsing accepts loosely formed JSON, such as unquoted names, instead of throwing.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();

    /**
     * Synchronized so concurrent callers cannot both see a null instance and each build one.
     */
    private synchronized static Retrofit getRetrofitInstance(Context context, String baseUrl) {
        if (retrofit == null || !baseUrl.equals(retrofit.baseUrl().toString())) {
            // The client is built from httpClient here, so interceptors added later only reach
            // requests after the next rebuild.
            builder.baseUrl(baseUrl)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create(gson));
            retrofit = builder.build();
        }
        return retrofit;
    }

    /**
     * Order matters: the interceptor must be registered before the first Retrofit build, or that
     * snapshot of the client carries no headers.
     */
    public static <S> S createService(Context context, Class<S> serviceClass, final String authToken) {
        // Restores the parser if the static field has been cleared.
        if (gson == null) {
            gson = new GsonBuilder().setLenient().create();
        }

        // Check and set the base URL
        Utils.CheckUrlCondition();

        // Determine the API base URL
        String dynamicUrl = determineBaseUrl();

        // Check interceptors and add if necessary
        setupInterceptor(context);


        // Create and return the Retrofit service
        return getRetrofitInstance(context, dynamicUrl).create(serviceClass);
    }

    private static String determineBaseUrl() {
        return BuildConfig.API_BASE_LIVE_URL;
    }

    /**
     * Makes sure a header interceptor exists before the client is built.
     */
    private static void setupInterceptor(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // True only when no non-null interceptor is registered, so an existing one is not
            // added again.
            if (httpClient.interceptors().stream().noneMatch(Objects::nonNull)) {
                addInterceptor(context);
            }
        } else {
            // Collection.stream() needs API level 24, so this branch skips the check.
            addInterceptor(context);
        }
    }

    /**
     * The lambda captures the context for as long as the interceptor stays on the builder.
     */
    public static void addInterceptor(final Context context) {
        httpClient.addInterceptor(chain -> {
            String enabledPermissions = getEnabledPermissions(context);
            Request original = chain.request();
            // header() replaces any header of the same name, including a Content-Type declared on
            // an interface method.
            Request.Builder requestBuilder = original.newBuilder()
                    .header("TimeZone", BuildConfig.TIMEZONE)
                    .header("Content-Type", "application/json")
                    .header("CountryCode", BuildConfig.COUNTRY_CODE)
                    .header("CurrencyCode", BuildConfig.CURRENCY_CODE)
                    .header("LanguageCode", BuildConfig.LANGUAGE_CODE)
                    .header("AppVersion", "175")
                    .header("OSVersion", BuildConfig.OS_VERSION)
                    .header("DeviceName", BuildConfig.MANUFACTURER)
                    .header("DeviceModel", BuildConfig.DEVICE_MODEL)
                    .header("DeviceType", "Android")
                    .header("Permissions", enabledPermissions)
                    .method(original.method(), original.body());

            // The token is read on every request, so a new login takes effect without rebuilding
            // the client.
            SharedPreferences mPreferences = context.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
            String authToken = mPreferences.getString(MyPreference.token, "");
            // The stored default is an empty string, which sends no Authorization header.
            if (authToken != null && !authToken.isEmpty()) {
                requestBuilder.header("Authorization", "Bearer " + authToken);
            }

            return chain.proceed(requestBuilder.build());
        });
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * After clearing, the next createService registers a fresh interceptor with its new context.
     */
    public static void RemoveHttpClient() {
        if (httpClient != null) {
            httpClient.interceptors().clear();
        }
    }

    // Cached permission string
    private static String cachedPermissions = null;

    /**
     * If CAMERA and INTERNET are granted, the result is "CAMERA, INTERNET, " with a trailing
     * separator. It is computed once, so later grants are not reflected. After an exception the
     * cache stays null, so the next call tries again.
     */
    private static String getEnabledPermissions(Context context) {
        // Return cached permissions if already computed
        if (cachedPermissions != null) {
            return cachedPermissions;
        }

        StringBuilder permissionsBuilder = new StringBuilder();
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);

            String[] requestedPermissions = packageInfo.requestedPermissions;

            if (requestedPermissions != null) {
                for (String permission : requestedPermissions) {
                    if (isPermissionGranted(context, permission)) {
                        // Only the framework prefix is stripped; any other permission keeps its
                        // full name.
                        permissionsBuilder.append(permission.replace("android.permission.", ""));
                        permissionsBuilder.append(", ");
                    }
                }
            }

            // Cache the permissions
            cachedPermissions = permissionsBuilder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Package not found: %s", e.getMessage());
        } catch (Exception e) {
            Timber.e(e, "Unexpected exception: %s", e.getMessage());
        }

        return cachedPermissions;
    }
}
