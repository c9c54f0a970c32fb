/*
 * Holds a conglomerate's numeric id and name, with the JSON keys fixed by @SerializedName so Gson
 * reads and writes them regardless of field renames; Serializable allows it to be passed as a
 * Bundle or Intent extra.
 */
package com.welnelor.neighbours.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConglomerateModel implements Serializable {

    @SerializedName("conglomerateID")
    long conglomerateID;
    @SerializedName("conglomerateName")
    String conglomerateName;

    public long getConglomerateID() {
        return conglomerateID;
    }

    public void setConglomerateID(long conglomerateID) {
        this.conglomerateID = conglomerateID;
    }

    public String getConglomerateName() {
        return conglomerateName;
    }

    public void setConglomerateName(String conglomerateName) {
        this.conglomerateName = conglomerateName;
    }
}
