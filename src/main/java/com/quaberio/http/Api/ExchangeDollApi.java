/*
 * Posts a doll exchange request as form fields, pairing the user token with the int actionId, and
 * emits the server's HttpResponse.
 */
package com.quaberio.http.Api;

import com.quaberio.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExchangeDollApi {

	//兑换娃娃
	@FormUrlEncoded
	@POST("changeDoll.json")
	Observable<HttpResponse> exchangeDoll(@Field("userToken") String userToken,
										  @Field("actionId") int actionId);
}
