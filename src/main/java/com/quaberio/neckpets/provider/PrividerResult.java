package com.quaberio.neckpets.provider;

import com.google.gson.GsonBuilder;

/**
 * What a provider answers: the data, a message and whether it succeeded.
 */
public class PrividerResult {
    private Object data;
    /**
     * A result made by a constructor always counts as success; only retFailure sets it false.
     */
    private String msg = "Success!";
    private boolean success = true;

    public PrividerResult() {
    }

    public PrividerResult(Object data) {
        this.data = data;
    }

    public static PrividerResult retFailure(String msg) {
        PrividerResult result = new PrividerResult();
        result.msg = msg;
        result.success = false;
        return result;
    }

    public Object getData() {
        return data;
    }

    /**
     * The envelope {"data":..,"msg":..,"success":..}, the shape doInvork gives LOAD_LOCAL_VERSION.
     */
    @Override
    public String toString() {
        // serializeNulls keeps absent data as "data":null, e.g.
        // {"data":null,"msg":"...","success":false}.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
