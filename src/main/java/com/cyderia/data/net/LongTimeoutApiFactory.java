/*
 * Builds Retrofit services for caller-supplied base URLs over one shared OkHttpClient. That client
 * sends HeaderInterceptor's headers and allows 15-second reads and writes. init must run before
 * either factory method, and each method builds a new Retrofit and stores it in the retrofit
 * field, replacing the previous one.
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

public class LongTimeoutApiFactory {
    private static OkHttpClient client;
    private static Retrofit retrofit;
    /**
     * Writes null fields explicitly and uses a year-month-day hour:minute:second date format.
     */
    private static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .serializeNulls()
            .create();

    public static void init(Context context) {
        // Only the proxy differs between the branches: with App.isEnabled() false, Proxy.NO_PROXY
        // bypasses any system proxy.
        if (App.isEnabled()) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        } else {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }
    }

    /**
     * baseUrl must end with a slash, or Retrofit's builder rejects it. converterFactory is the
     * charset given to JsonConverterFactory.withCharset.
     */
    public static <T> T create3(Class<T> getServiceClass, String converterFactory, String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.withCharset(converterFactory))
                .client(client)
                .build();
        return retrofit.create(getServiceClass);
    }

    public static <T> T createWithBaseUrl(Class<T> getServiceClass,
                                          String converterFactory, String baseUrl, String hostOneLook1) {
        // This builds the same Retrofit as create3; only the order of builder calls differs, which
        // does not change the result.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.withCharset(converterFactory))
                .client(client)
                .baseUrl(baseUrl)
                .build();
        return retrofit.create(getServiceClass);
    }
}
