/*
 * Reads the envelope of the modifier list call: the success flag, the failure and plain messages,
 * and the modifiers under "data".
 */
package com.welnelor.neighbours.outOfStock.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the modifier list call, in the same envelope as ResponseMenuItemsModel.
 */
public class ResponseMenuItemModifiersModel {
    /**
     * Gson fills this with an ArrayList. It is null when "data" is missing or null, and empty for
     * [].
     */
    @SerializedName("data")
    List<MenuItemModifiersModel> data;

    @SerializedName("exceptionMessage")
    String exceptionMessage;

    @SerializedName("message")
    String message;

    @SerializedName("success")
    boolean success;

    public List<MenuItemModifiersModel> getData() {
        return data;
    }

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
