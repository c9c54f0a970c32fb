package com.welnelor.neighbours.activeOrder.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the latest app version call; a non-zero status means the update is forced.
 */
public class AppLatestVersionResponse {
    @SerializedName("success")
    boolean success;
    @SerializedName("status")
    int status;
    /**
     * JSON key "data"; null if the key is absent, so check before reading it.
     */
    @SerializedName("data")
    DeviceObject itemsObject;

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public DeviceObject getItemsObject() {
        return itemsObject;
    }
}
