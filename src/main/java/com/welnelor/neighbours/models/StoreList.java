package com.welnelor.neighbours.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One store of a user's store list. The selected flag is kept for the list screen and is not sent
 * by the server.
 */
public class StoreList implements Serializable {
    /**
     * Read as an int, unlike the string storeId of LoginEntity and LoginObject.
     */
    @SerializedName("storeId")
    int storeID;
    @SerializedName("storeName")
    String storeName;
    @SerializedName("groupName")
    String groupName;
    @SerializedName("brandName")
    String brandName;

    /**
     * Not annotated, so Gson would fill it only from a key named "isSelected"; without one it
     * starts false.
     */
    boolean isSelected;

    public int getStoreID() {
        return storeID;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only this flag changes after parsing; the server fields have no setters.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
