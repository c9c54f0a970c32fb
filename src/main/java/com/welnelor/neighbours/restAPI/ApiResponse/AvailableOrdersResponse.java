/*
 * Gson-mapped pair of counts, one of available orders and one of available pre-orders. After a
 * successful last-seen update, each count above zero makes the messaging service send a broadcast.
 */
package com.welnelor.neighbours.restAPI.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class AvailableOrdersResponse {
    @SerializedName("availableOrders")
    int availableOrders;

    @SerializedName("availablePreOrders")
    private int availablePreOrders;

    public int getAvailableOrders() {
        return availableOrders;
    }

    public void setAvailableOrders(int availableOrders) {
        this.availableOrders = availableOrders;
    }

    public int getAvailablePreOrders() {
        return availablePreOrders;
    }

    public void setAvailablePreOrders(int availablePreOrders) {
        this.availablePreOrders = availablePreOrders;
    }
}
