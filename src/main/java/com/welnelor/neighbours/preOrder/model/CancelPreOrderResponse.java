package com.welnelor.neighbours.preOrder.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of a pre-order cancellation; "data" is true when the pre-order was cancelled.
 * The getters are getSuccess/getData so that Kotlin reads them as success and data.
 */
public class CancelPreOrderResponse {
    @SerializedName("success")
    boolean success;
    /**
     * A missing "data" reads as false, meaning not cancelled, even when success is true.
     */
    @SerializedName("data")
    boolean data;

    public boolean getSuccess() {
        return success;
    }

    public boolean getData() {
        return data;
    }
}
