package com.welnelor.neighbours.OrderHistoryEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chosen customization item. tempQuantity and isSubItemSelected are not sent by the API: they
 * hold the refund screen's choice.
 */
public class CustomizationItem {

    /**
     * Each item's price is a number here, while OrderItemDetail's price arrives as a string.
     */
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("price")
    @Expose
    double price;

    /**
     * Both fields start at 0 and false for each parsed item; only the setters below change them.
     */
    int tempQuantity;
    boolean isSubItemSelected;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getTempQuantity() {
        return tempQuantity;
    }

    public void setTempQuantity(int tempQuantity) {
        this.tempQuantity = tempQuantity;
    }

    public boolean isSubItemSelected() {
        return isSubItemSelected;
    }

    public void setSubItemSelected(boolean subItemSelected) {
        isSubItemSelected = subItemSelected;
    }
}
