/*
 * Gson fills this from the SMS notification call; with no setters, both values come only from the
 * reply.
 */
package com.welnelor.neighbours.OrderHistoryEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Store/SendOrderNotificationOnSMS.
 */
public class OrderNotificationOnSmsResponse {

    @SerializedName("success")
    @Expose
    boolean success;
    @SerializedName("exceptionMessage")
    @Expose
    String exceptionMessage;

    public boolean isSuccess() {
        return success;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }
}
