/*
 * Error handler for onErrorResumeNext: logs the failure, then re-emits it as the exception
 * ExceptionEngine.handleException builds from it.
 */
package com.quaberio.http.function;

import com.quaberio.http.exception.ExceptionEngine;
import com.quaberio.neckpets.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class HttpResultFunction<T> implements Function<Throwable, Observable<T>> {
    private static final String TAG = HttpResultFunction.class.getSimpleName();
    @Override
    public Observable<T> apply(@NonNull Throwable throwable) throws Exception {
        LogUtils.d(TAG, "HttpResultFunction:" + throwable);
        // The stream still ends in error; only the exception type that subscribers receive
        // changes.
        return Observable.error(ExceptionEngine.handleException(throwable));
    }

}
