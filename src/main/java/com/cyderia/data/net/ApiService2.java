package com.cyderia.data.net;

import com.cyderia.data.module.CardBankResult;
import com.cyderia.data.module.MoneyResult;

import okhttp3.aa;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService2 {
    @POST("usersvr.aspx")
    Observable<MoneyResult> postUser(@Body aa body);

    @POST("toolsvr.aspx")
    Observable<CardBankResult> postTool(@Body aa body);

    @POST("busisvr.aspx")
    Observable<MoneyResult> postBusiness(@Body aa body);

    @POST("datasvr.aspx")
    Observable<MoneyResult> postData(@Body aa body);

    @POST("http://tools.example/appsvr/toolsvr.aspx")
    Observable<String> postExternalTool(@Body aa body);
}
