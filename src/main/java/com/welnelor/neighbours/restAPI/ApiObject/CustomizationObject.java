/*
 * Holds a menu customization group for Gson: its id, name, minimum and maximum selections,
 * creation date, the menu item and menu type it belongs to, and its list of choices under the JSON
 * key "items".
 */
package com.welnelor.neighbours.restAPI.ApiObject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomizationObject {

    @SerializedName("id")
    private Integer id;

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    private String isSelected;

    /**
     * Boxed Integers stay null when the key is absent, and unboxing them then throws.
     */
    @SerializedName("minimumRequired")
    private Integer minimumRequired;

    @SerializedName("maximumRequired")
    private Integer maximumRequired;

    @SerializedName("name")
    private String name;

    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("menuItemId")
    private Integer menuItemId;

    @SerializedName("menuTypeId")
    private Integer menuTypeId;

    /**
     * Sets only id, name and menuTypeId; every other field stays null until set.
     */
    public CustomizationObject(Integer id, String name, Integer menuTypeId) {
        this.id = id;
        this.name = name;
        this.menuTypeId = menuTypeId;
    }

    /**
     * Gson fills this from the "items" array; it stays null when the key is missing.
     */
    @SerializedName("items")
    private List<CustomizationItemObject> customizationItemObjectList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMinimumRequired() {
        return minimumRequired;
    }

    public void setMinimumRequired(Integer minimumRequired) {
        this.minimumRequired = minimumRequired;
    }

    public Integer getMaximumRequired() {
        return maximumRequired;
    }

    public void setMaximumRequired(Integer maximumRequired) {
        this.maximumRequired = maximumRequired;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getMenuItemId() {
        return menuItemId;
    }

    public void setMenuItemId(Integer menuItemId) {
        this.menuItemId = menuItemId;
    }

    public Integer getMenuTypeId() {
        return menuTypeId;
    }

    public void setMenuTypeId(Integer menuTypeId) {
        this.menuTypeId = menuTypeId;
    }

    public List<CustomizationItemObject> getCustomizationItemObjectList() {
        return customizationItemObjectList;
    }

    public void setCustomizationItemObjectList(List<CustomizationItemObject> customizationItemObjectList) {
        this.customizationItemObjectList = customizationItemObjectList;
    }
}
