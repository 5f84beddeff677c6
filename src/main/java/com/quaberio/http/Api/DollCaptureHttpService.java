/*
 * Declares Retrofit POST endpoints for game, machine, payment and complaint calls, each taking a
 * caller-built RequestBody (for example from ApiUtils.getRequestBody) and emitting the parsed
 * HttpResponse.
 */
package com.quaberio.http.Api;

import com.quaberio.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation; each returned Observable sends its request only when
 * subscribed, and the relative paths resolve against the configured base URL.
 */
public interface DollCaptureHttpService {

    //启动游戏
    @POST("startGame.json")
    Observable<HttpResponse> startGame(@Body RequestBody requestBody);

    //离开游戏队列
    @POST("leftGameQueue.json")
    Observable<HttpResponse> leftGameQueue(@Body RequestBody requestBody);

    //娃娃机操作指令接口
    @POST("dollCommand.json")
    Observable<HttpResponse> dollCommand(@Body RequestBody requestBody);

    //查询机器当前游戏状态接口
    @POST("queryMachine.json")
    Observable<HttpResponse> queryMachineState(@Body RequestBody requestBody);

    //查询支付宝订单支付结果接口
    @POST("queryAlipayOrderInfo.json")
    Observable<HttpResponse> queryAlipayOrderInfo(@Body RequestBody requestBody);

    //查询微信订单支付结果接口
    @POST("queryWepayOrderInfo.json")
    Observable<HttpResponse> queryWepayOrderInfo(@Body RequestBody requestBody);

    //添加投诉接口
    @POST("addAccusation.json")
    Observable<HttpResponse> addAccusation(@Body RequestBody requestBody);

}
