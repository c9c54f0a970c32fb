/*
 * Holds one menu-items JSON body, mapped field by field by Gson through the SerializedName keys.
 * The data key carries a list of MenuItemsModel wrappers, while status, success, message and
 * exceptionMessage report the outcome, and the id, edit-mode, isActive and reactivateAfter keys
 * travel alongside. The class does no work of its own: each getter or setter reads or writes one
 * field directly, so any checks fall to the callers.
 */
package com.welnelor.neighbours.outOfStock.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMenuItemsModel {
    /**
     * Stays null when the JSON has no data key, since the field has no initial value, so callers
     * looping over getData() must check for null first.
     */
    @SerializedName("data")
    List<MenuItemsModel> data;

    @SerializedName("categoryId")
    int categoryId;

    @SerializedName("menuTypeId")
    int menuTypeId;

    @SerializedName("storeId")
    int storeId;

    /**
     * Ints and booleans fall back to 0 and false when their key is absent, so a missing status
     * reads the same as a status of 0.
     */
    @SerializedName("status")
    int status;

    @SerializedName("exceptionMessage")
    String exceptionMessage;

    @SerializedName("itemId")
    int itemId;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getMenuTypeId() {
        return menuTypeId;
    }

    public void setMenuTypeId(int menuTypeId) {
        this.menuTypeId = menuTypeId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @SerializedName("isEditMode")
    boolean isEditMode;

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }


    public List<MenuItemsModel> getData() {
        return data;
    }

    /**
     * Writes the same data field as setData, so either name works and the later call wins.
     */
    public void setList(List<MenuItemsModel> data) {
        this.data = data;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    @SerializedName("message")
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @SerializedName("success")
    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }



    public void setData(List<MenuItemsModel> data) {
        this.data = data;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }


    /**
     * Kept as the raw JSON string; nothing here parses it into a time.
     */
    @SerializedName("reactivateAfter")
    String reactivateAfter;
    @SerializedName("isActive")
    boolean isActive;

    public String getReactivateAfter() {
        return reactivateAfter;
    }

    public void setReactivateAfter(String reactivateAfter) {
        this.reactivateAfter = reactivateAfter;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
