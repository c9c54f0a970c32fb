/*
 * Reads the envelope of the category list call: a success flag, two message texts, and the
 * categories under "data".
 */
package com.welnelor.neighbours.outOfStock.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response of the menu category call, in the same envelope as ResponseMenuItemsModel.
 */
public class ResponseMenuCategoryModel {
    /**
     * Null when "data" is missing or null in the JSON. An empty array gives an empty list.
     */
    @SerializedName("data")
    List<MenuCategoryModel> data;

    @SerializedName("exceptionMessage")
    String exceptionMessage;

    @SerializedName("message")
    String message;

    @SerializedName("success")
    boolean success;

    public List<MenuCategoryModel> getData() {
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
