/*
 * Queries the user bound to a third-party account by posting the platform type, tokens and profile
 * fields form-encoded.
 */
package com.quaberio.http.Api;

import com.quaberio.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserBindingApi {

	/**
	 * Retrofit omits any field whose String value is null, so absent profile data is simply not
	 * sent, while the int platformType is always sent.
	 */
	@FormUrlEncoded
	@POST("queryBindingUser.json")
	Observable<HttpResponse> queryBindingUser(@Field("platformType") int platformType,
											  @Field("access_token") String access_token,
											  @Field("thirdUid") String thirdUid,
											  @Field("thirdName") String thirdName,
											  @Field("thirdPic") String thirdPic,
											  @Field("openid") String openid ,
											  @Field("refresh_token") String refresh_token,
											  @Field("expiration") String expiration  );
}
