package com.welnelor.neighbours.restAPI.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;

/**
 * Gson response of an order status change; "data" is the order as the server now holds it.
 */
public class OrderStatusResponse {
    @SerializedName("success")
    boolean success;
    @SerializedName("exceptionMessage")
    String exceptionMessage;
    /**
     * Null when "data" is missing, so callers must check it as well as success.
     */
    @SerializedName("data")
    OrderHistoryObject orderObject;

    public boolean isSuccess() {
        return success;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public OrderHistoryObject getOrderObject() {
        return orderObject;
    }
}
