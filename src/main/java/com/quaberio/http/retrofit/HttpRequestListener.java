/*
 * Contract with one no-argument cancel() hook for implementers.
 */
package com.quaberio.http.retrofit;

public interface HttpRequestListener {

	void cancel();
}
