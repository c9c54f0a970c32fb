package com.welnelor.neighbours.restAPI.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response that carries only the outcome and, on failure, the server's message.
 */
public class CommonResponse {
    /**
     * A missing key reads as false, so such a response counts as a failure.
     */
    @SerializedName("success")
    boolean success;
    /**
     * Null when the server sends no message.
     */
    @SerializedName("exceptionMessage")
    String exceptionMessage;

    public boolean isSuccess() {
        return success;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }
}
