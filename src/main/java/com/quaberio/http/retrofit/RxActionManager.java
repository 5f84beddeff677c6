/*
 * Tracks Disposables by tag so they can be removed or cancelled later.
 */
package com.quaberio.http.retrofit;

import io.reactivex.disposables.Disposable;

public interface RxActionManager<T> {
    void add(T tag, Disposable subscription);

    void remove(T tag);

    void cancel(T tag);
}
