package com.welnelor.neighbours.OrderHistoryEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The menu item of an order line ("items"), with the customizations chosen for it and the parts
 * the customer asked to leave out.
 */
public class ItemsObject {

    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("categoryName")
    @Expose
    String categoryName;
    @SerializedName("productType")
    @Expose
    String productType;
    /**
     * Both lists reuse CustomizationObject, so deselections parse with the same shape as
     * customizations.
     */
    @SerializedName("customizationObjectList")
    @Expose
    List<CustomizationObject> customizationObjectList;
    /**
     * A missing key leaves the list null, not empty, so callers check for null before looping.
     */
    @SerializedName("deselectionsObjectList")
    @Expose
    List<CustomizationObject> deselectionsObjectList;

    public String getName() {
        return name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getProductType() {
        return productType;
    }

    public List<CustomizationObject> getCustomizationObjectList() {
        return customizationObjectList;
    }

    public List<CustomizationObject> getDeselectionsObjectList() {
        return deselectionsObjectList;
    }
}
