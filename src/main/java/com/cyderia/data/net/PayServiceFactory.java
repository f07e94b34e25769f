/*
 * Configures the payment client and a Retrofit whose JSON converter decodes with the GBK charset
 * from getCharset. init must run before createService, which reuses that single Retrofit.
 * createServiceWithConverter instead builds a new one on the same client for a charset the caller
 * chooses.
 */
package com.cyderia.data.net;

import android.content.Context;

import com.cyderia.data.App;

import java.net.Proxy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import com.cyderia.data.net.convert.JsonConverterFactory;

public class PayServiceFactory {
    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static void init(Context context) {
        client = new OkHttpClient.Builder()
                .proxy(App.isEnabled() ? null : Proxy.NO_PROXY)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("http://pay.example/appsvr/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.withCharset(getCharset()))
                .client(client)
                .build();
    }

    public static <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public static <T> T createServiceWithConverter(Class<T> getServiceClass, String converterFactory) {
        return new Retrofit.Builder()
                .baseUrl("http://pay.example/appsvr/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.withCharset(converterFactory))
                .client(client)
                .build()
                .create(getServiceClass);
    }

    public static String getCharset() {
        return "GBK";
    }
}
