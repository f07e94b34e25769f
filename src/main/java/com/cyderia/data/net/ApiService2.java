/*
 * Declares Retrofit POST endpoints that each take a prebuilt request body and return an RxJava
 * Observable of the parsed result.
 */
package com.cyderia.data.net;

import com.cyderia.data.module.CardBankResult;
import com.cyderia.data.module.MoneyResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService2 {
    @POST("usersvr.aspx")
    Observable<MoneyResult> postUser(@Body RequestBody body);

    @POST("toolsvr.aspx")
    Observable<CardBankResult> postTool(@Body RequestBody body);

    @POST("busisvr.aspx")
    Observable<MoneyResult> postBusiness(@Body RequestBody body);

    @POST("datasvr.aspx")
    Observable<MoneyResult> postData(@Body RequestBody body);

    /**
     * This is an absolute URL, which Retrofit uses instead of the base URL, and the result is left
     * as a String.
     */
    @POST("http://tools.example/appsvr/toolsvr.aspx")
    Observable<String> postExternalTool(@Body RequestBody body);
}
