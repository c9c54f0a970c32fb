package com.welnelor.neighbours.restAPI.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the store status calls. Despite its getter's name, "data" is one settings
 * object, not a list.
 */
public class StopTakingResponse {
    @SerializedName("success")
    boolean success;
    @SerializedName("exceptionMessage")
    String exceptionMessage;
    @SerializedName("data")
    UpdateTimeStatusResponse orderObjectList;

    public boolean isSuccess() {
        return success;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public UpdateTimeStatusResponse getOrderObjectList() {
        return orderObjectList;
    }
}
