/*
 * Logs a user in by GET, turning each map entry into a query parameter.
 */
package com.quaberio.http.Api;

import com.quaberio.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface UserApi {
	@GET("user/login")
	Observable<HttpResponse> login(@QueryMap Map<String, Object> map);
}
