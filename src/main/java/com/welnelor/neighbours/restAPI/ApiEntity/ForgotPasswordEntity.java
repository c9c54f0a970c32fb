package com.welnelor.neighbours.restAPI.ApiEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the forgot-password call.
 */
public class ForgotPasswordEntity {
    @SerializedName("email")
    String email;

    /**
     * The email is sent exactly as given, with no trimming or checks here.
     */
    public ForgotPasswordEntity(String email) {
        this.email = email;
    }
}
