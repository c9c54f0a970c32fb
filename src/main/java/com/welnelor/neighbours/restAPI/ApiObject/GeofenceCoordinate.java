package com.welnelor.neighbours.restAPI.ApiObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One corner of a geofence polygon ("geofenceCoordinateJson"). Nothing in the app reads the
 * corners; they are kept so a stored geofence keeps them.
 */
public class GeofenceCoordinate {

    @Expose
    @SerializedName("latitude")
    double latitude;
    @Expose
    @SerializedName("longitude")
    double longitude;
}
