/*
 * Holds the signed-in user as Gson fills it from JSON. There are getters only, so the values are
 * read after parsing and not changed. Every field, ids included, is a String, and a missing key
 * leaves it null.
 */
package com.welnelor.neighbours.restAPI.ApiObject;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the signed-in user, with the bearer token and the store it is bound to.
 */
public class LoginObject {
    @SerializedName("id")
    String id;
    @SerializedName("email")
    String email;
    @SerializedName("firstName")
    String firstName;
    @SerializedName("lastName")
    String lastName;
    @SerializedName("phone")
    String phone;
    @SerializedName("token")
    String token;
    @SerializedName("role")
    String role;
    /**
     * Kept as a String, matching the storeId text sent in LoginEntity.
     */
    @SerializedName("storeId")
    String storeId;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getRole() {
        return role;
    }

    public String getStoreId() {
        return storeId;
    }
}
