/*
 * Gson-mapped store settings: closing start and end dates, the timezone name, a restaurant GUID,
 * the delivery and self-delivery flags, the store's id, name and image, and two receipt-printing
 * flags. Getters and setters only read and write the fields, with no checks. When Gson fills the
 * object and a key is missing, the field keeps its Java default: null for strings, false for
 * booleans and 0 for the id.
 */
package com.welnelor.neighbours.restAPI.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class UpdateTimeStatusResponse {


    /**
     * The closing dates stay raw strings with no parsing. Callers must read them against
     * storeTimezoneName themselves.
     */
    @SerializedName(value = "closingStartDate")
    String closingStartDate;

    @SerializedName(value = "closingEndDate")
    String closingEndDate;

    @SerializedName(value = "storeTimezoneName")
    String storeTimezoneName;

    @SerializedName(value = "toastRestaurantGuid")
    String toastRestaurantGuid;

    @SerializedName(value = "isSelfDeliveryEnabled")
    boolean isSelfDeliveryEnabled;

    @SerializedName(value = "isDeliveryEnabled")
    boolean isDeliveryEnabled;

    /**
     * The JSON key "status" fills this field, which is read through isSuccess and setSuccess
     * rather than under a status name.
     */
    @SerializedName(value = "status")
    boolean success;

    /**
     * A response without storeId leaves this at 0, so a zero id cannot be told apart from a
     * missing one.
     */
    @SerializedName(value = "storeId")
    int StoreId;

    @SerializedName(value = "storeName")
    String StoreName;

    @SerializedName(value = "storeImage")
    String storeImage;

    @SerializedName(value = "isPrintLogoOnReceipt")
    boolean isPrintLogoOnReceipt;

    @SerializedName(value = "isPrintCategoryOnReceipt")
    boolean isPrintCategoryOnReceipt;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getClosingStartDate() {
        return closingStartDate;
    }

    public void setClosingStartDate(String closingStartDate) {
        this.closingStartDate = closingStartDate;
    }

    public String getClosingEndDate() {
        return closingEndDate;
    }

    public void setClosingEndDate(String closingEndDate) {
        this.closingEndDate = closingEndDate;
    }

    public String getStoreTimezoneName() {
        return storeTimezoneName;
    }

    public void setStoreTimezoneName(String storeTimezoneName) {
        this.storeTimezoneName = storeTimezoneName;
    }

    public String getToastRestaurantGuid() {
        return toastRestaurantGuid;
    }

    public void setToastRestaurantGuid(String toastRestaurantGuid) {
        this.toastRestaurantGuid = toastRestaurantGuid;
    }

    public boolean isSelfDeliveryEnabled() {
        return isSelfDeliveryEnabled;
    }

    public void setSelfDeliveryEnabled(boolean selfDeliveryEnabled) {
        isSelfDeliveryEnabled = selfDeliveryEnabled;
    }

    public boolean isDeliveryEnabled() {
        return isDeliveryEnabled;
    }

    public void setDeliveryEnabled(boolean deliveryEnabled) {
        isDeliveryEnabled = deliveryEnabled;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public boolean isPrintLogoOnReceipt() {
        return isPrintLogoOnReceipt;
    }

    public void setPrintLogoOnReceipt(boolean printLogoOnReceipt) {
        isPrintLogoOnReceipt = printLogoOnReceipt;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public boolean isPrintCategoryOnReceipt() {
        return isPrintCategoryOnReceipt;
    }

    public void setPrintCategoryOnReceipt(boolean printCategoryOnReceipt) {
        isPrintCategoryOnReceipt = printCategoryOnReceipt;
    }
}
