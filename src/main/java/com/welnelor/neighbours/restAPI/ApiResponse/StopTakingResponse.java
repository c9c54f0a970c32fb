package com.welnelor.neighbours.restAPI.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the store status calls; "data" is the store's settings.
 */
public class StopTakingResponse {
    @SerializedName("success")
    boolean success;
    @SerializedName("exceptionMessage")
    String exceptionMessage;
    /**
     * The settings come under "data", not a key named after them, and are null when it is absent.
     */
    @SerializedName("data")
    UpdateTimeStatusResponse storeSettings;

    public boolean isSuccess() {
        return success;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public UpdateTimeStatusResponse getStoreSettings() {
        return storeSettings;
    }
}
