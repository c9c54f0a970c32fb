package com.welnelor.neighbours.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The stores a user may open, with the conglomerate they belong to.
 */
public class MultiStoresDataModel implements Serializable {
    /**
     * Gson fills these fields from the matching JSON keys, and they stay null when a key is
     * absent.
     */
    @SerializedName("conglomerate")
    ConglomerateModel conglomerate;
    @SerializedName("storeList")
    List<StoreList> storeList;

    public ConglomerateModel getConglomerate() {
        return conglomerate;
    }

    public List<StoreList> getStoreList() {
        return storeList;
    }
}
