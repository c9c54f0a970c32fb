/*
 * At process start, onCreate reads a bundled JSON resource, parses it with Gson into ZTimeZone
 * objects and stores them in a static list shared across the app, then plants a FileLogTree with
 * Timber. The class also holds process-wide static state: a Bluetooth socket, logo bytes and a
 * visibility flag. That flag is set by activityResumed, cleared by activityPaused and read by
 * isActivityVisible. createNotificationChannel builds a quiet, low-importance channel and returns
 * its id.
 */
package com.welnelor.neighbours;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothSocket;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.welnelor.neighbours.utility.FileLogTree;
import com.welnelor.neighbours.utility.ZTimeZone;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SwipeByApplication extends MultiDexApplication {
    public static BluetoothSocket bluetoothSocket;
    public static ArrayList<ZTimeZone> timeZoneArrayList=new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Only an IOException from reading the resource is caught here, so the list is left
        // unchanged and startup continues; Gson parse errors are not caught.
        try {
            String data =GetDataFromRawJson();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<ZTimeZone> type, so Gson
            // builds ZTimeZone elements.
            Type type = new TypeToken<List<ZTimeZone>>() {}.getType();
            // Clearing first means the shared list holds only the entries from this parse.
            timeZoneArrayList.clear();
            timeZoneArrayList.addAll(gson.fromJson(data, type));
        }
        catch(IOException e){
            e.printStackTrace();
        }
        // Timber calls made after this point reach the tree, but the time-zone load above happens
        // before it is planted.
        Timber.plant(new FileLogTree(getApplicationContext()));
    }


    public static byte[] logoBytes=null;

    // Reads the bundled time zone JSON from res/raw as a UTF-8 string
    private String GetDataFromRawJson() throws IOException {
        Resources resources = this.getResources();
        InputStream inputStream = resources.openRawResource(R.raw.timezone);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                // Only the first n chars are written, because the final read may fill just part of
                // the buffer.
                writer.write(buffer, 0, n);
            }
        } finally {
            // The finally block closes the raw stream even when reading throws.
            inputStream.close();
        }
        return  writer.toString();
    }

    /**
     * A single static flag for the whole process; it is false until activityResumed is first
     * called.
     */
    private static boolean activityVisible;


    public static boolean isActivityVisible() {
        Log.d("isActivityVisible", ":" + activityVisible);
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * When notificationManager is null, the channel is built but never registered, and the id is
     * still returned.
     */
    public static String createNotificationChannel(NotificationManager notificationManager) {
        String channelId = "swipeby_channel_01";
        CharSequence channelName = "swipeby_channel";
        String channelDescription = "SWIPWEBY Background channel";
        int channelImportance = NotificationManager.IMPORTANCE_LOW;

        // Initializes NotificationChannel.
        NotificationChannel notificationChannel =
                new NotificationChannel(channelId, channelName, channelImportance);
        notificationChannel.setDescription(channelDescription);
        notificationChannel.enableLights(false);
        // Lights are disabled above, so this colour only matters if lights are later turned on for
        // the channel.
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(false);
        notificationChannel.setShowBadge(false);

        // Adds NotificationChannel to system. Attempting to create an existing notification
        // channel with its original values performs no operation, so it's safe to perform the
        // below sequence.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }

        return channelId;
    }
}
