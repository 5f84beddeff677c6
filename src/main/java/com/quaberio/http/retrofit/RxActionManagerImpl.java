/*
 * Process-wide registry mapping tags to Disposables, created lazily as a singleton; cancel
 * disposes and forgets an entry, remove only forgets it.
 */
package com.quaberio.http.retrofit;

import android.annotation.TargetApi;
import android.support.v4.util.ArrayMap;

import io.reactivex.disposables.Disposable;

public class RxActionManagerImpl implements RxActionManager<Object> {


    private ArrayMap<Object, Disposable> mMaps;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RxActionManagerImpl mInstance;

    public static RxActionManagerImpl getInstance() {
        if (mInstance == null) {
            synchronized (RxActionManagerImpl.class) {
                if (mInstance == null)
                    mInstance = new RxActionManagerImpl();
            }
        }
        return mInstance;
    }

    @TargetApi(19)
    private RxActionManagerImpl() {
        mMaps = new ArrayMap<>();
    }

    @TargetApi(19)
    @Override
    public void add(Object tag, Disposable subscription) {
        // Putting an existing tag replaces its Disposable without disposing the old one.
        mMaps.put(tag, subscription);
    }

    @TargetApi(19)
    @Override
    public void remove(Object tag) {
        if (!mMaps.isEmpty())
            mMaps.remove(tag);
    }

    @TargetApi(19)
    @Override
    public void cancel(Object tag) {
        if (mMaps.isEmpty())
            return;
        // Unknown tags are a no-op.
        if (mMaps.get(tag) == null)
            return;

        if (!mMaps.get(tag).isDisposed()) {
            mMaps.get(tag).dispose();
        }
        mMaps.remove(tag);
    }

    /**
     * Reports true for tags never added or already removed, as well as for disposed ones.
     */
    public boolean isDisposed(Object tag) {
        if (mMaps.isEmpty() || mMaps.get(tag) == null)
            return true;
        return mMaps.get(tag).isDisposed();
    }

}
