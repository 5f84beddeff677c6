// Stand-in for the Hyphenate chat SDK (not served); see chat/EMClient.java.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
