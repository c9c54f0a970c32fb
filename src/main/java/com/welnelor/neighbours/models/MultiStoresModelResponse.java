package com.welnelor.neighbours.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson response of the store list of a user. Serializable so it can travel in an Intent.
 */
public class MultiStoresModelResponse implements Serializable {
    /**
     * The store list sits under "data"; the field stays null when the response has no "data" key.
     */
    @SerializedName("data")
    MultiStoresDataModel multiStoresDataModel;

    public MultiStoresDataModel getMultiStoresDataModel() {
        return multiStoresDataModel;
    }
}
