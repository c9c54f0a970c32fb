package com.welnelor.neighbours.restAPI.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.welnelor.neighbours.OrderHistoryEntity.OrderHistoryObject;

import java.util.List;

/**
 * Gson response of the order list calls; the orders are under "data" and it is null when absent.
 */
public class OrderItemResponse {
    @SerializedName("success")
    boolean success;
    /**
     * An empty JSON array gives an empty list, while a missing key gives null.
     */
    @SerializedName("data")
    List<OrderHistoryObject> orderObjectList;

    public boolean isSuccess() {
        return success;
    }

    public List<OrderHistoryObject> getOrderObjectList() {
        return orderObjectList;
    }
}
