package com.welnelor.neighbours.outOfStock.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one menu item, read from the "item" key of MenuItemsModel.
 */
public class MenuItems {
    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    /**
     * A missing "isActive" reads as false, so the row is drawn unticked.
     */
    @SerializedName("isActive")
    boolean isActive;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Changes only this local object; nothing is sent from here.
     */
    public void setActive(boolean active) {
        isActive = active;
    }
}
