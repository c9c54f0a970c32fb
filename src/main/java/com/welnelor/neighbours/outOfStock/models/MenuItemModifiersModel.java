/*
 * Maps a modifier's JSON keys to fields through @SerializedName. Most fields have both a getter
 * and a setter, so one instance can be read from a list response and then filled in as an update
 * body. When a key is absent, Gson leaves the field at its Java default: 0 for the ids and price,
 * false for isActive, and null for the strings.
 */
package com.welnelor.neighbours.outOfStock.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one modifier, used both as a list element and as the body of its status update.
 */
public class MenuItemModifiersModel {
    /**
     * The adapter sends this value as the id of the status update.
     */
    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("price")
    double price;

    @SerializedName("description")
    String description;

    @SerializedName("createdDate")
    String createdDate;

    @SerializedName("storeId")
    int storeId;

    /**
     * The modifier row sets its tick from this. setActive changes only this object and sends
     * nothing.
     */
    @SerializedName("isActive")
    boolean isActive;

    /**
     * Kept as the raw string; an empty string means no scheduled reactivation.
     */
    @SerializedName("reactivateAfter")
    String reactivateAfter;

    @SerializedName("toastGuid")
    String toastGuid;

    /**
     * Kept as plain text; this model does not map any structure inside it.
     */
    @SerializedName("orderJson")
    String orderJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * This field has no getter, so in this class it is only written and serialised.
     */
    public void setReactivateAfter(String reactivateAfter) {
        this.reactivateAfter = reactivateAfter;
    }

    public String getToastGuid() {
        return toastGuid;
    }

    public void setToastGuid(String toastGuid) {
        this.toastGuid = toastGuid;
    }

    public String getOrderJson() {
        return orderJson;
    }

    public void setOrderJson(String orderJson) {
        this.orderJson = orderJson;
    }
}
