package com.welnelor.neighbours.outOfStock.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the menu item status update, in the same envelope as ResponseMenuItemsModel.
 */
public class ResponseUpdateMenuItemsModel {
    @SerializedName("exceptionMessage")
    String exceptionMessage;

    @SerializedName("message")
    String message;

    /**
     * There is no data, so this is the only outcome. A missing key reads as false, which counts as
     * failure.
     */
    @SerializedName("success")
    boolean success;

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
