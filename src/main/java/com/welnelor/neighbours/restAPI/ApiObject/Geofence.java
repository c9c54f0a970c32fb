/*
 * Holds a store geofence for Gson: its id, store, name, the list of coordinates read from the key
 * "geofenceCoordinateJson", and flags and texts for staff notifications and curbside or in-store
 * push messages. Every field starts with a non-null default, and Gson runs the implicit
 * no-argument constructor, so keys missing from the JSON keep those defaults. @Expose marks only
 * some fields, and it affects Gson only when exclusion by that annotation is enabled; the parser
 * in ServiceGenerator does not enable it.
 */
package com.welnelor.neighbours.restAPI.ApiObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Geofence {

    @SerializedName("geofenceId")
    int geofenceId = 0;

    @Expose
    @SerializedName("storeId")
    int storeId = 0;
    @Expose
    @SerializedName("geofenceName")
    String geofenceName = "";
    /**
     * Maps to a list of GeofenceCoordinate objects; an explicit JSON null replaces the empty
     * default with null.
     */
    @Expose
    @SerializedName("geofenceCoordinateJson")
    List<GeofenceCoordinate> geofenceCoordinate = new ArrayList<>();
    @SerializedName("isActiveGlobally")
    boolean isActiveGlobally = false;
    @Expose
    @SerializedName("message")
    String message = "";
    @SerializedName("isStaffNotification")
    boolean isStaffNotification = false;
    @SerializedName("isTriggerSoundForStaffNotification")
    boolean isTriggerSoundForStaffNotification = false;
    @SerializedName("pushCurbsideMessage")
    String pushCurbsideMessage = "";
    @SerializedName("pushInStoreMessage")
    String pushInStoreMessage = "";
    @SerializedName("isPushCurbsideMessage")
    boolean isPushCurbsideMessage = false;
    @SerializedName("isPushInStoreMessage")
    boolean isPushInStoreMessage = false;
    @SerializedName("isTerminateTrackWhenFenced")
    boolean isTerminateTrackWhenFenced = false;



    public int getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(int geofenceId) {
        this.geofenceId = geofenceId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public List<GeofenceCoordinate> getGeofenceCoordinate() {
        return geofenceCoordinate;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setGeofenceCoordinate(List<GeofenceCoordinate> geofenceCoordinate) {
        this.geofenceCoordinate = geofenceCoordinate;
    }

    public boolean isActiveGlobally() {
        return isActiveGlobally;
    }

    /**
     * The getter keeps the "is" prefix, but the setter drops it.
     */
    public void setActiveGlobally(boolean activeGlobally) {
        isActiveGlobally = activeGlobally;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isStaffNotification() {
        return isStaffNotification;
    }

    public void setStaffNotification(boolean staffNotification) {
        isStaffNotification = staffNotification;
    }

    public boolean isTriggerSoundForStaffNotification() {
        return isTriggerSoundForStaffNotification;
    }

    public void setTriggerSoundForStaffNotification(boolean triggerSoundForStaffNotification) {
        isTriggerSoundForStaffNotification = triggerSoundForStaffNotification;
    }

    public String getPushCurbsideMessage() {
        return pushCurbsideMessage;
    }

    public void setPushCurbsideMessage(String pushCurbsideMessage) {
        this.pushCurbsideMessage = pushCurbsideMessage;
    }

    public String getPushInStoreMessage() {
        return pushInStoreMessage;
    }

    public void setPushInStoreMessage(String pushInStoreMessage) {
        this.pushInStoreMessage = pushInStoreMessage;
    }

    public boolean isPushCurbsideMessage() {
        return isPushCurbsideMessage;
    }

    /**
     * Overloads the String setter by argument type: this one sets the flag, and the String version
     * sets the message text.
     */
    public void setPushCurbsideMessage(boolean pushCurbsideMessage) {
        isPushCurbsideMessage = pushCurbsideMessage;
    }

    public boolean isPushInStoreMessage() {
        return isPushInStoreMessage;
    }

    /**
     * Sets the in-store flag; the String overload sets the message text.
     */
    public void setPushInStoreMessage(boolean pushInStoreMessage) {
        isPushInStoreMessage = pushInStoreMessage;
    }

    public boolean isTerminateTrackWhenFenced() {
        return isTerminateTrackWhenFenced;
    }

    public void setTerminateTrackWhenFenced(boolean terminateTrackWhenFenced) {
        isTerminateTrackWhenFenced = terminateTrackWhenFenced;
    }
}
