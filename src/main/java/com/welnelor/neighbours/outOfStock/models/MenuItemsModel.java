/*
 * Wraps a single MenuItems value that Gson reads from and writes to the JSON key "item".
 */
package com.welnelor.neighbours.outOfStock.models;

import com.google.gson.annotations.SerializedName;

public class MenuItemsModel {
    @SerializedName("item")
    MenuItems item;

    public MenuItems getItem() {
        return item;
    }

    public void setItem(MenuItems item) {
        this.item = item;
    }
}
