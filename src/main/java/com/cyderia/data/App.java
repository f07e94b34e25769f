package com.cyderia.data;

import android.app.Application;
import android.content.Context;

import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.PayServiceFactory;

/**
 * The application: holds the app context for code that has none, and builds the HTTP clients
 * before any screen calls the server.
 */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApiServiceFactory.init(this);
        LongTimeoutApiFactory.init(this);
        PayServiceFactory.init(this);
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    /**
     * True when a proxy is set for this process (http.proxyHost); the HTTP clients then go
     * through it instead of forcing a direct connection.
     */
    public static boolean isEnabled() {
        return System.getProperty("http.proxyHost") != null;
    }
}
