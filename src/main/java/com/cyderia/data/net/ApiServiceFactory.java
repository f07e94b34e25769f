/*
 * Holds the shared OkHttpClient for the main API and builds Retrofit services on top of it. init
 * must run first, because create2 passes the static client to each Retrofit it builds.
 */
package com.cyderia.data.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyderia.data.App;
import com.cyderia.data.net.convert.JsonConverterFactory;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {
    private static OkHttpClient client;
    private static Retrofit retrofit;
    /**
     * Writes null fields explicitly and formats dates as year-month-day hour:minute:second.
     */
    private static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .serializeNulls()
            .create();

    public static void init(Context context) {
        // The two branches differ only in the proxy: when App.isEnabled() is false, Proxy.NO_PROXY
        // makes requests bypass any system proxy. Both add TokenInterceptor and use a 20-second
        // connect timeout and 10-second read and write timeouts.
        if (App.isEnabled()) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor())
                    .build();
        } else {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor())
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }

        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:1256/api/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Builds a fresh Retrofit on every call. The String argument is the charset handed to
     * JsonConverterFactory.withCharset.
     */
    public static <T> T create2(Class<T> getServiceClass, String converterFactory) {
        return new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:1256/api/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.withCharset(converterFactory))
                .client(client)
                .build()
                .create(getServiceClass);
    }
}
