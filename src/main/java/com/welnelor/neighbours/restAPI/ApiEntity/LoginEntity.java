package com.welnelor.neighbours.restAPI.ApiEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the login call; an empty storeId asks for the user's own store.
 */
public class LoginEntity {
    @SerializedName("email")
    String email;
    @SerializedName("password")
    String password;
    @SerializedName("deviceToken")
    String deviceToken;
    @SerializedName("deviceType")
    String deviceType;
    /**
     * Kept as text, unlike the int storeId of StoreList.
     */
    @SerializedName("storeId")
    String storeId;

    /**
     * Every value goes into the body exactly as passed; nothing is checked or changed here.
     */
    public LoginEntity(String email, String password, String deviceToken, String deviceType, String storeId) {
        this.email = email;
        this.password = password;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.storeId = storeId;
    }
}
