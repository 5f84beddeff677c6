/*
 * Sends a machine command as form-encoded fields to the same dollCommand.json path that
 * DollCaptureHttpService posts a raw body to.
 */
package com.quaberio.http.Api;

import com.quaberio.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit URL-encodes each field, writing the numeric ids and clientVersion as their decimal
 * text.
 */
public interface DollCommandApi {

    //启动、操作娃娃机
    @FormUrlEncoded
    @POST("dollCommand.json")
    Observable<HttpResponse> dollCommand(@Field("userToken") String userToken,
                                           @Field("commandType") String commandType,
                                           @Field("machineId") int machineId,
                                           @Field("userId") long userId,
                                           @Field("clientVersion") long clientVersion);
}
