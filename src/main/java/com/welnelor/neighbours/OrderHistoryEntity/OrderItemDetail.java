package com.welnelor.neighbours.OrderHistoryEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an order ("orderDetails"). Quantity, price and item tax arrive as strings.
 * tempQuantity, isItemSelected and isAdOnVisible are not sent by the API: they hold the refund screen's state.
 */
public class OrderItemDetail {

    /**
     * Quantity, price and item tax are strings, so they are parsed before any arithmetic; a null
     * or non-numeric value has to be handled there.
     */
    @SerializedName("quantity")
    @Expose
    String quantity;
    @SerializedName("price")
    @Expose
    String price;
    @SerializedName("itemTax")
    @Expose
    String itemTax;
    @SerializedName("comment")
    @Expose
    String comment;
    /**
     * JSON key "items" holds one ItemsObject, not a list.
     */
    @SerializedName("items")
    @Expose
    ItemsObject items;

    /**
     * Not parsed; 0 and false after parsing, so each refund selection starts empty.
     */
    int tempQuantity;
    boolean isItemSelected;
    boolean isAdOnVisible;

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getItemTax() {
        return itemTax;
    }

    public String getComment() {
        return comment;
    }

    public ItemsObject getItems() {
        return items;
    }

    public int getTempQuantity() {
        return tempQuantity;
    }

    public void setTempQuantity(int tempQuantity) {
        this.tempQuantity = tempQuantity;
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    public boolean isAdOnVisible() {
        return isAdOnVisible;
    }

    public void setAdOnVisible(boolean adOnVisible) {
        isAdOnVisible = adOnVisible;
    }
}
