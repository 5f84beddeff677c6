/*
 * Posts the user token as its single form field and emits the score reply as an HttpResponse.
 */
package com.quaberio.http.Api;

import com.quaberio.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserScoreApi {

	//获取用户个人总积分接口
	@FormUrlEncoded
	@POST("queryUserScore.json")
	Observable<HttpResponse> queryUserScore(@Field("userToken") String userToken);
}
