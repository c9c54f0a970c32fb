package com.welnelor.neighbours.OrderHistoryEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A customization group of an order line with its chosen items; a deselection carries only its
 * name.
 */
public class CustomizationObject {

    @SerializedName("name")
    @Expose
    String name;
    /**
     * JSON key "items"; a deselection carries only its name, so this list can be null.
     */
    @SerializedName("items")
    @Expose
    List<CustomizationItem> customizationItemList;

    public String getName() {
        return name;
    }

    public List<CustomizationItem> getCustomizationItemList() {
        return customizationItemList;
    }
}
