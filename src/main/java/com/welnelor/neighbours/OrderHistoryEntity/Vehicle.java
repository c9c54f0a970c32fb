/*
 * Gson fills the colour, brand and model of the car; with no setters, an absent key leaves that
 * field null.
 */
package com.welnelor.neighbours.OrderHistoryEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's car for a curbside pickup.
 */
public class Vehicle {

    @SerializedName("color")
    @Expose
    String color;
    @SerializedName("brand")
    @Expose
    String brand;
    @SerializedName("model")
    @Expose
    String model;

    public String getColor() {
        return color;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }
}
