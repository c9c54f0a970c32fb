package com.welnelor.neighbours.outOfStock.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one menu category of the store.
 */
public class MenuCategoryModel {
    /**
     * A long, passed unchanged to OnCategoryItemClickListener.
     */
    @SerializedName("id")
    long id;

    @SerializedName("name")
    String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
