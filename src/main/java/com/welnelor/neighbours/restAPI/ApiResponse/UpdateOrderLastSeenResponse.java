package com.welnelor.neighbours.restAPI.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the last-seen heartbeat; "data" holds the counts of waiting orders and
 * pre-orders.
 */
public class UpdateOrderLastSeenResponse {
    @SerializedName("success")
    boolean success;
    @SerializedName("exceptionMessage")
    String exceptionMessage;
    /**
     * Null when "data" is missing, even on success, so callers reading the counts must check it.
     */
    @SerializedName("data")
    AvailableOrdersResponse availableOrdersResponse;

    public boolean isSuccess() {
        return success;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public AvailableOrdersResponse getAvailableOrdersResponse() {
        return availableOrdersResponse;
    }
}
