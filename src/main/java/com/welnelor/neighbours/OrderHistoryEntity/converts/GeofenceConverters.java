package com.welnelor.neighbours.OrderHistoryEntity.converts;

import androidx.room.TypeConverter;

import com.welnelor.neighbours.restAPI.ApiObject.Geofence;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Following class has converter for custom class, from json string to geofence object and
 * from geofence object to json string
 */
public class GeofenceConverters {

    /**
     * Room calls this when reading the stored column; a null column gives a null Geofence, since
     * Gson returns null for null input.
     */
    @TypeConverter
    public static Geofence fromString(String value) {
        Type type = new TypeToken<Geofence>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }

    /**
     * Room calls this when writing; a null Geofence is stored as the text "null", which reads back
     * as null.
     */
    @TypeConverter
    public static String fromGeofence(Geofence geofence) {
        return new Gson().toJson(geofence);
    }

}
