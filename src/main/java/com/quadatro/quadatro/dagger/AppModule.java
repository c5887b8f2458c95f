/*
 * Supplies the application, its context and the networking stack to the Dagger graph. getClient
 * builds an OkHttpClient with two-minute timeouts and a logging interceptor, and getConverter
 * supplies a Gson converter. getRestAdapter combines the two into a Retrofit instance at
 * Urls.REQUEST_URL that uses the RxJava call adapter. Every method is @Singleton, so within one
 * component each object is created once and then shared.
 */
package com.quadatro.quadatro.dagger;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.quadatro.quadatro.QuadatroApplication;
import com.quadatro.quadatro.acticity.base.Urls;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {
    /**
     * Set once by the constructor; it is the source of both provided application objects and of
     * the debuggable flag.
     */
    private QuadatroApplication app;

    public AppModule(QuadatroApplication app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public QuadatroApplication getApp() {
        return app;
    }

    @Provides
    @Singleton
    public Context getApplication() {
        return app.getApplicationContext();
    }


    @Provides
    @Singleton
    @Named("default")
    public Retrofit getRestAdapter(@Named("default") GsonConverterFactory converter,
                                   OkHttpClient httpClient) {
        httpClient.connectTimeoutMillis();
        return new Retrofit.Builder()
                .baseUrl(Urls.REQUEST_URL)
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(converter).build();
    }

    @Provides
    @Singleton
    @Named("default")
    public GsonConverterFactory getConverter() {
        return GsonConverterFactory.create();
    }

    @Provides
    @Singleton
    public OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The two minutes apply separately to connect, read and write, so one request can take
        // longer than that in total.
        builder.connectTimeout(2, TimeUnit.MINUTES);
        builder.readTimeout(2, TimeUnit.MINUTES);
        builder.writeTimeout(2, TimeUnit.MINUTES);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message ->
                Log.i("curry", "message:" + message));
        // Bodies carry tokens and user data, so only a debuggable build logs them.
        loggingInterceptor.setLevel((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor).build();
        return builder.build();
    }

}
