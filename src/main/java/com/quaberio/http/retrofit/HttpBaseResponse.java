/*
 * Gson model of the common reply fields; only resultDesc and success have getters.
 */
package com.quaberio.http.retrofit;

import com.google.gson.annotations.SerializedName;

public class HttpBaseResponse {
    @SerializedName("resultDesc")
    private
    String resultDesc;
    @SerializedName("resultCode")
    private
    String resultCode;
    @SerializedName("returnCode")
    private
    String returnCode;
    @SerializedName("resultView")
    private
    String resultView;
    /**
     * Stays false when the reply has no success key, since Gson leaves the field at its default.
     */
    @SerializedName("success")
    private
    boolean success;

    public String getResultDesc() {
        return resultDesc;
    }

    public boolean isSuccess() {
        return success;
    }
}
