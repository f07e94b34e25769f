/*
 * Declares the HTTP calls as a Retrofit interface; each annotation carries an absolute URL, which
 * Retrofit uses in place of the base URL, and every call returns an RxJava Observable that
 * performs the request when subscribed.
 */
package com.cyderia.data.net;

import com.cyderia.data.module.Driver;
import com.cyderia.data.module.Invitation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RemoteApi {
    @GET("http://cargo.freight.example/chinese/register/appreg.asp")
    public Observable<String> registerUser(@Query("use_mobile") String phoneno, @Query("Use_Password") String password, @Query("Use_CityCode") int cityid);

    @POST("http://client.freight.example/service/CET_RegStep1_1.asp")
    public Observable<String> registerStep1(@Body RequestBody body);

    @POST("http://cargo.freight.example/Service/CET_resetpwd_1.asp")
    public Observable<String> resetPasswordStep1(@Body RequestBody body);

    @POST("http://cargo.freight.example/Service/CET_resetpwd_2.asp")
    public Observable<String> resetPasswordStep2(@Body RequestBody body);

    /**
     * Void means the response body is not turned into any value.
     */
    @POST("http://image.freight.example:9527/pp/set.php")
    public Observable<Void> uploadImage(@Query("fuserid") String phoneno, @Query("fos") String type, @Body RequestBody body);

    @GET("http://99.freight.example:1234/FamiliarTruck")
    public Observable<String> fetchTruckData(@Query("Data") String data);

    /**
     * Driver and Invitation results rely on the installed response converter to map the body onto
     * these types.
     */
    @GET("http://sms.freight.example/service/sharecarsearch.asp")
    public Observable<Driver> searchSharedCar(@Query("mobileno") String phoneno, @Query("crc") String cargoSN, @Query("content") String content);

    @GET("http://client.freight.example/service/ListMyDriversjson.asp")
    public Observable<Invitation> listDrivers(@Query("UniqueKey") String cargoSN, @Query("page") int start);
}
