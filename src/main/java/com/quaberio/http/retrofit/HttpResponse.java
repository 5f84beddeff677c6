package com.quaberio.http.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The body every service answers: HttpBaseResponse's fields and the data element.
 */
public class HttpResponse extends HttpBaseResponse {
    @SerializedName("data")
    private JsonElement data;

    /**
     * This is the raw JSON element, and the caller picks the model, e.g. Gson.fromJson(getData(),
     * UserBindingModel.class).
     */
    public JsonElement getData() {
        return data;
    }

    @Override
    public String toString() {
        // Gson also writes the inherited fields, not only data.
        return new Gson().toJson(this);
    }
}
