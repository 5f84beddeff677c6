/*
 * Passes each HttpResponse through unchanged after logging its toString, widened to Object for the
 * raw chains in HttpRxObservable.
 */
package com.quaberio.http.function;

import com.quaberio.http.retrofit.HttpResponse;
import com.quaberio.neckpets.util.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ServerResultFunction implements Function<HttpResponse,Object> {
    private static final String TAG = ServerResultFunction.class.getSimpleName();
    @Override
    public Object apply(@NonNull HttpResponse httpResponse) throws Exception {
        LogUtils.d(TAG, httpResponse.toString());
        // Server-reported failures are not filtered here; they arrive downstream as ordinary
        // items.
        return httpResponse;
    }
}
