/*
 * Reads the login envelope: the success flag, the failure message and the user. The Java field
 * name differs from the JSON key, so @SerializedName("data") does the mapping; renaming the field
 * is harmless, but changing the annotation breaks it.
 */
package com.welnelor.neighbours.restAPI.ApiResponse;

import com.google.gson.annotations.SerializedName;
import com.welnelor.neighbours.restAPI.ApiObject.LoginObject;

/**
 * Gson response of the login call; the user object is under "data".
 */
public class LoginResponse {
    @SerializedName("success")
    boolean success;
    @SerializedName("exceptionMessage")
    String exceptionMessage;
    @SerializedName("data")
    LoginObject loginObject;

    public boolean isSuccess() {
        return success;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    /**
     * Null when the response has no "data" object.
     */
    public LoginObject getLoginObject() {
        return loginObject;
    }
}
