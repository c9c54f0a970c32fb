package com.welnelor.neighbours.restAPI.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.welnelor.neighbours.OrderHistoryEntity.PreOrderHistoryObject;

import java.util.List;

/**
 * Gson response of the pre-order list call; the pre-orders are under "data" and it is null when
 * absent.
 */
public class PreOrderItemResponse {
    @SerializedName("success")
    boolean success;
    /**
     * An empty JSON array gives an empty list, while a missing key gives null.
     */
    @SerializedName("data")
    List<PreOrderHistoryObject> orderObjectList;

    public boolean isSuccess() {
        return success;
    }

    public List<PreOrderHistoryObject> getOrderObjectList() {
        return orderObjectList;
    }
}
